/*
 * Plays the task screen as it is reached from the start button and checks its rules. These are
 * answer rewards, wrong answers, hints and their costs, the coin shortfall dialog, full-screen
 * pictures, saved progress, the last level, tenth-level rewards and interstitial timing. The
 * answer is always read from TaskManager through word(), and letters are entered by tapping the
 * pool with type. slots shows each empty answer place as "_". Coins start at 100, so each balance
 * is a sum from there.
 */
package my.game

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import my.game.activity.BillingActivity
import my.game.activity.TaskActivity
import my.game.data.list
import my.game.manager.CoinsManager
import my.game.manager.LevelManager
import my.game.view.InputsLayout
import my.game.view.LettersLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class TaskScreenTest {

    /**
     * Shorthands for the answer row and the letter pool of the current task.
     */
    private val TaskActivity.letters get() = findViewById<LettersLayout>(R.id.lettersLayout)
    private val TaskActivity.inputs get() = findViewById<InputsLayout>(R.id.inputsLayout)

    /**
     * Levels count from 0 here: 9 is the tenth level, and list.size - 1 is the last word.
     */
    private fun atLevel(level: Int) = App.pref.put("Level pref", level)

    @Test
    fun rightAnswerPaysFiftyAndStartsTheNextLevel() {
        val task = playFromStart().get()
        val header = texts(task.findViewById(R.id.headerLayout))
        // Stored level 0 shows as "Level 1", and 100 is the starting balance.
        assertEquals(listOf("100", task.getString(R.string.level) + " 1"), header)
        val grid = task.findViewById<ViewGroup>(R.id.imageGridView)
        // The grid is two rows of two pictures, and all four must have an image.
        val pictures = (0 until 2).flatMap { row ->
            val line = grid.getChildAt(row) as ViewGroup
            (0 until 2).map { (line.getChildAt(it) as ImageView).drawable }
        }
        assertEquals(4, pictures.count { it != null })

        type(task.inputs, word())
        idle(100)
        // A right answer shows the reward of 50 within 100 ms.
        assertTrue(screenTexts(task).contains("+ 50"))
        idle(1000)
        val x2 = task.findViewById<View>(R.id.getX2Coins)
        task.findViewById<View>(R.id.getCoins).tap(1500)
        // 100 + 50. Collecting also turns off the double offer and moves on to level 1, with
        // list[1] as the new word.
        assertEquals(150, CoinsManager.get())
        assertFalse(x2.isEnabled)
        assertEquals(1, LevelManager.level)
        assertEquals(list[1].word.uppercase(), word())
        assertEquals("_".repeat(word().length), slots(task.letters))
        assertTrue(texts(task.findViewById(R.id.headerLayout)).contains(task.getString(R.string.level) + " 2"))
    }

    @Test
    fun wrongAnswerVibratesAndClearsTheLastLetter() {
        val task = playFromStart().get()
        val answer = word()
        // Rotating the answer by one letter, for example "BALL" to "ALLB", gives a wrong answer
        // made from the same letters, so the pool holds them all.
        val wrong = answer.drop(1) + answer.first()
        val typed = if (wrong != answer) wrong else answer.reversed()
        type(task.inputs, typed)
        assertEquals(typed, slots(task.letters))
        assertTrue(shadowOf(task.getSystemService(android.os.Vibrator::class.java)).isVibrating)
        idle(400)
        // After 400 ms only the last letter is taken back, so "ALLB" becomes "ALL_", and the level
        // stays 0.
        assertEquals(typed.dropLast(1) + "_", slots(task.letters))
        assertEquals(0, LevelManager.level)
    }

    @Test
    fun hintsRevealALetterAndRemoveTheExtrasForCoins() {
        val task = playFromStart().get()
        val answer = word()
        // The first hint costs 20 (100 to 80) and fills the first slot.
        task.findViewById<View>(R.id.helpView1).tap(400)
        assertEquals(answer.first() + "_".repeat(answer.length - 1), slots(task.letters))
        assertEquals(80, CoinsManager.get())
        assertEquals("80", task.findViewById<android.widget.TextView>(R.id.coinsView).text)
        // A revealed letter stays when tapped.
        task.letters.getChildAt(0).tap()
        assertEquals(answer.first().toString(), slots(task.letters).take(1))

        // The second hint costs 30 (80 to 50) and hides every pool letter that is not in the rest
        // of the answer.
        task.findViewById<View>(R.id.helpView2).tap(400)
        assertEquals(50, CoinsManager.get())
        val pool = buttons(task.inputs).filter { it.visibility == View.VISIBLE }.joinToString("") { it.text }
        // Both sides are sorted, so only the letters count, not their order.
        assertEquals(answer.drop(1).toList().sorted(), pool.toList().sorted())

        // A hint that fills the last slot completes the word.
        type(task.inputs, answer.drop(1).dropLast(1))
        // All letters but the first and the last are typed, so this hint fills the one slot left.
        task.findViewById<View>(R.id.helpView1).tap(400)
        assertEquals(answer, slots(task.letters))
        assertTrue(screenTexts(task).contains("+ 50"))
    }

    @Test
    fun hintWithoutCoinsOffersTheShopAndBackClosesItFirst() {
        // 100 − 90 = 10 coins, fewer than the hint's 20, so the hint changes nothing and opens the
        // not_enough_coins dialog instead.
        CoinsManager.minus(90)
        val task = playFromStart().get()
        task.findViewById<View>(R.id.helpView1).tap(400)
        assertEquals(10, CoinsManager.get())
        assertEquals("_".repeat(word().length), slots(task.letters))
        assertTrue(screenTexts(task).contains(task.getString(R.string.not_enough_coins)))

        // Back closes the dialog first and leaves the screen open.
        task.onBackPressedDispatcher.onBackPressed()
        idle()
        assertFalse(screenTexts(task).contains(task.getString(R.string.not_enough_coins)))
        assertFalse(task.isFinishing)

        task.findViewById<View>(R.id.helpView2).tap(400)
        // Confirm in the shortfall dialog, reached here through the second hint, starts the shop.
        task.findViewById<View>(R.id.confirm).tap(1000)
        follow(task, BillingActivity::class.java)

        // With no dialog left, back leaves the task screen.
        task.onBackPressedDispatcher.onBackPressed()
        idle(900)
        assertTrue(task.isFinishing)
    }

    @Test
    fun tappedPictureOpensFullScreenAndClosesAgain() {
        val task = playFromStart().get()
        val content = task.findViewById<ViewGroup>(android.R.id.content)
        val grid = task.findViewById<ViewGroup>(R.id.imageGridView)
        (grid.getChildAt(0) as ViewGroup).getChildAt(0).tap()
        // The full-screen picture is added as the last child of the content view. Tapping it
        // removes it, which leaves the one layout child.
        val full = content.getChildAt(content.childCount - 1) as ImageView
        assertNotNull(full.drawable)
        full.tap()
        assertEquals(1, content.childCount)
    }

    @Test
    fun halfSolvedLevelComesBackAfterTheScreenIsLeft() {
        val controller = playFromStart()
        // Two letters are typed, and then the screen is left and destroyed.
        val half = word().take(2)
        type(controller.get().inputs, half)
        controller.get().onBackPressedDispatcher.onBackPressed()
        idle(900)
        controller.pause().stop().destroy()

        val again = playFromStart().get()
        // The new screen shows the same two letters, and its pool has two fewer visible buttons.
        assertEquals(half + "_".repeat(word().length - 2), slots(again.letters))
        val pool = buttons(again.inputs).count { it.visibility == View.VISIBLE }
        assertEquals(buttons(again.inputs).size - 2, pool)
    }

    @Test
    fun endOfTheListShowsTheFinalDialog() {
        // The stored level of the last word in list.
        atLevel(list.size - 1)
        val task = playFromStart().get()
        type(task.inputs, word())
        idle(1100)
        task.findViewById<View>(R.id.getCoins).tap(1500)
        // Collecting the reward on the last word shows the final dialog instead of a next level.
        assertTrue(screenTexts(task).contains(task.getString(R.string.you_finished_the_game)))
        idle(3000)
        task.findViewById<View>(R.id.moreGamesButton).tap()
        // Only the developer-page prefix is checked.
        assertTrue(shadowOf(task).nextStartedActivity.dataString!!.startsWith("market://developer"))
        task.findViewById<View>(R.id.exitButton).tap(600)
        assertTrue(task.isFinishing)
    }

    @Test
    fun everyTenthLevelPaysHundredAndX2DoublesIt() {
        // Frames wait for the clock, so the dialog's timers and animations keep their real order.
        ShadowChoreographer.setPaused(true)
        // Stored level 9 is the tenth level, which pays 100 instead of 50.
        atLevel(9)
        AdManager.loadRewardedAd(App.instance)
        val task = playFromStart().get()
        type(task.inputs, word())
        idle(100)
        assertTrue(screenTexts(task).contains("+ 100"))
        idle(500)
        val collect = task.findViewById<View>(R.id.getCoins)
        task.findViewById<View>(R.id.getX2Coins).tap(2000)
        // 100 + 100 doubled = 300, and the level moves on to 10.
        assertEquals(300, CoinsManager.get())
        // Chosen before collect's timer, the double reward keeps collect off past it.
        assertFalse(collect.isEnabled)
        assertEquals(10, LevelManager.level)
        // Chosen once collect is on, the double reward turns it off.
        type(task.inputs, word())
        idle(100)
        // Level 10 pays the usual 50.
        assertTrue(screenTexts(task).contains("+ 50"))
        idle(1000)
        task.findViewById<View>(R.id.getX2Coins).tap(100)
        assertFalse(collect.isEnabled)
        idle(1000)
        // 300 + 50 doubled = 400 once the wait is over.
        assertEquals(400, CoinsManager.get())
    }

    @Test
    fun interstitialShowsFromLevelSixOnEvenLevelsAndOnEveryLevelAfterFifty() {
        // Each pair is a stored level and whether the interstitial is expected: 5 and 7 no, 6 and
        // 51 yes.
        for ((level, shown) in listOf(5 to false, 6 to true, 7 to false, 51 to true)) {
            atLevel(level)
            AdManager.loadInterstitialAd(App.instance)
            idle()
            // The loaded ad is taken before play, and the test reads a set
            // fullScreenContentCallback as the ad having been shown.
            val ad = AdManager.interstitialAdLiveData.value!!
            val task = playFromStart().get()
            type(task.inputs, word())
            assertEquals("level $level", shown, ad.fullScreenContentCallback != null)
            idle(100)
            // The result comes after the ad, or at once without one.
            assertTrue(screenTexts(task).contains("+ 50"))
            // Nothing has been collected yet, so the level has not moved on to level + 1.
            assertNotEquals(level + 1, LevelManager.level)
        }
    }
}
