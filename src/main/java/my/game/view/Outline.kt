package my.game.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.TextView
import my.game.R

/**
 * Text outline shared by OutlineTextView, OutlineButton and OutlineCheckBox, read from the
 * textStrokeColor and textStrokeWidth attrs.
 */
class Outline(private val view: TextView, attrs: AttributeSet?) {

    private val strokeColor: Int
    private val strokeWidth: Float

    /**
     * True while draw swaps the text colour; the views skip invalidate then, or the swap would
     * ask for a new frame on every frame.
     */
    var isDrawing = false
        private set

    init {
        val array = view.context.obtainStyledAttributes(attrs, R.styleable.OutlineTextView)
        strokeColor = array.getColor(R.styleable.OutlineTextView_textStrokeColor, Color.TRANSPARENT)
        strokeWidth = array.getDimension(R.styleable.OutlineTextView_textStrokeWidth, 0f)
        array.recycle()
    }

    /**
     * Draws the text once stroked in the outline colour, then normally on top.
     */
    fun draw(canvas: Canvas, drawText: (Canvas) -> Unit) {
        // With no stroke width there is one plain pass, and no colour swap or invalidate calls.
        if (strokeWidth <= 0f) {
            drawText(canvas)
            return
        }
        // The whole colour list is kept, state colours included, so the fill pass restores the
        // view's own colours.
        val paint = view.paint
        val colors = view.textColors
        isDrawing = true
        // The stroke pass runs first so that the fill pass covers the inner half of the stroke.
        // Round joins keep sharp corners from spiking.
        paint.style = Paint.Style.STROKE
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeWidth = strokeWidth
        view.setTextColor(strokeColor)
        drawText(canvas)
        paint.style = Paint.Style.FILL
        view.setTextColor(colors)
        drawText(canvas)
        isDrawing = false
    }
}
