/*
 * Text view drawn through Outline; open, so CoinsView and LevelsView extend it.
 */
package my.game.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class OutlineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    // Null while the super constructor runs
    private val outline: Outline? = Outline(this, attrs)

    override fun onDraw(canvas: Canvas) {
        // The plain super.onDraw runs only while outline is null, as draw itself returns Unit.
        outline?.draw(canvas) { super.onDraw(it) } ?: super.onDraw(canvas)
    }

    override fun invalidate() {
        // Before outline is assigned the check passes, so early invalidates from the super
        // constructor still go through.
        if (outline?.isDrawing != true) super.invalidate()
    }
}
