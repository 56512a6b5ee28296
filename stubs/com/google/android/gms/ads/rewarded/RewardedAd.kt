// Stand-in for Google Mobile Ads rewarded video: no ad server here; load hands back an ad on the
// main thread, and show reports the reward as earned, then the ad closed (unless a test has called
// closeNextBeforeReward, when it closes with no reward).
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener

class RewardItem(val amount: Int, val type: String)

class RewardedAd(val adUnitId: String) {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    fun show(activity: Activity, listener: OnUserEarnedRewardListener) {
        val callback = fullScreenContentCallback
        val rewarded = !closeEarly
        closeEarly = false
        callback?.onAdShowedFullScreenContent()
        Handler(Looper.getMainLooper()).post {
            // Reward is always 1 of type "reward", whatever the ad unit is set up with.
            if (rewarded) listener.onUserEarnedReward(RewardItem(1, "reward"))
            callback?.onAdDismissedFullScreenContent()
        }
    }

    companion object {
        @Volatile
        private var closeEarly = false

        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest,
                 callback: RewardedAdLoadCallback) {
            Handler(Looper.getMainLooper()).post { callback.onAdLoaded(RewardedAd(adUnitId)) }
        }

        /**
         * For tests only: the next show is closed by the user before the reward is earned.
         */
        @JvmStatic
        fun closeNextBeforeReward() {
            closeEarly = true
        }
    }
}

abstract class RewardedAdLoadCallback {
    open fun onAdLoaded(ad: RewardedAd) {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
}
