// Stand-in for Play Billing's value and parameter types (com.android.billingclient.api): no Play
// Store here; plain holders for what the billing stand-in hands back and is asked.
package com.android.billingclient.api

class BillingResult(val responseCode: Int, val debugMessage: String)

/**
 * Built from an id and a price here; Play Billing builds SkuDetails from a JSON string and has no
 * such constructor.
 */
class SkuDetails(val sku: String, val price: String)

class Purchase(val purchaseState: Int, val purchaseToken: String, val skus: List<String>) {
    object PurchaseState {
        const val PURCHASED = 1
    }
}

class SkuDetailsParams(val skusList: List<String>, val skuType: String) {
    class Builder {
        private var skusList: List<String> = emptyList()
        private lateinit var skuType: String

        fun setSkusList(skusList: List<String>): Builder {
            this.skusList = skusList
            return this
        }

        fun setType(type: String): Builder {
            skuType = type
            return this
        }

        fun build() = SkuDetailsParams(skusList, skuType)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class BillingFlowParams(val skuDetails: SkuDetails) {
    class Builder {
        private lateinit var skuDetails: SkuDetails

        fun setSkuDetails(skuDetails: SkuDetails): Builder {
            this.skuDetails = skuDetails
            return this
        }

        fun build() = BillingFlowParams(skuDetails)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class ConsumeParams(val purchaseToken: String) {
    class Builder {
        private lateinit var purchaseToken: String

        fun setPurchaseToken(purchaseToken: String): Builder {
            this.purchaseToken = purchaseToken
            return this
        }

        fun build() = ConsumeParams(purchaseToken)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
