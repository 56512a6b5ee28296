/*
 * Launches the start screen as Android does, waits out its entrance with idle before each tap, and
 * checks what the screen offers. That covers play and settings, the next-game link from the second
 * launch, the daily bonus dialog, the rating prompt, the settings actions and back handling. Dates
 * are faked by writing past times into the bonus and rating preferences before a launch. The
 * launches within one test share these stored values, so each step sees what the step before it
 * wrote.
 */
package my.game

import android.content.Context
import android.content.Intent
import android.view.View
import java.util.Calendar
import my.game.activity.LocalActivity
import my.game.manager.CoinsManager
import my.game.manager.LevelManager
import my.game.manager.VibrationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class StartScreenTest {

    /**
     * Stores the last visit as the given number of days before now; the daily bonus counts from
     * that date.
     */
    private fun lastVisit(daysAgo: Int) {
        val time = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -daysAgo) }.timeInMillis
        RuntimeEnvironment.getApplication().getSharedPreferences("BonusPrefs", Context.MODE_PRIVATE)
            .edit().putLong("last_visit_date", time).commit()
    }

    @Test
    fun startShowsPlayAndSettingsAfterTheEntrance() {
        val activity = launchGame()
        assertTrue(App.instance === activity.application)
        val start = activity.findViewById<View>(R.id.startButton)
        idle(1000)
        assertTrue(start.isEnabled)
        // A scale back at 1 shows that the entrance animation has ended within the 1000 ms.
        assertEquals(1f, start.scaleX)
        assertTrue(activity.findViewById<View>(R.id.settingsView).isEnabled)
        assertTrue(screenTexts(activity).contains(activity.getString(R.string.play)))
    }

    @Test
    fun nextGameIsOfferedFromTheSecondLaunchAndOpensItsStorePage() {
        val first = launchGame()
        assertEquals(View.GONE, first.findViewById<View>(R.id.nextGameButton).visibility)
        // The first launch hides the button; the second launch in the same test shows it.
        val second = launchGame()
        idle(1000)
        val next = second.findViewById<View>(R.id.nextGameButton)
        assertEquals(View.VISIBLE, next.visibility)
        next.tap()
        val intent = shadowOf(second).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // Only the fixed prefix of the store id is checked.
        assertTrue(intent.dataString!!.startsWith("market://details?id=ua.com.ex3m.a4pic_"))
    }

    @Test
    fun dailyBonusPaysFiftyAndTenPerExtraDayAndDoublesWithAnAd() {
        // Frames wait for the clock, so the dialog's timers and animations keep their real order.
        ShadowChoreographer.setPaused(true)
        lastVisit(3)
        val activity = launchGame()
        idle(600)
        // Three days since the last visit pays 50 + 10 × 2 = 70.
        assertTrue(screenTexts(activity).contains("+ 70"))
        // Collect is tapped only 3300 ms later, once its timer has let it through.
        idle(3300)
        activity.findViewById<View>(R.id.getCoins).tap(800)
        // 100 starting coins + 70.
        assertEquals(170, CoinsManager.get())
        assertFalse(screenTexts(activity).contains("+ 70"))
        // Paid today: the next start offers nothing.
        launchGame()
        idle(600)
        assertEquals(170, CoinsManager.get())

        // One day back pays 50, and the ad doubles it: 170 + 100 = 270.
        lastVisit(1)
        // Loaded before the launch, so the double offer has an ad to show.
        AdManager.loadRewardedAd(activity)
        idle()
        val again = launchGame()
        idle(1000)
        val collect = again.findViewById<View>(R.id.getCoins)
        again.findViewById<View>(R.id.getX2Container).tap(3500)
        assertEquals(270, CoinsManager.get())
        // Collect stays off once the double reward is chosen, even past its timer.
        assertFalse(collect.isEnabled)
    }

    @Test
    fun ratePromptComesAfter72HoursAndItsThreeAnswers() {
        val pref = App.pref
        // 73 hours back is past the 72-hour wait, so the prompt shows 1600 ms after launch.
        pref.put("Estimate time pref", System.currentTimeMillis() - 73 * 3600 * 1000L)
        val activity = launchGame()
        idle(1600)
        assertTrue(screenTexts(activity).contains(activity.getString(R.string.estimate_content)))
        // Close: asked again 72 hours from now.
        activity.findViewById<View>(R.id.close).tap(500)
        assertFalse(Estimate.isTime())
        assertFalse(Estimate.isNever())

        // 1L is a time long past, so the prompt shows again.
        pref.put("Estimate time pref", 1L)
        val rate = launchGame()
        idle(1600)
        rate.findViewById<View>(R.id.goTo).tap(500)
        // The rate answer opens the game's own store page and also stops all further prompts.
        assertEquals("market://details?id=my.game", shadowOf(rate).nextStartedActivity.dataString)
        assertTrue(Estimate.isNever())

        // never is reset so that the third answer starts from the same state as the others.
        pref.put("Estimate never pref", false)
        val never = launchGame()
        idle(1600)
        never.findViewById<View>(R.id.never).tap(500)
        assertTrue(Estimate.isNever())
        launchGame()
        idle(1600)
        assertFalse(screenTexts(never).contains(never.getString(R.string.estimate_content)))
    }

    @Test
    fun settingsChangeVibrationClearProgressAndOpenTheLanguages() {
        // Level 1 is stored first, so that clearing progress has something to put back to 0.
        LevelManager.nextLevel()
        val activity = launchGame()
        idle(1000)
        activity.findViewById<View>(R.id.settingsView).tap(1000)
        val texts = screenTexts(activity)
        assertTrue(texts.contains(activity.getString(R.string.vibration)))
        // The device speaks English here: Telegram and WhatsApp, no Viber.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.goToTelegramView).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.goToViberView).visibility)

        activity.findViewById<View>(R.id.vibrationCheckBox).tap()
        // Vibration starts on, and one tap turns it off.
        assertFalse(VibrationManager.isEnabled)

        activity.findViewById<View>(R.id.sharedView).tap(500)
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)

        activity.findViewById<View>(R.id.settingsView).tap(1000)
        activity.findViewById<View>(R.id.clearCacheView).tap(500)
        assertTrue(screenTexts(activity).contains(activity.getString(R.string.delete_cache)))
        // Confirming the delete_cache dialog puts the level back from 1 to 0.
        activity.findViewById<View>(R.id.confirm).tap()
        assertEquals(0, LevelManager.level)

        activity.findViewById<View>(R.id.settingsView).tap(1000)
        activity.findViewById<View>(R.id.languageView).tap(500)
        assertEquals(LocalActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun backClosesSettingsFirstThenLeaves() {
        val activity = launchGame()
        idle(1000)
        activity.findViewById<View>(R.id.settingsView).tap(1000)
        // The first back only closes the settings panel and leaves the activity running; the
        // second back finishes it.
        activity.onBackPressedDispatcher.onBackPressed()
        idle(500)
        assertFalse(screenTexts(activity).contains(activity.getString(R.string.vibration)))
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        idle(500)
        assertTrue(activity.isFinishing)
    }
}
