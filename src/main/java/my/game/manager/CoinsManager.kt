package my.game.manager

import my.game.App

object CoinsManager {
    private const val COINS_PREF = "Coins pref"
    // A new game starts with enough coins to try the hints before any bonus or reward.
    private const val START_COINS = 100

    /**
     * Until the first put, the start coins are read but not stored.
     */
    fun get(): Int = App.pref.get(COINS_PREF, START_COINS)

    fun plus(n: Int) {
        App.pref.put(COINS_PREF, get() + n)
    }

    /**
     * Spends n coins; false, with nothing spent, when there are too few.
     */
    fun minus(n: Int): Boolean {
        val coins = get()
        // Spending all coins is allowed: 100 coins and minus(100) leave 0.
        if (coins < n) return false
        App.pref.put(COINS_PREF, coins - n)
        return true
    }
}
