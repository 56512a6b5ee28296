/*
 * Builds two weighted rows of two image views at construction, then fills them through notifyData,
 * which callers run again when the task changes. Each view keeps its own index for taps, and
 * onMeasure forces a square height unless the parent fixes one.
 */
package my.game.view

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import my.game.manager.TaskManager

/**
 * The four pictures of the current task in a 2x2 grid; a tap hands the picture's asset path to
 * the onClickItem callback.
 */
class ImageGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Index is row * 2 + column: 0 and 1 form the top row, 2 and 3 the bottom row.
     */
    private val images = List(4) { ImageView(context) }
    /**
     * Asset paths by image index; with fewer than four the remaining images stay blank, and names
     * past the fourth are never shown.
     */
    private var pictures = emptyList<String>()
    private var onClickItemFunction: (String) -> Unit = {}

    init {
        orientation = VERTICAL
        // 4 dp in pixels, e.g. 8 at density 2.0, set on every side of each image.
        val margin = (4 * resources.displayMetrics.density).toInt()
        for (row in 0 until 2) {
            val line = LinearLayout(context)
            // Height 0 with weight 1 gives the two rows equal shares of the grid's height.
            addView(line, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            for (column in 0 until 2) {
                val index = row * 2 + column
                val image = images[index]
                image.scaleType = ImageView.ScaleType.CENTER_CROP
                // Reads pictures at tap time, so a blank image ignores taps.
                image.setOnClickListener { pictures.getOrNull(index)?.let { onClickItemFunction(it) } }
                line.addView(image, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f).apply {
                    setMargins(margin, margin, margin, margin)
                })
            }
        }
        notifyData()
    }

    fun onClickItem(function: (picture: String) -> Unit) {
        onClickItemFunction = function
    }

    /**
     * Reloads the pictures of TaskManager.currentTask; after the last task the grid stays empty.
     */
    fun notifyData() {
        // isFinal is checked first because currentTask would index past the end of the list.
        pictures = if (TaskManager.isFinal()) emptyList() else {
            val path = TaskManager.currentTask.path
            // Sorting fixes which file lands in which cell; orEmpty turns a null listing into no
            // pictures.
            context.assets.list(path).orEmpty().sorted().map { "$path/$it" }
        }
        images.forEachIndexed { index, image ->
            val bitmap = pictures.getOrNull(index)?.let { picture ->
                context.assets.open(picture).use { BitmapFactory.decodeStream(it) }
            }
            image.setImageBitmap(bitmap)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Without a fixed height the grid is square, within the room it is given
        var heightSpec = heightMeasureSpec
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        if (heightMode != MeasureSpec.EXACTLY) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            val height = MeasureSpec.getSize(heightMeasureSpec)
            // E.g. width 1080 with AT_MOST 900 gives a 900 square; UNSPECIFIED takes the width,
            // 1080.
            val size = if (heightMode == MeasureSpec.AT_MOST) minOf(width, height) else width
            heightSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
