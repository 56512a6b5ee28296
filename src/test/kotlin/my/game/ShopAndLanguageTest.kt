package my.game

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.google.android.gms.ads.rewarded.RewardedAd
import my.game.activity.BillingActivity
import my.game.activity.LocalActivity
import my.game.data.getDeList
import my.game.data.getEnList
import my.game.data.getEsList
import my.game.data.getFrList
import my.game.data.getRuList
import my.game.enums.Language
import my.game.manager.CoinsManager
import my.game.manager.LocaleManager
import my.game.manager.TaskManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShopAndLanguageTest {

    /**
     * Tapping the coin counter asks for BillingActivity, and follow starts it from the recorded
     * intent. The task is returned as well, so that a result can be fed back to it.
     */
    private fun openShop(): Pair<Activity, BillingActivity> {
        val task = playFromStart().get()
        task.findViewById<View>(R.id.coinsView).tap(900)
        val shop = follow(task, BillingActivity::class.java).get()
        idle(500)
        return task to shop
    }

    @Test
    fun shopVideoGivesHundredCoinsAndTheCounterFollows() {
        // Loaded before the shop opens, so the video button starts enabled.
        AdManager.loadRewardedAd(App.instance)
        val (task, shop) = openShop()
        val video = shop.findViewById<View>(R.id.adView)
        assertTrue(video.isEnabled)
        // Closed before the reward: nothing is paid, and a fresh ad brings the button back.
        RewardedAd.closeNextBeforeReward()
        video.tap(600)
        // Still the starting 100, because the early close paid nothing.
        assertEquals(100, CoinsManager.get())
        assertTrue(video.isEnabled)
        video.tap(600)
        // 100 + 100 from the watched video.
        assertEquals(200, CoinsManager.get())
        assertTrue(shop.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(shop).resultCode)
        // Robolectric does not hand a finished activity's result back to its caller, so the test
        // delivers RESULT_OK itself; after that the counter reads 200.
        shadowOf(task).receiveResult(shadowOf(task).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        idle(1100)
        assertEquals("200", task.findViewById<TextView>(R.id.coinsView).text)
    }

    @Test
    fun purchaseAnswersUnpaidUnlessATestLetsItThrough() {
        val (_, shop) = openShop()
        val item = shop.findViewById<View>(R.id.billingView1)
        assertTrue(item.isEnabled)
        assertTrue(texts(item).contains("0,99 €"))
        item.tap()
        assertTrue(screenTexts(shop).contains(shop.getString(R.string.payment_failed)))
        assertEquals(100, CoinsManager.get())

        BillingClient.allowNextPurchase()
        shop.findViewById<View>(R.id.billingView2).tap(600)
        // 100 + 500.
        assertEquals(600, CoinsManager.get())
        assertTrue(shop.isFinishing)

        // Paid as the shop closes: the closed shop is sent nothing, the next one delivers it.
        BillingClient.allowNextPurchase()
        val closing = Robolectric.buildActivity(BillingActivity::class.java).setup()
        idle()
        // The purchase is started directly, and the activity is destroyed before idle can run the
        // posted answer.
        closing.get().myBillingProcessor.purchase(SkuDetails(BuildConfig.BILLING_150_ID, "0,99 €"))
        closing.pause().stop().destroy()
        idle(600)
        assertEquals(600, CoinsManager.get())
        Robolectric.buildActivity(BillingActivity::class.java).setup()
        idle(600)
        assertEquals(750, CoinsManager.get())
    }

    @Test
    fun chosenLanguageIsStoredAndSwitchesTheWordList() {
        val start = launchGame()
        idle(1000)
        start.findViewById<View>(R.id.settingsView).tap(1000)
        start.findViewById<View>(R.id.languageView).tap(500)
        val local = follow(start, LocalActivity::class.java).get()
        val recycler = local.findViewById<RecyclerView>(R.id.recycler_view)
        // RecyclerView makes its rows only during layout; 2000 pixels is tall enough for a row per
        // language.
        recycler.measure(0, 0)
        recycler.layout(0, 0, 480, 2000)
        val titles = (0 until recycler.childCount).map { (recycler.getChildAt(it).findViewById<TextView>(R.id.button)).text.toString() }
        assertEquals(Language.entries.map { it.title }, titles)

        // The rows follow enum order, as checked just above, so the ordinal picks the Russian row.
        recycler.getChildAt(Language.Ru.ordinal).findViewById<View>(R.id.button).tap()
        assertEquals(Language.Ru, LocaleManager.language)
        // The level is still 0, so the current word is the first word of the Russian list.
        assertEquals(getRuList()[0].word, TaskManager.currentWord)
        for (words in listOf(getDeList(), getEnList(), getEsList(), getFrList(), getRuList())) {
            assertTrue(words.none { it.word.isEmpty() })
        }
        assertTrue(local.isFinishing)
        assertTrue(start.isDestroyed)
    }
}
