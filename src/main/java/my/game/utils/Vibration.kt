package my.game.utils

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import my.game.manager.VibrationManager

/**
 * Does nothing while vibration is off in the settings.
 */
fun vibration(context: Context, ms: Long) {
    vibrate(context, VibrationEffect.createOneShot(ms, VibrationEffect.DEFAULT_AMPLITUDE))
}

// Two short pulses for a right answer.
fun vibrationConfirmation(context: Context) {
    // Timings alternate off and on: wait 0, buzz 40 ms, pause 80 ms, buzz 40 ms; -1 means no
    // repeat.
    vibrate(context, VibrationEffect.createWaveform(longArrayOf(0, 40, 80, 40), -1))
}

// One long pulse for a wrong answer.
fun vibrationNegation(context: Context) {
    vibration(context, 250)
}

private fun vibrate(context: Context, effect: VibrationEffect) {
    if (!VibrationManager.isEnabled) return
    // Without a vibrator service the call gives null and nothing happens.
    context.getSystemService(Vibrator::class.java)?.vibrate(effect)
}
