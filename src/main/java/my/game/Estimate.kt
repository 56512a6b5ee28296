/*
 * Decides when to ask the user to rate the app: after the stored time is REMIND old, and never
 * again once never() is called. Both values live in App.pref.
 */
package my.game

object Estimate {
    private const val REMIND = 259200000L // 72 часа
    private const val TIME_PREF = "Estimate time pref"
    private const val NEVER_PREF = "Estimate never pref"

    fun isTime(): Boolean {
        if (isNever()) return false
        return lastCheck() <= (System.currentTimeMillis() - REMIND)
    }

    fun isNever(): Boolean {
        return App.pref.get(NEVER_PREF, false)
    }

    fun never() {
        App.pref.put(NEVER_PREF, true)
    }

    /**
     * When no time is stored (0), it stores and returns the current time. So the first isTime call
     * returns false, and the prompt comes due REMIND milliseconds later.
     */
    fun lastCheck(): Long {
        var last = App.pref.get(TIME_PREF, 0L)
        if (last <= 0L) {
            last = System.currentTimeMillis()
            setLastTime()
        }
        return last
    }

    fun setLastTime() {
        App.pref.put(TIME_PREF, System.currentTimeMillis())
    }
}
