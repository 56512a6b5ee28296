package my.game.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * Base of the in-screen dialogs: the view from onCreateView is laid over the activity's content
 * on show and removed on hide. The same object may be shown again; onCreate runs on every show.
 */
abstract class ModelView(activity: Activity) {

    private val host = activity
    val context: Context = activity
    private var shownView: View? = null

    abstract fun onCreateView(): View

    open fun onCreate(view: View) {
    }

    fun show() {
        // Showing twice does nothing, so the same view is never added over itself.
        if (isShow()) return
        val newView = onCreateView()
        // A view left in another parent would make addView throw
        (newView.parent as? ViewGroup)?.removeView(newView)
        // Clickable so taps don't reach the screen below
        newView.isClickable = true
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        host.findViewById<ViewGroup>(android.R.id.content)?.addView(newView, params)
        shownView = newView
        // Runs after the view is attached, so onCreate can rely on its parent.
        onCreate(newView)
    }

    open fun hide() {
        // Does nothing when not shown; a view already removed elsewhere is just forgotten.
        shownView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        shownView = null
    }

    fun isShow(): Boolean = shownView != null
}
