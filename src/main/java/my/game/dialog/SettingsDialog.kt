/*
 * Shows the settings popup on top of ModelView: it plays an entry animation, then wires each row
 * to an action such as toggling vibration, opening the language screen, sharing a store link or
 * confirming a cache wipe. Which community rows appear depends on the language read once in
 * onCreate, and their click handlers branch on that same value. Leaving the dialog goes through
 * the overridden hide, which plays the exit animation and calls the base hide 400 ms later.
 */
package my.game.dialog

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import my.game.BuildConfig
import my.game.R
import my.game.activity.LocalActivity
import my.game.databinding.DialogSettingsBinding
import my.game.enums.Language
import my.game.manager.LevelManager
import my.game.manager.LocaleManager
import my.game.manager.VibrationManager
import my.game.utils.animAlphaHide
import my.game.utils.animAlphaShow
import my.game.utils.animScaleHide
import my.game.utils.animScaleShow
import my.game.utils.openLink
import my.game.utils.openMarket
import my.game.utils.openMoreGame
import my.game.utils.vibration
import my.game.utils.share
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.sdk27.coroutines.onCheckedChange
import org.jetbrains.anko.sdk27.coroutines.onClick

class SettingsDialog(val activity: Activity) : ModelView(activity) {
    private val binding = DialogSettingsBinding.inflate(activity.layoutInflater)
    /**
     * Runs the delayed base hide on the main thread, so the view is removed from the UI thread.
     */
    private val mainScope = MainScope()

    override fun onCreateView() = binding.root

    /**
     * Order matters: the entry animation starts before any listener is attached.
     */
    override fun onCreate(view: View) {
        super.onCreate(view)
        entryAnimation()
        binding.languageView.onClick {
            hide()
            context.startActivity<LocalActivity>()
        }
        // The saved value is applied before the listener is attached, so opening the dialog does
        // not write it back or vibrate.
        binding.vibrationCheckBox.isChecked = VibrationManager.isEnabled
        binding.vibrationCheckBox.onCheckedChange { _, isChecked ->
            VibrationManager.isEnabled = isChecked
            // A 50 ms buzz right after enabling gives feedback on the new setting.
            vibration(context, 50)
        }
        binding.rateView.onClick {
            activity.openMarket()
        }
        binding.sharedView.onClick {
            hide()
            // The store link depends on the build flag, and the package name is appended to it.
            val url = if (BuildConfig.IS_SAMSUNG) "https://galaxystore.samsung.com/detail/${context.packageName}"
            else "https://play.google.com/store/apps/details?id=${context.packageName}"
            val text = context.getString(R.string.share_content) + url
            activity.share(text = text)
        }
        binding.moreGameView.onClick {
            hide()
            activity.openMoreGame()
        }
        binding.clearCacheView.onClick {
            hide()
            val title = context.getString(R.string.delete_cache)
            val positiveText = context.getString(R.string.delete)
            // The cache is cleared only when the user confirms in InfoDialog; dismissing it leaves
            // the levels untouched.
            InfoDialog(activity, title, positiveText).onConfirm {
                LevelManager.clearCache()
            }.show()
        }
        binding.close.onClick { hide() }
        // The language is read once, so if it changes while the dialog is open, these rows keep
        // their old visibility and links.
        val lang = LocaleManager.language
        binding.goToTelegramView.visibility = when (lang) {
            Language.Ru, Language.Es, Language.En -> View.VISIBLE
            else -> View.GONE
        }
        binding.goToWhatsappView.visibility = when (lang) {
            Language.Es -> View.VISIBLE
            Language.En -> View.VISIBLE
            else -> View.GONE
        }
        binding.goToViberView.visibility = when (lang) {
            Language.Ru -> View.VISIBLE
            else -> View.GONE
        }
        binding.goToTelegramView.onClick {
            when (lang) {
                Language.Ru -> activity.openLink("https://t.me/joinchat/EXAMPLE_RU_GROUP")
                Language.Es -> activity.openLink("https://t.me/+EXAMPLE_ES_GROUP")
                Language.En -> activity.openLink("https://t.me/+EXAMPLE_EN_GROUP")
                else -> Unit
            }
        }
        binding.goToWhatsappView.onClick {
            when (lang) {
                Language.Es -> activity.openLink("https://chat.whatsapp.com/EXAMPLE_ES_GROUP")
                Language.En -> activity.openLink("https://chat.whatsapp.com/EXAMPLE_EN_GROUP")
                else -> Unit
            }
        }

        binding.goToViberView.onClick {
            when (lang) {
                Language.Ru -> activity.openLink("https://invite.viber.com/?g2=EXAMPLE_RU_GROUP")
                else -> Unit
            }
        }
        binding.goToFacebookView.onClick {
            activity.openLink("https://www.facebook.com/examplegamestudio")
        }
        // The more-games row is hidden in the flagged build, although its click handler is still
        // set above.
        if(BuildConfig.IS_SAMSUNG) {
            binding.moreGameView.visibility = View.GONE
        }
    }

    /**
     * The 400 ms wait covers the exit animations, whose arguments reach up to 200 and 200.
     */
    override fun hide() {
        exitAnimation()
        // Let the exit animation finish before actually hiding
        mainScope.launch {
            delay(400)
            super.hide()
        }
    }

    private fun entryAnimation() {
        // The close button stays disabled for one second after opening, which blocks an early tap
        // from starting hide during the entry animation.
        binding.close.isEnabled = false
        Handler(Looper.getMainLooper()).postDelayed({ binding.close.isEnabled = true }, 1000)
        binding.mainView.animScaleShow(0, 200)
        binding.backgroundView.animAlphaShow(0, 200)
        binding.socialView.animAlphaShow(200, 200)
    }

    private fun exitAnimation() {
        // Disabling close here keeps repeated taps on it from queuing another delayed hide.
        binding.close.isEnabled = false
        binding.mainView.animScaleHide(200, 200)
        binding.backgroundView.animAlphaHide(200, 200)
        binding.socialView.animAlphaHide(100, 200)
    }
}
