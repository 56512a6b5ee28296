package my.game.manager

import my.game.App
import my.game.data.list
import my.game.models.ItemInput
import my.game.models.ItemLetter
import my.game.models.SaveLevel
import my.game.utils.fromGson
import my.game.utils.toJson
import my.game.view.InputsLayout
import my.game.view.LettersLayout

/**
 * The puzzle of the current level: the slots of the word, the pool of letters and the hints.
 */
object InputManager {
    // Hint prices in coins: showing a letter, taking the extra letters away.
    private const val PRICE_SHOW = 20
    private const val PRICE_DELETE = 30
    // The pool has at least 12 letters, and at least 4 extras for a long word.
    private const val POOL_SIZE = 12
    private const val EXTRA_SIZE = 4

    private var lettersLayout: LettersLayout? = null
    private var inputsLayout: InputsLayout? = null
    /**
     * -1 until start runs, so stop before any start saves nothing.
     */
    private var level = -1
    // Upper case, letter by letter, so the length stays that of the list word.
    private var word = ""
    private var inputs: List<ItemInput> = emptyList()
    // One entry per slot, shared with LettersLayout; null marks an empty slot.
    private var letters: Array<ItemLetter?> = emptyArray()

    private var notEnoughCoinsFunction: () -> Unit = {}
    private var coinsUpdateFunction: () -> Unit = {}
    private var completedFunction: (Boolean) -> Unit = {}

    fun notEnoughCoins(function: () -> Unit) {
        notEnoughCoinsFunction = function
    }

    fun coinsUpdate(function: () -> Unit) {
        coinsUpdateFunction = function
    }

    // Called with true when the filled slots spell the word, false when they do not.
    fun completed(function: (Boolean) -> Unit) {
        completedFunction = function
    }

    /**
     * Restores the saved level when it is this one, else builds it anew.
     */
    fun start(lettersLayout: LettersLayout, inputsLayout: InputsLayout) {
        this.lettersLayout = lettersLayout
        this.inputsLayout = inputsLayout
        level = LevelManager.level
        word = TaskManager.currentWord.map { it.uppercaseChar() }.joinToString("")
        if (!restore()) build()
        // The layouts get the lists only after restore or build, since both replace inputs and
        // letters.
        inputsLayout.setInputs(inputs) { clickInput(it) }
        // onReturn only refreshes the pool, because the letter's enabled flag was already reset by
        // LettersLayout.
        lettersLayout.setLetters(letters) { inputsLayout.notifyData() }
    }

    fun stop() {
        if (level < 0) return
        // Slots are saved as indexes into inputs so restore can point them at the same input
        // objects; an empty slot saves null.
        val save = SaveLevel(
            level,
            Array<Boolean?>(inputs.size) { inputs[it].enabled },
            Array<Char?>(inputs.size) { inputs[it].char },
            Array<Boolean?>(letters.size) { letters[it]?.enabled },
            Array<Int?>(letters.size) { i -> letters[i]?.let { inputs.indexOf(it.input) } },
        )
        // One key holds the save, so only one level in progress is kept.
        App.pref.put(LevelManager.SAVE_PREF, save.toJson())
    }

    /**
     * Puts the right letter, locked, into the first slot that is empty or wrong.
     */
    fun clickHintShow() {
        // Nothing is charged when every slot already holds the right letter.
        val i = letters.indices.firstOrNull { letters[it]?.input?.char != word[it] } ?: return
        if (!pay(PRICE_SHOW)) return
        // A wrong letter there goes back to the pool.
        letters[i]?.input?.enabled = true
        letters[i] = null
        val char = word[i]
        // The letter comes from the pool, else from a slot where it is wrong.
        val input = inputs.firstOrNull { it.enabled && it.char == char } ?: run {
            // Example: word AB, no A left in the pool, slot 1 holds a wrong A; that A is moved
            // into slot 0.
            val j = letters.indices.first { letters[it]?.input?.char == char && word[it] != char }
            letters[j]!!.input.also { letters[j] = null }
        }
        // Locked (enabled false), so LettersLayout will not send it back to the pool.
        fill(i, ItemLetter(false, input))
    }

    /**
     * Takes away the extra letters (those the word does not use), in the pool or in a slot.
     */
    fun clickHintDeleted() {
        // Extras already taken away are neither enabled nor in a slot, so a second use finds none
        // and charges nothing.
        val extras = inputs.filter { input ->
            input.char !in word && (input.enabled || letters.any { it?.input === input })
        }
        if (extras.isEmpty()) return
        if (!pay(PRICE_DELETE)) return
        // Slots holding an extra are emptied, and the extras are disabled instead of going back to
        // the pool.
        letters.forEachIndexed { i, letter ->
            if (letter != null && extras.contains(letter.input)) letters[i] = null
        }
        extras.forEach { it.enabled = false }
        notifyData()
    }

    // The word's letters and extras from the other words of the language, shuffled.
    private fun build() {
        // Letters of this word are left out, so an extra never stands in for a needed letter.
        val extras = list.flatMap { task -> task.word.map { it.uppercaseChar() } }.filter { it !in word }
        // Even size keeps both pool rows equal: a 5-letter word gives max(12, 9) = 12; a 9-letter
        // word gives 13, rounded up to 14.
        val size = maxOf(POOL_SIZE, word.length + EXTRA_SIZE).let { it + it % 2 }
        // Extras are drawn one by one at random, so the same extra may appear more than once.
        val chars = word.toList() + List(size - word.length) { extras.random() }
        inputs = chars.shuffled().map { ItemInput(true, it) }
        letters = arrayOfNulls(word.length)
    }

    private fun restore(): Boolean {
        // A save that does not parse gives null, and the level is built anew.
        val save = App.pref.get(LevelManager.SAVE_PREF, "").fromGson<SaveLevel>() ?: return false
        // The word must still fit the save, since the language may have changed since.
        val pool = save.inputsChar.toMutableList()
        if (save.level != level || save.lettersInputIndex.size != word.length) return false
        // Repeats count: word AAB needs two A's left in the saved pool.
        if (!word.all { pool.remove(it) }) return false
        inputs = save.inputsChar.mapIndexed { i, char ->
            ItemInput(save.inputsEnabled.getOrNull(i) ?: true, char ?: ' ')
        }
        letters = Array(word.length) { i ->
            save.lettersInputIndex[i]?.let { ItemLetter(save.lettersEnabled[i] ?: true, inputs[it]) }
        }
        return true
    }

    private fun clickInput(input: ItemInput) {
        // Fills the first empty slot; with every slot full the tap is ignored.
        val i = letters.indexOfFirst { it == null }
        if (i >= 0) fill(i, ItemLetter(true, input))
    }

    // Puts the letter into slot i; the last slot filled completes the word.
    private fun fill(i: Int, letter: ItemLetter) {
        letter.input.enabled = false
        letters[i] = letter
        notifyData()
        // A full row is judged right or wrong; either way the slots stay as they are here.
        if (letters.all { it != null }) {
            completedFunction(letters.joinToString("") { it!!.input.char.toString() } == word)
        }
    }

    // Spends the price, or reports that there are too few coins.
    private fun pay(price: Int): Boolean {
        if (!CoinsManager.minus(price)) {
            notEnoughCoinsFunction()
            return false
        }
        // Called only after coins changed, so the header can re-read the count.
        coinsUpdateFunction()
        return true
    }

    private fun notifyData() {
        lettersLayout?.notifyData()
        inputsLayout?.notifyData()
    }
}
