/*
 * Shows a rating prompt with three buttons: open the market, decline for good, or close for now.
 * Each button hides the dialog and then runs one of two callbacks, which are set through the
 * chainable onClose and onNever. onCreate plays the entrance animations and keeps the never and
 * close buttons locked for the first second. hide disables all buttons and waits for its exit
 * animations to end before calling the parent's hide.
 */
package my.game.dialog

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import my.game.databinding.DialogEstimateBinding
import my.game.utils.animAlphaHide
import my.game.utils.animAlphaShow
import my.game.utils.animScaleHide
import my.game.utils.animScaleShow
import my.game.utils.openMarket
import org.jetbrains.anko.sdk27.coroutines.onClick

class EstimateDialog(val activity: Activity) : ModelView(activity) {

    private val binding = DialogEstimateBinding.inflate(activity.layoutInflater)
    /**
     * Both callbacks default to no-ops, so the buttons still work if the caller never sets them.
     */
    private var onCloseFunction: () -> Unit = {}
    private var onNeverFunction: () -> Unit = {}

    fun onClose(function: () -> Unit): EstimateDialog {
        this.onCloseFunction = function
        return this
    }

    fun onNever(function: () -> Unit): EstimateDialog {
        this.onNeverFunction = function
        return this
    }

    override fun onCreateView(): View {
        return binding.root
    }

    override fun onCreate(view: View) {
        super.onCreate(view)

        binding.mainView.animScaleShow(0, 200)
        binding.backgroundView.animAlphaShow(0, 200)
        binding.never.animScaleShow(500, 200)

        // Opening the market also runs the never callback, so the close callback is reached only
        // through the close button.
        binding.goTo.onClick {
            hide()
            activity.openMarket()
            onNeverFunction()
        }

        binding.never.onClick {
            hide()
            onNeverFunction()
        }

        binding.close.onClick {
            hide()
            onCloseFunction()
        }

        // Only never and close are locked here, while goTo can be tapped from the start; the
        // posted runnable unlocks the other two after 1000 ms.
        binding.never.isEnabled = false
        binding.close.isEnabled = false

        Handler(Looper.getMainLooper()).postDelayed({
            binding.never.isEnabled = true
            binding.close.isEnabled = true
        }, 1000)
    }

    /**
     * Disables the three buttons first so a second tap cannot run a callback twice;
     * super.hide runs after 400 ms, once the 200 ms delay plus 200 ms fade of the main view and
     * background has finished.
     */
    override fun hide() {
        binding.goTo.isEnabled = false
        binding.never.isEnabled = false
        binding.close.isEnabled = false
        binding.mainView.animScaleHide(200, 200)
        binding.backgroundView.animAlphaHide(200, 200)
        binding.never.animScaleHide(0, 200)

        Handler(Looper.getMainLooper()).postDelayed({
            super.hide()
        }, 400)
    }
}
