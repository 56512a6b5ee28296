package my.game.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.Animatable
import android.view.View
import my.game.AdManager
import my.game.databinding.DialogResultBinding
import my.game.manager.LevelManager
import my.game.utils.animAlphaHide
import my.game.utils.animAlphaShow
import my.game.utils.animScaleHide
import my.game.utils.animScalePulseHide
import my.game.utils.animScalePulseShow
import my.game.utils.animScaleShow
import my.game.utils.animTranslationY
import org.jetbrains.anko.sdk27.coroutines.onClick
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ResultDialog(
        val activity: Activity,
        private val callbacks: (Int) -> Unit
) : ModelView(activity) {

    private val binding = DialogResultBinding.inflate(activity.layoutInflater)
    /**
     * Every delay, animation and ad callback runs on this scope, so UI changes stay on the main
     * thread.
     */
    private val mainScope = MainScope()
    // The timer that enables collect; choosing the double reward cancels it.
    private var getCoinsTimer: Job? = null

    override fun onCreateView(): View = binding.root

    @SuppressLint("SetTextI18n")
    override fun onCreate(view: View) {
        super.onCreate(view)
        binding.lettersLayout.refresh()

        // Every tenth level gives a bigger reward
        val coins = if ((LevelManager.level + 1) % 10 == 0) 100 else 50
        binding.coinsView.text = "+ " + coins

        binding.getCoins.onClick {
            // Disabling both buttons before hiding stops a second tap from paying the reward twice
            // while the exit animation plays.
            binding.getCoins.isEnabled = false
            binding.getX2Coins.isEnabled = false
            hide()
            callbacks(coins)
        }

        // Keep the button disabled for a moment after the dialog appears
        getCoinsTimer = mainScope.launch {
            binding.getCoins.isEnabled = false
            delay(1000)
            binding.getCoins.isEnabled = true
        }

        entryAnimation()

        // Without a loaded rewarded ad the double reward option is removed from the layout.
        binding.getX2Container.visibility = if (AdManager.isReadyRewardedAd()) View.VISIBLE else View.GONE

        mainScope.launch {
            binding.getX2Coins.isEnabled = false
            delay(500)
            binding.getX2Coins.isEnabled = true
        }

        binding.getX2Coins.onClick {
            // Both buttons stay disabled after one tap, so a second tap never opens another ad or
            // pays the plain reward as well.
            getCoinsTimer?.cancel()
            binding.getX2Coins.isEnabled = false
            binding.getCoins.isEnabled = false
            AdManager.showRewardedAd(activity) {
                mainScope.launch {
                    // The dialog closes 800 ms after the ad reward arrives and pays double, so a
                    // 50 coin level pays 100.
                    delay(800)
                    hide()
                    callbacks(coins * 2)
                }
            }
        }
    }

    override fun hide() {
        exitAnimation()
        // Let the exit animation finish before actually hiding
        mainScope.launch {
            // 700 ms covers the longest exit step, the root fade that starts at 300 and runs 200;
            // shortening it cuts the animation off.
            delay(700)
            super.hide()
        }
    }

    private fun entryAnimation() {
        binding.apply {
            // Scale is reset because the exit animation may have left it shrunk.
            coinsImage.scaleX = 1f
            coinsImage.scaleY = 1f
            coinsImage.alpha = 0f

            mainScope.launch {
                root.animAlphaShow(0, 200)
                titleView.animTranslationY(-1000f, 0f, 100, 200)
                lettersLayout.animScalePulseShow()
                coinsView.animScaleShow(1800, 300)
                getX2Container.animScaleShow(2500, 300)
                getCoins.animScaleShow(3000, 300)

                // The coin image stays invisible until 600 ms into the entry sequence, then its
                // animated drawable starts.
                delay(600)
                coinsImage.alpha = 1f
                (coinsImage.drawable as Animatable).start()
            }
        }
    }

    private fun exitAnimation() {
        binding.apply {
            mainScope.launch {
                root.animAlphaHide(300, 200)
                titleView.animTranslationY(0f, -1000f, 0, 200)
                lettersLayout.animScalePulseHide()
                coinsImage.animScaleHide(100, 200)
                coinsView.animScaleHide(100, 200)
                getX2Container.animScaleHide(100, 200)
                getCoins.animScaleHide(100, 200)
            }
        }
    }

}
