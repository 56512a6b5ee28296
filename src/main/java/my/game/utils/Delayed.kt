/*
 * Runs the action on the main thread after the delay and returns the runnable wrapping it.
 */
package my.game.utils

import android.os.Handler
import android.os.Looper

fun postDelayed(delayInMillis: Long, action: () -> Unit): Runnable {
    val runnable = object : Runnable {
        override fun run() {
            action()
        }
    }

    Handler(Looper.getMainLooper()).postDelayed(runnable, delayInMillis)

    return runnable
}
