/*
 * Wraps the Play Billing client for one activity. Construction starts the connection, and once
 * setup succeeds it loads details for three fixed in-app products and replays purchases the
 * account already owns. Callers register onLoaded, onPurchased and onError through chained
 * setters, and each callback runs on the UI thread. A purchase reaches onPurchased only when it is
 * in PURCHASED state and its consume succeeds, so every product is treated as consumable and can
 * be bought again. Callbacks should be set right after construction because the results arrive
 * asynchronously.
 */
package my.game.billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

@Suppress("unused")
class MyBilling(val activity: Activity) {

    /**
     * Each callback is null until its setter runs, and an event that arrives while it is null is
     * dropped rather than queued.
     */
    private var onLoadedFunction: ((List<SkuDetails>) -> Unit)? = null
    private var onPurchasedFunction: ((Purchase) -> Unit)? = null
    private var onErrorFunction: ((Int, String) -> Unit)? = null

    /**
     * Gets the outcome of purchase(). On OK with a list, each purchase goes to handlePurchase. A
     * user cancel is ignored. Any other code reaches onError, and so does OK with a null list,
     * carrying the OK code.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        } else if (billingResult.responseCode != BillingClient.BillingResponseCode.USER_CANCELED) {
            activity.runOnUiThread {
                onErrorFunction?.invoke(billingResult.responseCode, billingResult.debugMessage)
            }
        }
    }

    /**
     * Property initializers and init run in declaration order, so the listener above exists before
     * the client is built, and the client exists before init connects it.
     */
    private val billingClient = BillingClient.newBuilder(activity)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()

    init {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Only these ids are loaded, so any product the shop offers must be listed
                    // here.
                    val skuList = listOf("inapp_ua.com.ex3m.a4pic1_de_4_150",
                            "inapp_ua.com.ex3m.a4pic1_de_4_500",
                            "inapp_ua.com.ex3m.a4pic1_de_4_1000")
                    val params = SkuDetailsParams.newBuilder()
                    params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP)
                    // skuType can be SkuType.INAPP or SkuType.SUBS
                    billingClient.querySkuDetailsAsync(params.build()) { _, skuDetailsList ->
                        activity.runOnUiThread {
                            // A null details list becomes empty, so onLoaded always gets a list;
                            // the result code is ignored, so a failed query looks like an empty
                            // shop.
                            onLoadedFunction?.invoke(skuDetailsList?.toList() ?: emptyList())
                        }
                    }
                    // Purchases paid while no shop was open, or whose consume failed, are still
                    // owned: they are handled like new ones.
                    billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP) { _, purchases ->
                        purchases.forEach { handlePurchase(it) }
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    fun onLoaded(function: (skuDetailsList: List<SkuDetails>) -> Unit) : MyBilling {
        onLoadedFunction = function
        return this
    }

    fun onPurchased(function: (purchase: Purchase) -> Unit) : MyBilling {
        onPurchasedFunction = function
        return this
    }

    fun onError(function: (Int, String) -> Unit) : MyBilling {
        onErrorFunction = function
        return this
    }

    /**
     * Ends the connection to the billing service; called when the activity is destroyed.
     */
    fun endConnection() {
        billingClient.endConnection()
    }

    /**
     * Opens the Play purchase screen over the activity; the outcome arrives later in
     * purchasesUpdatedListener, not as a return value.
     */
    fun purchase(skuDetails: SkuDetails) {
        val billingFlowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build()
        billingClient.launchBillingFlow(activity, billingFlowParams)
    }

    private fun handlePurchase(purchase: Purchase) {
        // Pending purchases return here without being consumed or granted.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            return
        }
        val consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()

        // If consuming fails no callback fires, and the purchase stays unconsumed until the next
        // connection queries it again.
        billingClient.consumeAsync(consumeParams) { billingResult, _ ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // The consume callback may run off the main thread, so delivery to the caller is
                // posted to the UI thread.
                activity.runOnUiThread {
                    onPurchasedFunction?.invoke(purchase)
                }
            }
        }
    }
}
