package my.game.view

import android.content.Context
import android.util.AttributeSet
import my.game.manager.CoinsManager

/**
 * Coin count in the task header; TaskActivity sets its click (the shop).
 */
class CoinsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : OutlineTextView(context, attrs) {

    init {
        notifyData()
    }

    /**
     * Not live: it must be called after the coins change, as through coinsUpdate.
     */
    fun notifyData() {
        text = CoinsManager.get().toString()
    }
}
