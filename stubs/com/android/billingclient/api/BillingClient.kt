// Stand-in for Play Billing (com.android.billingclient.api): no Play Store here. Products come
// from a small table, and every purchase answers unpaid (BILLING_UNAVAILABLE) unless a test has
// called allowNextPurchase. A paid purchase stays owned, for every client, until it is consumed.
// Answers are posted to the main thread; endConnection drops those not yet delivered.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.UUID
import my.game.BuildConfig

class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {

    private val handler = Handler(Looper.getMainLooper())

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_NOT_OWNED = 8
    }

    object SkuType {
        const val INAPP = "inapp"
    }

    class Builder(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener): Builder {
            this.listener = listener
            return this
        }

        /**
         * Here this only returns the builder. Play Billing's build throws unless
         * enablePendingPurchases was called, while this stub's build does not check it.
         */
        fun enablePendingPurchases(): Builder = this

        fun build() = BillingClient(requireNotNull(listener) { "Listener must be set" })
    }

    fun startConnection(stateListener: BillingClientStateListener) {
        // Always reports OK and never calls onBillingServiceDisconnected, while Play Billing can
        // report a setup failure or a lost connection.
        handler.post { stateListener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK, "")) }
    }

    fun endConnection() {
        handler.removeCallbacksAndMessages(null)
    }

    fun querySkuDetailsAsync(params: SkuDetailsParams, responseListener: SkuDetailsResponseListener) {
        val details = params.skusList
            .filter { params.skuType == SkuType.INAPP && it in PRICES }
            .map { SkuDetails(it, PRICES.getValue(it)) }
        handler.post { responseListener.onSkuDetailsResponse(BillingResult(BillingResponseCode.OK, ""), details) }
    }

    /**
     * Returns nothing here, while Play Billing's launchBillingFlow returns a BillingResult at
     * once.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams) {
        if (!purchaseAllowed) {
            handler.post {
                listener.onPurchasesUpdated(
                    BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "No Play Store: not paid"), null)
            }
            return
        }
        purchaseAllowed = false
        val token = UUID.randomUUID().toString()
        val purchase = Purchase(Purchase.PurchaseState.PURCHASED, token, listOf(params.skuDetails.sku))
        owned[token] = purchase
        handler.post { listener.onPurchasesUpdated(BillingResult(BillingResponseCode.OK, ""), listOf(purchase)) }
    }

    fun consumeAsync(params: ConsumeParams, responseListener: ConsumeResponseListener) {
        val code = if (owned.remove(params.purchaseToken) != null) BillingResponseCode.OK
        else BillingResponseCode.ITEM_NOT_OWNED
        handler.post { responseListener.onConsumeResponse(BillingResult(code, ""), params.purchaseToken) }
    }

    fun queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) {
        val purchases = if (skuType == SkuType.INAPP) owned.values.toList() else emptyList()
        handler.post { listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK, ""), purchases) }
    }

    companion object {
        // Product id -> price shown in the shop.
        private val PRICES = mapOf(
            BuildConfig.BILLING_150_ID to "0,99 €",
            BuildConfig.BILLING_500_ID to "2,99 €",
            BuildConfig.BILLING_1000_ID to "4,99 €"
        )

        @Volatile
        private var purchaseAllowed = false

        // Purchase token -> purchase paid and not yet consumed, as the store keeps it.
        private val owned = mutableMapOf<String, Purchase>()

        @JvmStatic
        fun newBuilder(context: Context) = Builder(context)

        /**
         * For tests only: lets the next launchBillingFlow go through as paid.
         */
        @JvmStatic
        fun allowNextPurchase() {
            purchaseAllowed = true
        }
    }
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

fun interface SkuDetailsResponseListener {
    fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: List<SkuDetails>?)
}

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>)
}

fun interface ConsumeResponseListener {
    fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String)
}
