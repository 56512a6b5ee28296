/*
 * Shows a coin reward dialog that pays its amount to the callback once, either as is or doubled
 * after a rewarded ad. The entry animation starts every control hidden and disabled, then enables
 * "collect" only after its scale-in ends. The double option shows only when an ad is ready at
 * creation. Every timer runs on the shared main-thread scope, and hide plays the exit animation
 * before the base class removes the view.
 */
package my.game.dialog

import android.app.Activity
import android.graphics.drawable.Animatable
import android.view.View
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import my.game.AdManager
import my.game.databinding.DialogBonusBinding
import org.jetbrains.anko.sdk27.coroutines.onClick

class BonusDialog(
    val activity: Activity,
    private val coins: Int,
    private val callbacks: (Int) -> Unit
) : ModelView(activity) {

    private val binding = DialogBonusBinding.inflate(activity.layoutInflater)
    private val mainScope = MainScope()
    // The timer that enables collect; choosing the double reward cancels it.
    private var getCoinsTimer: Job? = null

    override fun onCreateView(): View {
        return binding.root
    }

    override fun onCreate(view: View) {
        super.onCreate(view)

        // For example, coins = 50 shows "+ 50".
        binding.coinsView.text = "+ " + coins

        binding.getCoins.onClick {
            // Both buttons are disabled before hiding, so a repeat tap during the exit animation
            // cannot invoke the callback a second time.
            binding.getCoins.isEnabled = false
            binding.getX2Container.isEnabled = false
            hide()
            callbacks.invoke(coins)
        }

        entryAnimation()

        // The ad's readiness is checked only here; if no ad is ready, the double container keeps
        // the zero scale set by entryAnimation and stays invisible.
        if (AdManager.isReadyRewardedAd()) {
            showX2Container()
        }

        binding.getX2Container.onClick {
            // Cancelling the timer keeps collect from being re-enabled while the ad plays. This
            // only matters if the tap comes before the 3300 ms mark.
            getCoinsTimer?.cancel()
            binding.getCoins.isEnabled = false
            binding.getX2Container.isEnabled = false

            AdManager.showRewardedAd(activity) {
                mainScope.launch {
                    // Once the ad's reward callback runs, the dialog waits 800 ms, then pays twice
                    // the amount. For example, 50 becomes 100.
                    delay(800)
                    hide()
                    callbacks.invoke(coins * 2)
                }
            }
        }
    }

    override fun hide() {
        exitAnimation()
        // Let the exit animation finish before the dialog is removed
        mainScope.launch {
            // 700 ms outlasts the slowest exit step: the root fade ends at 200 + 300 = 500 ms.
            delay(700)
            super.hide()
        }
    }

    private fun showX2Container() {
        // The container stays disabled until its 300 ms scale-in completes.
        binding.getX2Container.isEnabled = false
        binding.getX2Container.animate()
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(300)
            .start()

        mainScope.launch {
            delay(300)
            binding.getX2Container.isEnabled = true
        }
    }

    private fun entryAnimation() {
        binding.getCoins.isEnabled = false
        binding.getX2Container.isEnabled = false

        binding.root.alpha = 0f
        binding.root.animate()
            .alpha(1f)
            .setDuration(200)
            .start()

        // The title starts 1000 px above its place and slides in from 100 to 300 ms.
        binding.titleView.translationY = -1_000f
        binding.titleView.animate()
            .translationY(0f)
            .setStartDelay(100)
            .setDuration(200)
            .start()

        binding.coinsView.scaleX = 0f
        binding.coinsView.scaleY = 0f
        binding.coinsView.animate()
            .scaleX(1f)
            .scaleY(1f)
            .setStartDelay(1800)
            .setDuration(300)
            .start()

        binding.getCoins.scaleX = 0f
        binding.getCoins.scaleY = 0f
        binding.getCoins.animate()
            .scaleX(1f)
            .scaleY(1f)
            .setStartDelay(3000)
            .setDuration(300)
            .start()

        getCoinsTimer = mainScope.launch {
            // 3300 equals the collect button's 3000 ms start delay plus its 300 ms scale-in, so it
            // becomes tappable only once fully shown.
            delay(3300)
            binding.getCoins.isEnabled = true
        }

        binding.getX2Container.scaleX = 0f
        binding.getX2Container.scaleY = 0f

        binding.coinsImage.alpha = 0f

        // At 600 ms the coin image appears and its drawable starts. The drawable must implement
        // Animatable or the cast throws.
        mainScope.launch {
            delay(600)
            binding.coinsImage.alpha = 1f
            (binding.coinsImage.drawable as Animatable).start()
        }
    }

    private fun exitAnimation() {
        binding.getCoins.isEnabled = false
        binding.getX2Container.isEnabled = false

        mainScope.launch {
            binding.root.animate()
                .alpha(0f)
                .setStartDelay(200)
                .setDuration(300)
                .start()

            binding.titleView.animate()
                .translationY(-1_000f)
                .setDuration(200)
                .start()

            binding.coinsImage.animate()
                .scaleX(0f)
                .scaleY(0f)
                .setStartDelay(100)
                .setDuration(200)
                .start()

            binding.coinsView.animate()
                .scaleX(0f)
                .scaleY(0f)
                .setStartDelay(100)
                .setDuration(200)
                .start()

            binding.getCoins.animate()
                .scaleX(0f)
                .scaleY(0f)
                .setStartDelay(100)
                .setDuration(200)
                .start()

            binding.getX2Container.animate()
                .scaleX(0f)
                .scaleY(0f)
                .setStartDelay(100)
                .setDuration(200)
                .start()
        }
    }
}
