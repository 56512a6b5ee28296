package my.game.manager

import my.game.data.list
import my.game.models.TaskItem

/**
 * The task of the current level; currentTask and currentWord are not to be read once isFinal().
 */
object TaskManager {

    /**
     * Read anew on every access, so it follows level changes; out of range once isFinal is true.
     */
    val currentTask: TaskItem
        get() = list[LevelManager.level]

    val currentWord: String
        get() = currentTask.word

    // True once every task of the current language's list is done.
    fun isFinal(): Boolean = LevelManager.level >= list.size
}
