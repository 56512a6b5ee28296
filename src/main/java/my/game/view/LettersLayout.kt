package my.game.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import my.game.R
import my.game.manager.TaskManager
import my.game.models.ItemInput
import my.game.models.ItemLetter

/**
 * The answer row: a slot for each letter of the word. A tapped letter goes back to the pool unless
 * it is locked (ItemLetter.enabled false, as a hint leaves it).
 */
class LettersLayout : LinearLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    // Shared with InputManager; null marks an empty slot.
    private var letters: Array<ItemLetter?> = emptyArray()
    private var onReturn: () -> Unit = {}

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    /**
     * Builds a slot for each entry; onReturn runs after a letter went back to the pool.
     */
    fun setLetters(letters: Array<ItemLetter?>, onReturn: () -> Unit = {}) {
        // Keeps the array itself, not a copy, so InputManager's changes show after notifyData.
        this.letters = letters
        this.onReturn = onReturn
        removeAllViews()
        for (i in letters.indices) {
            // The whole word sits in one row: 48 dp cells until the word is too long for the
            // width.
            val params = cellParams(context, letters.size)
            addView(AppCompatTextView(context).apply {
                setBackgroundResource(R.drawable.border)
                gravity = Gravity.CENTER
                includeFontPadding = false
                setTextSize(TypedValue.COMPLEX_UNIT_PX, params.height * 0.6f)
                // i is fixed per slot, so a tap always clears its own position.
                setOnClickListener { clear(i) }
            }, params)
        }
        notifyData()
    }

    /**
     * Shows the current word with every slot filled and locked (the result dialog's copy).
     */
    fun refresh() {
        val word = TaskManager.currentWord
        // A new array, not InputManager's; every slot is locked, so taps do nothing and letters
        // show yellow.
        setLetters(Array<ItemLetter?>(word.length) {
            ItemLetter(false, ItemInput(false, word[it].uppercaseChar()))
        })
    }

    /**
     * Empties the last filled slot that is not locked, e.g. after a wrong answer.
     */
    fun clearLast() {
        // Locked hint letters are skipped, so clearing after a wrong answer keeps them.
        val i = letters.indexOfLast { it?.enabled == true }
        if (i >= 0) clear(i)
    }

    fun notifyData() {
        letters.forEachIndexed { i, letter ->
            (getChildAt(i) as AppCompatTextView).apply {
                text = letter?.input?.char?.toString() ?: ""
                // Hint letters are yellow, so they read as fixed.
                setTextColor(if (letter?.enabled == false) Color.YELLOW else Color.WHITE)
            }
        }
    }

    private fun clear(i: Int) {
        val letter = letters[i] ?: return
        if (!letter.enabled) return
        letter.input.enabled = true
        letters[i] = null
        notifyData()
        // Runs after the pool flag changed, so the pool can show the letter again.
        onReturn()
    }
}

/**
 * A square cell with its margins, sized so count cells fit the screen width (48 dp at most).
 */
internal fun cellParams(context: Context, count: Int): LinearLayout.LayoutParams {
    val metrics = context.resources.displayMetrics
    val margin = (2 * metrics.density).toInt()
    // Integer maths: 1080 px wide, density 3, 12 cells gives min(144, 82) = 82 px, then 70 px
    // after the margins; maxOf keeps the divisor at least 1.
    val cell = minOf((48 * metrics.density).toInt(), metrics.widthPixels * 92 / 100 / maxOf(count, 1))
    return LinearLayout.LayoutParams(cell - 2 * margin, cell - 2 * margin).apply {
        setMargins(margin, margin, margin, margin)
    }
}
