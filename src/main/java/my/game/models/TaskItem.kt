/*
 * Immutable data class pairing a word with a path, compared by value.
 */
package my.game.models

data class TaskItem(
    val word: String,
    val path: String,
)
