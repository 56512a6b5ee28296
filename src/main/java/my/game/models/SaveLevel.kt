/*
 * Stores a level number with nullable per-input and per-letter state arrays.
 */
package my.game.models

class SaveLevel(
    val level: Int,
    var inputsEnabled: Array<Boolean?>,
    var inputsChar: Array<Char?>,
    var lettersEnabled: Array<Boolean?>,
    var lettersInputIndex: Array<Int?>
)
