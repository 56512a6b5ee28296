/*
 * Runs a callback on the view's next global layout, removing the listener before calling it so
 * later layouts do not repeat it.
 */
package my.game.utils

import android.view.View
import android.view.ViewTreeObserver

fun <T : View> T.onGlobalLayout(function: (T) -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            function(this@onGlobalLayout)
        }
    })
}
