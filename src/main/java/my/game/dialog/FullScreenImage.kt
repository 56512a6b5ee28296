package my.game.dialog

import android.app.Activity
import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView

/**
 * One task picture (its asset path) over the whole screen; a tap closes it.
 */
class FullScreenImage(activity: Activity, picture: String) : ModelView(activity) {

    /**
     * Decoded in full on the calling thread when the dialog is built; use closes the stream even
     * if decoding throws.
     */
    private val imageView = ImageView(activity).apply {
        setBackgroundColor(0xEE000000.toInt())
        scaleType = ImageView.ScaleType.FIT_CENTER
        setImageBitmap(activity.assets.open(picture).use { BitmapFactory.decodeStream(it) })
        setOnClickListener { hide() }
    }

    override fun onCreateView(): View = imageView
}
