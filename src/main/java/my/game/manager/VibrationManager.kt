package my.game.manager

import my.game.App

/**
 * Every read and write goes straight to the preferences; nothing is cached.
 */
object VibrationManager {
    private const val VIBRATION_PREF = "Vibration pref"

    // On until the player turns it off in the settings.
    var isEnabled: Boolean
        get() = App.pref.get(VIBRATION_PREF, true)
        set(value) = App.pref.put(VIBRATION_PREF, value)
}
