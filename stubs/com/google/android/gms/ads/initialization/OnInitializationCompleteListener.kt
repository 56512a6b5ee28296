// Stand-in for Google Mobile Ads initialisation types: no ad server here, so the status holds
// nothing.
package com.google.android.gms.ads.initialization

/**
 * Holds no adapter statuses, unlike the SDK's.
 */
class InitializationStatus

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}
