/*
 * Wraps one private preferences file with overloads picked by the default's type; a missing key
 * returns that default. Each put applies its own editor, which updates memory at once, so a
 * following get already sees the new value.
 */
package my.game.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The game's saved state: one SharedPreferences file, written with apply().
 */
class Preferences(context: Context) {

    private val pref: SharedPreferences =
        context.getSharedPreferences("GamePrefs", Context.MODE_PRIVATE)

    fun get(key: String, default: Boolean): Boolean = pref.getBoolean(key, default)

    fun get(key: String, default: Int): Int = pref.getInt(key, default)

    fun get(key: String, default: Long): Long = pref.getLong(key, default)

    /**
     * getString is declared nullable because its default may be null, so the elvis keeps this
     * return non-null.
     */
    fun get(key: String, default: String): String = pref.getString(key, default) ?: default

    fun put(key: String, value: Boolean) {
        pref.edit().putBoolean(key, value).apply()
    }

    fun put(key: String, value: Int) {
        pref.edit().putInt(key, value).apply()
    }

    fun put(key: String, value: Long) {
        pref.edit().putLong(key, value).apply()
    }

    fun put(key: String, value: String) {
        pref.edit().putString(key, value).apply()
    }
}
