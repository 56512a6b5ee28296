/*
 * Ends the game with a screen that offers a suggested next game, more games, and an exit. onCreate
 * first calls animationShow, which puts every element into a hidden start state. It then runs the
 * staggered entrance animations in a coroutine on the main thread and enables the buttons only
 * after they finish. The next-game button and its separator appear only when randomNextGame
 * returns a package, and the button then opens that package in the market.
 */
package my.game.dialog

import android.app.Activity
import android.graphics.drawable.AnimationDrawable
import android.view.View
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import my.game.databinding.DialogFinalBinding
import my.game.utils.openMoreGame
import my.game.utils.openMarket
import my.game.utils.randomNextGame
import org.jetbrains.anko.sdk27.coroutines.onClick

class FinalDialog(val activity: Activity) : ModelView(activity) {

    private val binding = DialogFinalBinding.inflate(activity.layoutInflater)
    /**
     * Scope on the main dispatcher that runs the entrance sequence in animationShow.
     */
    private val mainScope = MainScope()

    override fun onCreateView(): View {
        return binding.root
    }

    override fun onCreate(view: View) {
        super.onCreate(view)

        animationShow()

        // Hidden by default, so a null result from randomNextGame leaves no dead button or stray
        // separator on screen.
        binding.nextGameButton.visibility = View.GONE
        binding.or.visibility = View.GONE
        activity.randomNextGame()?.let { pack ->
            binding.nextGameButton.visibility = View.VISIBLE
            binding.or.visibility = View.VISIBLE
            binding.nextGameButton.onClick {
                activity.openMarket(pack)
            }
        }

        binding.moreGamesButton.onClick {
            activity.openMoreGame()
        }

        // This click lambda can suspend, so the activity finishes 500 ms after hide starts rather
        // than at once.
        binding.exitButton.onClick {
            hide()
            delay(500L)
            activity.finish()
        }
    }

    override fun hide() {
        super.hide()
    }

    private fun animationShow() {

        binding.nextGameButton.isEnabled = false
        binding.moreGamesButton.isEnabled = false
        binding.exitButton.isEnabled = false

        binding.root.alpha = 0f
        binding.fireworkView.alpha = 0f

        // Title and description start stretched tenfold horizontally and flattened to zero height,
        // then animate back to normal size.
        binding.titleView.scaleX = 10f
        binding.titleView.scaleY = 0f

        binding.descriptionView.scaleX = 10f
        binding.descriptionView.scaleY = 0f

        binding.nextGameButton.scaleX = 0f
        binding.nextGameButton.scaleY = 0f

        binding.or.alpha = 0f

        binding.moreGamesButton.scaleX = 0f
        binding.moreGamesButton.scaleY = 0f

        binding.exitButton.scaleX = 0f
        binding.exitButton.scaleY = 0f

        // The animate calls below all start at about the same moment, so their start delays count
        // from launch: the title begins at 2000 ms, the rest at 2200 ms, and all end by 2500 ms.
        mainScope.launch {

            binding.root.animate().alpha(1f)
                .setDuration(200)
                .start()

            binding.fireworkView.animate().alpha(1f)
                .setStartDelay(100)
                .setDuration(200)
                .start()

            binding.titleView.animate().scaleX(1f).scaleY(1f)
                .setStartDelay(2000)
                .setDuration(300)
                .start()

            binding.descriptionView.animate().scaleX(1f).scaleY(1f)
                .setStartDelay(2200)
                .setDuration(300)
                .start()

            binding.nextGameButton.animate().scaleX(1f).scaleY(1f)
                .setStartDelay(2200)
                .setDuration(300)
                .start()

            binding.or.animate().alpha(1f)
                .setStartDelay(2200)
                .setDuration(300)
                .start()

            binding.moreGamesButton.animate().scaleX(1f).scaleY(1f)
                .setStartDelay(2200)
                .setDuration(300)
                .start()

            binding.exitButton.animate().scaleX(1f).scaleY(1f)
                .setStartDelay(2200)
                .setDuration(300)
                .start()

            // The frame animation starts 300 ms into the sequence; the cast needs fireworkView's
            // drawable to be an AnimationDrawable, otherwise it throws ClassCastException.
            delay(300)

            (binding.fireworkView.drawable as AnimationDrawable).start()

            binding.fireworkView.animate().alpha(1f)
                .setStartDelay(1200)
                .setDuration(300)
                .start()

            // The buttons unlock 2800 ms after launch (300 + 2500), after the last button
            // animation ends at 2500 ms.
            delay(2500)

            binding.nextGameButton.isEnabled = true
            binding.moreGamesButton.isEnabled = true
            binding.exitButton.isEnabled = true
        }
    }
}
