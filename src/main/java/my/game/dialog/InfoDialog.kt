/*
 * Inflates its binding once; every show re-adds that same root and rebinds texts and clicks in
 * onCreate. The listeners read the callback fields at tap time, so onConfirm or onCancel set after
 * show still take effect.
 */
package my.game.dialog

import android.app.Activity
import android.view.View
import my.game.databinding.DialogInfoBinding

/**
 * Message with a close button and, when okButton is given, a confirm button; callbacks are set
 * through the chainable onConfirm and onCancel.
 */
class InfoDialog(
    activity: Activity,
    private val title: String,
    private val okButton: String? = null
) : ModelView(activity) {

    private val binding = DialogInfoBinding.inflate(activity.layoutInflater)
    private var onConfirmFunction: () -> Unit = {}
    private var onCancelFunction: () -> Unit = {}

    fun onConfirm(function: () -> Unit): InfoDialog {
        onConfirmFunction = function
        return this
    }

    fun onCancel(function: () -> Unit): InfoDialog {
        onCancelFunction = function
        return this
    }

    override fun onCreateView(): View = binding.root

    override fun onCreate(view: View) {
        super.onCreate(view)
        binding.content.text = title
        binding.confirm.text = okButton
        // With no okButton the confirm button is GONE and its text null, so only the close button
        // remains.
        binding.confirm.visibility = if (okButton == null) View.GONE else View.VISIBLE

        // hide runs before the callback, so a callback can show this dialog again, since show
        // returns early only while the dialog is still shown.
        binding.close.setOnClickListener {
            hide()
            onCancelFunction()
        }
        binding.confirm.setOnClickListener {
            hide()
            onConfirmFunction()
        }
    }
}
