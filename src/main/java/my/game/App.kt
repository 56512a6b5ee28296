/*
 * Starts app-wide services when the process starts: it creates the shared preferences, applies the
 * locale to the base context, and starts ad set-up. It also sends a level-up analytics event with
 * the current level, coins, word and language.
 */
package my.game

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale
import my.game.manager.CoinsManager
import my.game.manager.LevelManager
import my.game.manager.LocaleManager
import my.game.manager.TaskManager
import my.game.utils.Preferences

class App : Application() {
    companion object {
        lateinit var instance: App
        lateinit var pref: Preferences
    }

    override fun attachBaseContext(base: Context) {
        // Created in attachBaseContext, which runs before onCreate, so pref is ready before any
        // other code in the app runs.
        pref = Preferences(base)
        super.attachBaseContext(LocaleManager.setLocale(base))
    }

    override fun onCreate() {
        super.onCreate()
        instance = this

        // Runs here so AdManager's consent information is set before any activity calls
        // requestConsent.
        AdManager.initializeAds(this)
    }

    fun analyticLevelUp() {
        FirebaseAnalytics.getInstance(this).logEvent("level_up", Bundle().apply {
            putInt("level", LevelManager.level);
            // Stores the time of the event in milliseconds.
            putLong("value", System.currentTimeMillis());
            putString("Приложение", packageName)
            putString("Версия", BuildConfig.VERSION_NAME)
            putString("Язык", Locale.getDefault().language)
            putInt("Золота", CoinsManager.get())
            putString("Слово", TaskManager.currentWord)
        })
    }
}
