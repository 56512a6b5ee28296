package my.game.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import my.game.R
import my.game.models.ItemInput

/**
 * The pool of letters in two rows. A letter out of the pool (in a slot, or taken away by a hint)
 * keeps its place but is hidden.
 */
class InputsLayout : LinearLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var inputs: List<ItemInput> = emptyList()
    private val buttons = mutableListOf<View>()

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    /**
     * Builds a button for each input; onClick gets a tapped letter that is still in the pool.
     */
    fun setInputs(inputs: List<ItemInput>, onClick: (ItemInput) -> Unit) {
        this.inputs = inputs
        // Rebuilds every view, so the old buttons are dropped on each call.
        removeAllViews()
        buttons.clear()
        // Half rounded up per row: 12 letters give two rows of 6, 13 give 7 and 6; at least 1
        // because chunked(0) throws.
        val perRow = maxOf((inputs.size + 1) / 2, 1)
        for (row in inputs.chunked(perRow)) {
            val rowLayout = LinearLayout(context).apply { gravity = Gravity.CENTER }
            for (input in row) {
                // Cells are sized for perRow, so a full row fits the width.
                val params = cellParams(context, perRow)
                val button = AppCompatButton(context).apply {
                    setBackgroundResource(R.drawable.draw_button)
                    setPadding(0, 0, 0, 0)
                    minWidth = 0
                    minimumWidth = 0
                    minHeight = 0
                    minimumHeight = 0
                    includeFontPadding = false
                    setTextColor(Color.WHITE)
                    // Text is 60% of the cell height, e.g. 42 px in a 70 px cell.
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, params.height * 0.6f)
                    text = input.char.toString()
                    // enabled is checked at tap time, so a letter that has left the pool is not
                    // sent again.
                    setOnClickListener { if (input.enabled) onClick(input) }
                }
                rowLayout.addView(button, params)
                buttons.add(button)
            }
            addView(rowLayout)
        }
        notifyData()
    }

    fun notifyData() {
        inputs.forEachIndexed { i, input ->
            buttons[i].isEnabled = input.enabled
            buttons[i].visibility = if (input.enabled) View.VISIBLE else View.INVISIBLE
        }
    }
}
