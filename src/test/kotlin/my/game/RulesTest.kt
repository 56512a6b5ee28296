/*
 * Checks game rules through the managers and stored preferences rather than through the screens:
 * the daily bonus amounts, the 72-hour wait before the rating prompt, which word list the device
 * language picks, and that clearing the cache forgets a half-typed level. Dates are moved back by
 * writing past times straight into preferences instead of waiting.
 */
package my.game

import android.content.Context
import java.util.Calendar
import java.util.Locale
import my.game.data.getDeList
import my.game.data.getFrList
import my.game.data.list
import my.game.enums.Language
import my.game.manager.LevelManager
import my.game.manager.LocaleManager
import my.game.utils.BonusManager
import my.game.view.LettersLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RulesTest {

    @Test
    fun bonusIsNothingOnTheFirstDayAndCappedAtHundred() {
        val app = RuntimeEnvironment.getApplication()
        val bonus = BonusManager(app)
        // No visit is stored yet, so the first call pays 0.
        assertEquals(0, bonus.getBonusOrZeroIfVisitedToday())
        val prefs = app.getSharedPreferences("BonusPrefs", Context.MODE_PRIVATE)
        // One day back pays 50 and six days pays 100, while 30 days still pays 100, the cap.
        for ((days, coins) in listOf(1 to 50, 6 to 100, 30 to 100)) {
            val time = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -days) }.timeInMillis
            // commit writes at once, so the next call reads the moved date.
            prefs.edit().putLong("last_visit_date", time).commit()
            assertEquals("$days days", coins, bonus.getBonusOrZeroIfVisitedToday())
        }
    }

    @Test
    fun ratePromptWaits72HoursFromTheFirstCheck() {
        assertFalse(Estimate.isTime())
        // 71 hours back is one hour short, so the prompt still waits; exactly 72 hours passes.
        App.pref.put("Estimate time pref", System.currentTimeMillis() - 71 * 3600 * 1000L)
        assertFalse(Estimate.isTime())
        App.pref.put("Estimate time pref", System.currentTimeMillis() - 72 * 3600 * 1000L)
        assertTrue(Estimate.isTime())
    }

    @Test
    fun deviceLanguageIsUsedWhenTheGameHasItElseGerman() {
        // Locale.setDefault changes the whole JVM, so the device locale is put back in finally, or
        // later tests would run in Italian.
        val device = Locale.getDefault()
        try {
            Locale.setDefault(Locale.FRENCH)
            assertEquals(Language.Fr, LocaleManager.language)
            assertEquals(getFrList(), list)
            Locale.setDefault(Locale.ITALIAN)
            // The game has no Italian list, so German is used.
            assertEquals(Language.De, LocaleManager.language)
            assertEquals(getDeList(), list)
        } finally {
            Locale.setDefault(device)
        }
    }

    @Test
    fun clearCacheDropsTheSavedLevel() {
        val controller = playFromStart()
        type(controller.get().findViewById(R.id.inputsLayout), word().take(1))
        controller.pause()
        LevelManager.clearCache()
        val again = playFromStart().get()
        // After clearCache the same word comes back with every slot empty, for example "____" for
        // a four-letter word.
        assertEquals("_".repeat(word().length), slots(again.findViewById<LettersLayout>(R.id.lettersLayout)))
    }
}
