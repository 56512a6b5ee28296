/*
 * Shows a coin store where the player either watches a rewarded ad for 100 coins or buys one of
 * three coin packs through MyBilling. onCreate slides the views in, wires the ad button, and
 * (outside Samsung builds) calls billing(). The callbacks set up there enable each pack view once
 * its product details load, and credit coins when a purchase completes. Back presses and every
 * successful reward or purchase go through exit(), which disables all buttons, slides the views
 * out and finishes after 500 ms. The billing connection is ended in onDestroy only if billing()
 * created it.
 */
package my.game.activity

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.OnBackPressedCallback
import my.game.AdManager
import my.game.BuildConfig
import my.game.R
import my.game.billing.MyBilling
import my.game.databinding.ActivityBillingBinding
import my.game.dialog.InfoDialog
import my.game.manager.CoinsManager
import my.game.utils.animTranslationX
import my.game.view.BillingItemView
import org.jetbrains.anko.sdk27.coroutines.onClick

class BillingActivity : ParentActivity() {

    private lateinit var binding: ActivityBillingBinding
    internal lateinit var myBillingProcessor: MyBilling
    private var billingErrorShow: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityBillingBinding.inflate(layoutInflater);
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back press finishes with result 0, the value of Activity.RESULT_CANCELED, so the
                // caller sees no coins granted.
                exit(0)
            }
        })

        enterAnimation()

        // The ad button starts enabled only if a rewarded ad is already loaded; otherwise the load
        // callback enables it later.
        binding.adView.isEnabled = AdManager.isReadyRewardedAd()
        AdManager.onLoadRewardedAd(this) {
            binding.adView.isEnabled = true
        }

        binding.adView.onClick {
            // Disabled at once so a second tap cannot request another ad while this one is
            // showing.
            binding.adView.isEnabled = false
            AdManager.showRewardedAd(this@BillingActivity) {
                // Coins are added only in the reward callback, then the screen closes with
                // RESULT_OK.
                CoinsManager.plus(100)
                exit(Activity.RESULT_OK)
            }
        }

        // Samsung builds have no in-app billing, so the purchase items are hidden
        if (!BuildConfig.IS_SAMSUNG) {
            billing()
        } else {
            binding.billingView1.visibility = View.GONE
            binding.billingView2.visibility = View.GONE
            binding.billingView3.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Samsung builds never call billing(), so the lateinit field can be unset here; the check
        // keeps endConnection from throwing UninitializedPropertyAccessException.
        if (::myBillingProcessor.isInitialized) myBillingProcessor.endConnection()
    }

    private fun billingError() {
        // At most one failure dialog is shown at a time; the flag is cleared on cancel, so a later
        // error can open a new one.
        if (billingErrorShow) return
        billingErrorShow = true
        InfoDialog(this, getString(R.string.payment_failed))
            .onCancel { billingErrorShow = false }
            .show()
    }

    private fun billing() {
        myBillingProcessor = MyBilling(this)
        myBillingProcessor.onLoaded { skuDetails ->
            for (skuDetail in skuDetails) {
                // Each known product id maps to one fixed view; an unknown id gives null and is
                // skipped, so views whose id never arrives are left untouched.
                val billingView: BillingItemView? = when (skuDetail.sku) {
                    "inapp_ua.com.ex3m.a4pic1_de_4_500" -> binding.billingView2
                    "inapp_ua.com.ex3m.a4pic1_de_4_150" -> binding.billingView1
                    "inapp_ua.com.ex3m.a4pic1_de_4_1000" -> binding.billingView3
                    else -> null
                }
                billingView?.let {
                    it.isEnabled = true
                    it.setPrice(skuDetail.price)
                    // Each view starts the purchase flow for the product details it was bound to.
                    it.onClick { myBillingProcessor.purchase(skuDetail) }
                }
            }
        }

        myBillingProcessor.onError { _, _ ->
            billingError()
        }

        myBillingProcessor.onPurchased { purchases ->
            for (sku in purchases.skus) {
                // Every id in the purchase adds its pack's coins, e.g. the 150 and 500 ids
                // together add 650; an unmatched id adds nothing, yet the screen still exits with
                // RESULT_OK.
                when (sku) {
                    "inapp_ua.com.ex3m.a4pic1_de_4_150" -> CoinsManager.plus(150)
                    "inapp_ua.com.ex3m.a4pic1_de_4_500" -> CoinsManager.plus(500)
                    "inapp_ua.com.ex3m.a4pic1_de_4_1000" -> CoinsManager.plus(1000)
                }
            }
            exit(Activity.RESULT_OK)
        }
    }

    private fun exit(result: Int) {
        // All buttons are disabled first, so no ad or purchase can start during the exit
        // animation.
        binding.adView.isEnabled = false
        binding.billingView1.isEnabled = false
        binding.billingView2.isEnabled = false
        binding.billingView3.isEnabled = false
        exitAnimation()
        // setResult and finish wait 500 ms so the slide-out animation can play before the activity
        // closes.
        Handler(Looper.getMainLooper()).postDelayed({
            setResult(result)
            finish()
        }, 500L)
    }

    //       **********************************************************************************************
    //       ********************************* anim *******************************************************
    //       **********************************************************************************************

    private fun enterAnimation() {
        // Each view moves from -1000 to 0 on the X translation, with its own random value drawn
        // from 50..200 inclusive as the third argument.
        binding.adView.animTranslationX(-1000f, 0f, (50L..200L).random(), 200L)
        binding.billingView1.animTranslationX(-1000f, 0f, (50L..200L).random(), 200L)
        binding.billingView2.animTranslationX(-1000f, 0f, (50L..200L).random(), 200L)
        binding.billingView3.animTranslationX(-1000f, 0f, (50L..200L).random(), 200L)
    }

    private fun exitAnimation() {
        // Mirrors enterAnimation, moving each view from 0 back to -1000.
        binding.adView.animTranslationX(0f, -1000f, (50L..200L).random(), 200L)
        binding.billingView1.animTranslationX(0f, -1000f, (50L..200L).random(), 200L)
        binding.billingView2.animTranslationX(0f, -1000f, (50L..200L).random(), 200L)
        binding.billingView3.animTranslationX(0f, -1000f, (50L..200L).random(), 200L)
    }
}
