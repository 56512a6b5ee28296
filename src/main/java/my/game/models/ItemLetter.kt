/*
 * Pairs an enabled flag with the ItemInput this letter uses.
 */
package my.game.models

class ItemLetter(
    var enabled: Boolean,
    var input: ItemInput,
)
