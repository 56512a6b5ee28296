/*
 * Holds one input character and whether that input is enabled.
 */
package my.game.models

class ItemInput(
    var enabled: Boolean,
    var char: Char,
)
