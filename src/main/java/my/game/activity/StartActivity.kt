/*
 * Runs the game's start screen. Its controls animate in on every resume and animate out before the
 * screen is left, and they stay disabled while either animation runs. In onCreate it wires the
 * start and settings buttons and checks for an immediate Play update. It shows the next-game
 * button on every launch except the first, and after a short delay it offers a daily bonus or else
 * a rating dialog. The binding and settingsDialog fields are set in onCreate before any handler or
 * animation reads them.
 */
package my.game.activity

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import my.game.App
import my.game.Estimate
import my.game.databinding.ActivityStartBinding
import my.game.dialog.BonusDialog
import my.game.dialog.EstimateDialog
import my.game.dialog.SettingsDialog
import my.game.manager.CoinsManager
import my.game.utils.BonusManager
import my.game.utils.openMarket
import my.game.utils.randomNextGame
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.sdk27.coroutines.onClick

class StartActivity : ParentActivity() {

    /**
     * Registered as a field initializer so it exists before the activity starts; the when block
     * has no branches, so no result code of the update flow is acted on.
     */
    private val activityResultLauncher: ActivityResultLauncher<IntentSenderRequest> = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
        when (result.resultCode) {
        }
    }

    private lateinit var binding: ActivityStartBinding
    private lateinit var settingsDialog: SettingsDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityStartBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        settingsDialog = SettingsDialog(this)

        // These onClick handlers run as coroutines, so delay can suspend here; the 300 ms covers
        // the hide animation, whose longest part ends at 250 ms (50 ms delay plus 200 ms).
        binding.startButton.onClick {
            hideAnimation()
            delay(300)
            startActivity<TaskActivity>()
        }

        binding.settingsView.onClick {
            binding.startButton.isEnabled = false
            settingsDialog.show()
            binding.startButton.isEnabled = true
        }

        lifecycleScope.launch {
            AppUpdateManagerFactory.create(this@StartActivity).also { manager ->
                manager.appUpdateInfo.addOnSuccessListener { info ->
                    if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        // Only an update that is available and allowed as IMMEDIATE starts the
                        // flow; any other case does nothing.
                        manager.startUpdateFlowForResult(info, activityResultLauncher, AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build())
                    }
                }
            }
        }

        // The flag defaults to true, so the first launch only clears it and keeps the next-game
        // button hidden.
        val isFirst = App.pref.get("first", true)
        binding.nextGameButton.root.visibility = View.GONE

        if (isFirst) {
            App.pref.put("first", false)
        } else {
            // The button becomes visible and clickable only when randomNextGame returns a non-null
            // item.
            randomNextGame()?.let { item ->
                Glide.with(this)
                        .load("file:///android_asset/logo.png")
                        .into(binding.nextGameButton.iconImage)

                binding.nextGameButton.root.visibility = View.VISIBLE
                binding.nextGameButton.root.onClick { openMarket(item) }
            }
        }

        lifecycleScope.launch {
            delay(500)
            val bonusManager = BonusManager(this@StartActivity)
            // A positive value means a bonus is due; coins are added and the time is saved only
            // from the dialog's callback.
            val dailyBonusValue = bonusManager.getBonusOrZeroIfVisitedToday()
            if (dailyBonusValue > 0) {
                BonusDialog(this@StartActivity, dailyBonusValue) {
                    CoinsManager.plus(it)
                    bonusManager.saveCurrentTime()
                }.show()
            } else {
                // The rating dialog can appear only when no bonus was offered on this launch.
                if(Estimate.isTime()) {
                    EstimateDialog(this@StartActivity).onClose {
                        Estimate.setLastTime()
                    }.onNever {
                        Estimate.never()
                    }.show()
                }
            }
        }

        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back first closes an open settings dialog; only otherwise does it animate
                    // out and finish after 300 ms.
                    if (settingsDialog.isShow()) {
                        settingsDialog.hide()
                    } else {
                        hideAnimation()
                        lifecycleScope.launch {
                            delay(300)
                            finish()
                        }
                    }
                }
            })
    }

    override fun onResume() {
        super.onResume()
        showAnimation()
    }

    /**
     * Puts every control in its hidden state, then animates it in, and re-enables each one only in
     * its end action. The grid starts at 200 ms, the settings view at 150 ms and the next-game
     * button at 500 ms, so all are in place by 700 ms.
     */
    private fun showAnimation() {
        binding.startButton.isEnabled = false
        binding.settingsView.isEnabled = false
        binding.nextGameButton.root.isEnabled = false
        binding.gridView.alpha = 0f
        binding.startButton.scaleX = 0f
        binding.startButton.scaleY = 0f
        binding.settingsView.translationY = 300f
        binding.nextGameButton.root.translationY = -500f
        lifecycleScope.launch {
            binding.gridView.animate().rotation(-3f).alpha(0.6f).setDuration(200).setStartDelay(200).start()
            binding.startButton.animate().scaleX(1f).scaleY(1f).setDuration(200).withEndAction { binding.startButton.isEnabled = true }.start()
            binding.settingsView.animate().translationY(0f).setDuration(200).setStartDelay(150).withEndAction { binding.settingsView.isEnabled = true }.start()
            binding.nextGameButton.root.animate().translationY(0f).setStartDelay(500).setDuration(200).withEndAction { binding.nextGameButton.root.isEnabled = true }.start()
        }
    }

    private fun hideAnimation() {
        binding.startButton.isEnabled = false
        binding.settingsView.isEnabled = false
        binding.nextGameButton.root.isEnabled = false
        lifecycleScope.launch {
            // A view reuses one ViewPropertyAnimator, so start delays must be set again to replace
            // the ones left by showAnimation.
            binding.gridView.animate().rotation(0f).alpha(0f).setDuration(200).setStartDelay(0).start()
            binding.startButton.animate().scaleX(0f).scaleY(0f).setDuration(200).start()
            binding.settingsView.animate().translationY(300f).setDuration(200).setStartDelay(50).start()
            // No duration is set here, so the 200 ms set in showAnimation is reused.
            binding.nextGameButton.root.animate().translationY(-500f).setStartDelay(0).start()
        }
    }

}
