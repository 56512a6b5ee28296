/*
 * Runs one level screen: InputManager fills lettersLayout and inputsLayout and reports back
 * through the callbacks registered in onCreate. A solved level may show an interstitial before
 * ResultDialog, whose callback advances LevelManager, credits coins and reloads the content after
 * a fade. A coin shortage opens InfoDialog, whose confirm reuses the coinsView tap to reach
 * BillingActivity, and returning from it replays the entry animation. Once TaskManager.isFinal
 * reports true, input is no longer started and FinalDialog appears instead.
 */
package my.game.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import my.game.AdManager
import my.game.App
import my.game.R
import my.game.databinding.ActivityTaskBinding
import my.game.dialog.FinalDialog
import my.game.dialog.FullScreenImage
import my.game.dialog.InfoDialog
import my.game.dialog.ResultDialog
import my.game.manager.CoinsManager
import my.game.manager.InputManager
import my.game.manager.LevelManager
import my.game.manager.TaskManager
import my.game.utils.animAlpha
import my.game.utils.animNegative
import my.game.utils.animTranslationY
import my.game.utils.vibration
import my.game.utils.vibrationConfirmation
import my.game.utils.vibrationNegation
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.sdk27.coroutines.onClick

class TaskActivity: ParentActivity() {

    lateinit var binding: ActivityTaskBinding
    private lateinit var infoDialog: InfoDialog
    private lateinit var resultDialog: ResultDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityTaskBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        AdManager.requestConsent(this)

        // While InfoDialog is visible, back only hides it. Otherwise the exit animation runs and
        // finish waits 800 ms, longer than the image grid fade, which ends after 100 ms delay plus
        // 400 ms duration.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (infoDialog.isShow()) infoDialog.hide() else {
                    exitAnimation()
                    lifecycleScope.launch {
                        delay(800)
                        finish()
                    }
                }
            }
        })

        // The callback's value is the coin amount credited. The level advances first, and the coin
        // view is redrawn 600 ms later.
        resultDialog = ResultDialog(this) {
            nextLevel()
            CoinsManager.plus(it)
            lifecycleScope.launch {
                delay(600)
                binding.coinsView.notifyData()
            }
        }
        infoDialog = InfoDialog(
            this,
            getString(R.string.not_enough_coins),
            getString(R.string.top_up)
        ).onConfirm {
            // Confirming simulates a tap on the coin view, so top-up follows the same billing path
            // as a direct tap.
            binding.coinsView.performClick()
        }

        binding.coinsView.onClick {
            // The view stays disabled until the billing screen is started, so one tap opens only
            // one billing screen.
            binding.coinsView.isEnabled = false
            // The 300 ms pause, the exit animation and the further 500 ms let the screen fade
            // before BillingActivity opens. Request code 111 must match the check in
            // onActivityResult.
            delay(300)
            exitAnimation()
            delay(500)
            startActivityForResult(
                Intent(this@TaskActivity, BillingActivity::class.java),
                111
            )
            binding.coinsView.isEnabled = true
        }

        binding.imageGridView.onClickItem {
            FullScreenImage(this, it).show()
        }

        InputManager.notEnoughCoins {
            vibration(this, 20)
            infoDialog.show()
        }
        InputManager.coinsUpdate {
            binding.coinsView.notifyData()
        }
        InputManager.completed {
            // true means the level is solved. On false, the negative animation plays and clearLast
            // runs on lettersLayout 300 ms later.
            if (it) {
                App.instance.analyticLevelUp()
                if (isAdCheck()) {
                    AdManager.showInterstitialAd(this) {
                        showResult()
                    }
                } else showResult()
            } else {
                vibrationNegation(this)
                binding.lettersLayout.animNegative()
                lifecycleScope.launch {
                    delay(300)
                    binding.lettersLayout.clearLast()
                }
            }
        }

        binding.helpView1.onClick {
            // Re-enabling comes before the hint is applied, so the button is disabled only for the
            // 300 ms wait before each hint.
            binding.helpView1.isEnabled = false
            delay(300)
            binding.helpView1.isEnabled = true
            InputManager.clickHintShow()
            vibration(this@TaskActivity, 10)
        }
        binding.helpView2.onClick {
            binding.helpView2.isEnabled = false
            delay(300)
            binding.helpView2.isEnabled = true
            InputManager.clickHintDeleted()
            vibration(this@TaskActivity, 10)
        }

        val adView = AdManager.createBannerAd(this)
        binding.adLayout.addView(adView, ViewGroup.LayoutParams(matchParent, wrapContent))
        // The level is started before the entry animation so the letter and input layouts are
        // populated, or hidden on the final state, before they fade in.
        startLevel()
        entryAnimation()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Coins are redrawn only after a successful billing result, one second later. The entry
        // animation replays on any result, restoring the screen faded out before billing.
        if ((requestCode == 111) && (resultCode == Activity.RESULT_OK)) {
            lifecycleScope.launch {
                delay(1000)
                binding.coinsView.notifyData()
            }
        }
        entryAnimation()
    }

    override fun onPause() {
        super.onPause()
        InputManager.stop()
    }

    /**
     * The level advances before checkedFinal, so the check sees the new level. A final state stops
     * here, leaving FinalDialog to show and the content unreloaded.
     */
    private fun nextLevel() {
        LevelManager.nextLevel()
        if (checkedFinal()) return
        exitContentAnimation()
        lifecycleScope.launch {
            // A 700 ms wait covers the 100 ms delay plus 400 ms content fade before the new level
            // replaces the views.
            delay(700)
            startLevel()
            binding.levelView.notifyData()
            binding.imageGridView.notifyData()
            entryContentAnimation()
        }
    }

    private fun startLevel() {
        // In the final state both layouts are hidden instead of starting input.
        if (checkedFinal()) {
            binding.lettersLayout.visibility = View.GONE
            binding.inputsLayout.visibility = View.GONE
        } else InputManager.start(binding.lettersLayout, binding.inputsLayout)
    }

    /**
     * Returning true also schedules FinalDialog 100 ms later, so every true result shows a dialog.
     */
    private fun checkedFinal() : Boolean {
        return if (TaskManager.isFinal()) {
            lifecycleScope.launch {
                delay(100)
                FinalDialog(this@TaskActivity).show()
            }
            true
        } else false
    }

    private fun entryAnimation() {
        binding.headerLayout.animTranslationY(-500f, 0f, 100, 400)
        // Alpha is reset to 0 so the fade-in starts from transparent whether the grid was visible
        // or faded out.
        binding.imageGridView.alpha = 0f
        binding.imageGridView.animate().alpha(1f).setDuration(400).setStartDelay(100).start()
        entryContentAnimation()
    }

    private fun exitAnimation() {
        binding.headerLayout.animTranslationY(0f, -500f, 100, 400)
        binding.imageGridView.animate().alpha(0f).setDuration(400).setStartDelay(100).start()
        exitContentAnimation()
    }

    private fun entryContentAnimation() {
        binding.lettersLayout.animAlpha(0f, 1f, 100, 400)
        binding.inputsLayout.animAlpha(0f, 1f, 100, 400)
    }

    private fun exitContentAnimation() {
        binding.lettersLayout.animAlpha(1f, 0f, 100, 400)
        binding.inputsLayout.animAlpha(1f, 0f, 100, 400)
    }

    // Interstitials start at level 6: on even levels up to 50, on every level after that.
    private fun isAdCheck() : Boolean {
        val level = LevelManager.level
        if (level < 6) return false
        if (level > 50) return true
        // Traced: level 5 gives false, 7 false, 8 true, 50 true, 51 true.
        if (level % 2 == 0) return true
        return false
    }

    private fun showResult() {
        // Guards against a second show if completion is reported again while the dialog is open.
        if (!resultDialog.isShow()) {
            vibrationConfirmation(this)
            resultDialog.show()
        }
    }
}
