package my.game.manager

import android.content.Context
import android.content.res.Configuration
import java.util.Locale
import my.game.App
import my.game.enums.Language

object LocaleManager {
    private const val LANGUAGE_PREF = "Language pref"

    /**
     * The stored choice; without one the device language when the game has it, else German, the
     * language of this build.
     */
    val language: Language
        get() {
            // Codes match exactly; any language outside Language, stored or from the device, gives
            // Language.De.
            val code = App.pref.get(LANGUAGE_PREF, "").ifEmpty { Locale.getDefault().language }
            return Language.entries.firstOrNull { it.code == code } ?: Language.De
        }

    fun setLocale(context: Context): Context = update(context, language)

    /**
     * Stores the choice, so later screens and the word list follow it.
     */
    fun setNewLocale(context: Context, language: Language): Context {
        App.pref.put(LANGUAGE_PREF, language.code)
        return update(context, language)
    }

    private fun update(context: Context, language: Language): Context {
        val locale = Locale.forLanguageTag(language.code)
        // Also sets the process default, so Locale.getDefault follows the choice.
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        // The passed context is unchanged; only the returned one resolves resources in the new
        // locale.
        return context.createConfigurationContext(config)
    }
}
