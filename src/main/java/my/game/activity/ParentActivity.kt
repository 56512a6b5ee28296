/*
 * Base activity that applies the stored locale to each screen, locks it to portrait and tracks
 * every live instance in a shared list, so that a language change can reach all open screens.
 */
package my.game.activity

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import my.game.enums.Language
import my.game.manager.LocaleManager

open class ParentActivity : AppCompatActivity() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleManager.setLocale(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
        activities.add(this)
    }

    override fun onDestroy() {
        activities.remove(this)
        super.onDestroy()
    }

    /**
     * Saves the new language through LocaleManager, then recreates each tracked activity except
     * LocalActivity ones, so their attachBaseContext reapplies the locale.
     */
    fun changeLocal(language: Language): Context {
        val newBase = LocaleManager.setNewLocale(this, language)
        activities.forEach {
            if (it !is LocalActivity) {
                it.recreate()
            }
        }
        return newBase
    }

    companion object {
        private val activities = mutableListOf<ParentActivity>()
    }
}
