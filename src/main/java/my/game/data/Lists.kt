/*
 * Picks the task list matching the current locale language on every read.
 */
package my.game.data

import my.game.enums.Language
import my.game.manager.LocaleManager
import my.game.models.TaskItem

val list: List<TaskItem>
    get() {
        // Exhaustive over Language, so adding a language needs a branch here.
        return when (LocaleManager.language) {
            Language.Ru -> getRuList()
            Language.Fr -> getFrList()
            Language.Es -> getEsList()
            Language.De -> getDeList()
            Language.En -> getEnList()
        }
    }
