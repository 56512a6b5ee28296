/*
 * Converts between JSON and objects with Gson, logging any exception and returning null or an
 * empty string instead of throwing; reified T supplies the target class.
 */
package my.game.utils

import android.util.Log
import com.google.gson.Gson

inline fun <reified T> String.fromGson(): T? {
    var model: T? = null
    try {
        model = Gson().fromJson(this, T::class.java)
    } catch (e: Exception) {
        Log.e("GSON", e.localizedMessage)
    }
    return model
}

fun Any.toJson(): String {
    var stringJson = ""
    try {
        stringJson = Gson().toJson(this)
    } catch (e: Exception) {
        Log.e("GSON", e.localizedMessage)
    }
    return stringJson
}
