// Stand-in for the Google Mobile Ads banner: no ad server here; a plain banner-sized box that
// reports a loaded ad and shows as a grey area.
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField
        val BANNER = AdSize(320, 50)
    }
}

class AdView(context: Context) : FrameLayout(context) {
    var adListener: AdListener? = null
    var adUnitId: String? = null

    fun setAdSize(size: AdSize) {
        val density = resources.displayMetrics.density
        minimumWidth = (size.width * density).toInt()
        minimumHeight = (size.height * density).toInt()
    }

    /**
     * Never reports onAdFailedToLoad, unlike the real SDK.
     */
    fun loadAd(request: AdRequest) {
        Handler(Looper.getMainLooper()).post {
            setBackgroundColor(Color.LTGRAY)
            adListener?.onAdLoaded()
        }
    }
}
