/*
 * Keeps one loaded interstitial ad and one loaded rewarded ad in LiveData caches, and builds
 * banner views for activities. The consent status decides when the Mobile Ads SDK starts. Once
 * started, the SDK loads both full-screen ads, and the load callbacks fill the caches or clear
 * them on failure. Screens observe the caches to learn when an ad is ready and call the show
 * methods. The show methods clear the used ad and request the next one. initializeAds must run
 * before requestConsent, because it assigns the consent information that requestConsent reads.
 */
package my.game

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AdManager {

    const val TAG = "AdManagerLogger"

    /**
     * Assigned in initializeAds; using requestConsent before that throws, since the lateinit
     * property would still be unset.
     */
    private lateinit var consentInformation: ConsentInformation

    /**
     * Holds the ad that is ready to show, or null when none is loaded or the last one was used.
     */
    val interstitialAdLiveData = MutableLiveData<InterstitialAd?>()

    private val rewardedAdLiveData = MutableLiveData<RewardedAd?>()

    /**
     * Shared by every interstitial load request, so each finished load replaces the cached ad, and
     * a failed load clears it.
     */
    private val interstitialAdLoadCallback: InterstitialAdLoadCallback = object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd ) {
                Log.d(TAG, "InterstitialAd onAdLoaded")
                interstitialAdLiveData.value = ad
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.d(TAG, "InterstitialAd onAdFailedToLoad")
                Log.d(TAG, "InterstitialAd: ${adError.message}")
                interstitialAdLiveData.value = null
            }
        }

    /**
     * Does the same job for rewarded ads: a success stores the ad, and a failure stores null.
     */
    private val rewardedAdLoadCallback: RewardedAdLoadCallback = object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd ) {
                Log.d(TAG, "RewardedAd onAdLoaded")
                rewardedAdLiveData.value = ad
            }

            override fun onAdFailedToLoad(adError: LoadAdError ) {
                Log.d(TAG, "RewardedAd onAdFailedToLoad")
                Log.d(TAG, "RewardedAd: ${adError.message}")
                rewardedAdLiveData.value = null
            }
        }

    /**
     * Starts the SDK at once only if consent granted earlier still allows ad requests; otherwise
     * start-up waits for requestConsent.
     */
    fun initializeAds(context: Context) {
        Log.d(TAG, "initializeAds")

        consentInformation = UserMessagingPlatform.getConsentInformation(context)

        if (consentInformation.canRequestAds()) {
            Log.d(TAG, "canRequestAds == true")
            initializeMobileAdsSdk(context)
        }
    }

    /**
     * Both initializeAds and requestConsent can reach initializeMobileAdsSdk, so this flag lets
     * only the first caller start the SDK.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    private fun initializeMobileAdsSdk(context: Context) {
        // getAndSet checks and marks the flag in one step, so two calls at the same time cannot
        // both pass.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            Log.d(TAG, "isMobileAdsInitializeCalled == true")
            return
        }

        // Initialize the Google Mobile Ads SDK on a background thread.
        CoroutineScope(Dispatchers.IO).launch {
            MobileAds.setRequestConfiguration(RequestConfiguration.Builder()
                .build())
            // The first ads are requested only in the completion callback, after the SDK reports
            // it has started.
            MobileAds.initialize(context) { initializationStatus ->
                Log.d(TAG, "MobileAds.initialize")
                loadRewardedAd(context)
                loadInterstitialAd(context)
            }
        }
    }

    fun loadInterstitialAd(context: Context) {
        Log.d(TAG, "loadInterstitialAd")

        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(context,
            context.getString(R.string.ad_interstitial_id), adRequest, interstitialAdLoadCallback)
    }

    fun loadRewardedAd(context: Context) {
        Log.d(TAG, "loadRewardedAd")

        val adRequest = AdRequest.Builder().build()

        RewardedAd.load(context,
            context.getString(R.string.ad_rewarded_id), adRequest, rewardedAdLoadCallback)
    }

    /**
     * LiveData sends the current value to a new active observer, so onLoad runs straight away if
     * an ad is already cached, and again for each later load; null values are skipped.
     */
    fun onLoadInterstitialAd( owner: LifecycleOwner, onLoad: (InterstitialAd) -> Unit  ) {
        interstitialAdLiveData.observe(owner) { interstitialAd ->
            if (interstitialAd != null) {
                onLoad(interstitialAd)
            }
        }
    }

    fun onLoadRewardedAd( owner: LifecycleOwner, onLoad: (RewardedAd) -> Unit  ) {
        rewardedAdLiveData.observe(owner) { rewardedAd ->
            if (rewardedAd != null) {
                onLoad(rewardedAd)
            }
        }
    }

    fun isReadyInterstitialAd(): Boolean {
        return interstitialAdLiveData.value != null
    }

    fun isReadyRewardedAd(): Boolean {
        return rewardedAdLiveData.value != null
    }

    /**
     * When no interstitial is cached, both ?. calls do nothing and onHide is not called.
     */
    fun showInterstitialAd(activity: Activity, onHide: () -> Unit) {
        interstitialAdLiveData.value?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                Log.d(TAG, "onAdDismissedFullScreenContent")
                onHide()
                // The ad is cleared after onHide, so the caller still sees it as ready inside
                // onHide; the next one is then requested.
                interstitialAdLiveData.value = null
                loadInterstitialAd(activity)
            }
            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                Log.d(TAG, "onAdShowedFullScreenContent")
            }
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                Log.d(TAG, "onAdFailedToShowFullScreenContent")
                onHide()
            }
        }

        interstitialAdLiveData.value?.show(activity)
    }

    fun showRewardedAd(activity: Activity, onReward: () -> Unit) {
        // The cache is cleared and reloaded when a reward is earned, or when the ad is closed
        // before that, since a rewarded ad can be shown once.
        val onUserEarnedRewardListener = OnUserEarnedRewardListener {
            Log.d(TAG, "onUserEarnedReward")
            onReward()
            rewardedAdLiveData.value = null
            loadRewardedAd(activity)
        }
        // The ad is captured here so the dismiss callback can tell whether the cache still holds
        // this same ad.
        val rewardedAd = rewardedAdLiveData.value
        rewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // If the reward already cleared the cache and a new ad loaded before the user
                // closed this one, the identity check fails, and the new ad is kept instead of
                // being dropped and loaded again.
                if (rewardedAdLiveData.value === rewardedAd) {
                    rewardedAdLiveData.value = null
                    loadRewardedAd(activity)
                }
            }
        }

        rewardedAd?.show(activity, onUserEarnedRewardListener)
    }

    /**
     * Returns a view that has already started loading; the caller must add it to a layout for it
     * to show.
     */
    fun createBannerAd(activity: Activity): View {
        Log.d(TAG, "createBannerAd")

        return AdView(activity).apply {
            adListener = object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    Log.d(TAG, "AdView onAdLoaded")
                }
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    Log.d(TAG, "AdView onAdFailedToLoad")
                    Log.d(TAG, "AdView: ${adError.message}")
                }
            }
            val adRequest = AdRequest.Builder().build()
            // The size and unit id are set before loadAd, because the SDK needs both before a
            // banner request.
            setAdSize(AdSize.BANNER)
            adUnitId = ContextCompat.getString(activity, R.string.ad_banner_id)
            loadAd(adRequest)
        }
    }

    /**
     * Refreshes consent status and shows the form only when needed; afterwards it starts the SDK
     * if ads may now be requested.
     */
    fun requestConsent(activity: Activity) {
        val params = ConsentRequestParameters
            .Builder()
            .build()

        consentInformation.requestConsentInfoUpdate(activity, params, {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity
            ) {
                if (consentInformation.canRequestAds()) {
                    initializeMobileAdsSdk(activity)
                }
            }
        }) {

        }
    }
}
