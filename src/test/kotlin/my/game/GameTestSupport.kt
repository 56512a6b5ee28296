package my.game

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import my.game.activity.StartActivity
import my.game.activity.TaskActivity
import my.game.manager.TaskManager
import my.game.view.InputsLayout
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Runs the main looper for the given time: animations, delays and posted work. */
fun idle(ms: Long = 0) {
    // idleFor advances the paused clock, so work delayed by up to ms runs. With 0, only work
    // already due runs.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}

fun View.tap(ms: Long = 0) {
    // performClick runs the listener at once. The idle afterwards lets animations started by the
    // click play out.
    performClick()
    idle(ms)
}

/** The launcher activity that the manifest names, started as Android starts it. */
fun launchGame(): StartActivity {
    val app = RuntimeEnvironment.getApplication()
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<Activity>
    // The cast fails if the launcher named in the manifest is not StartActivity.
    return Robolectric.buildActivity(type, intent).setup().get() as StartActivity
}

/** Starts the activity that the given one asked for last. */
fun <T : Activity> follow(from: Activity, type: Class<T>): ActivityController<T> {
    // nextStartedActivity removes the intent it returns, so each started activity can be followed
    // only once.
    val intent: Intent = shadowOf(from).nextStartedActivity!!
    check(intent.component!!.className == type.name) { "started ${intent.component}" }
    return Robolectric.buildActivity(type, intent).setup()
}

/** From the start screen, the play button opens the task screen. */
fun playFromStart(): ActivityController<TaskActivity> {
    val start = launchGame()
    idle(1000)
    start.findViewById<View>(R.id.startButton).tap(400)
    val task = follow(start, TaskActivity::class.java)
    idle(1000)
    return task
}

/** The visible texts under a view. */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    // Blank texts are kept, so positions in the list match the visible TextViews.
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

fun screenTexts(activity: Activity) = texts(activity.window.decorView)

/** Taps the pool letters that spell the given text (the pool must hold them). */
fun type(inputs: InputsLayout, text: String) {
    for (char in text.uppercase()) {
        // This takes the first visible button with the letter. Tapped buttons hide, so a repeated
        // letter uses the next copy. It throws if no button matches.
        val button = buttons(inputs).first { it.visibility == View.VISIBLE && it.text.toString() == char.toString() }
        button.tap()
    }
}

fun buttons(inputs: InputsLayout): List<TextView> =
    (0 until inputs.childCount).flatMap { row ->
        val line = inputs.getChildAt(row) as ViewGroup
        (0 until line.childCount).map { line.getChildAt(it) as TextView }
    }

fun slots(letters: ViewGroup): String =
    (0 until letters.childCount).joinToString("") { (letters.getChildAt(it) as TextView).text.ifEmpty { "_" } }

/**
 * The word is uppercased to match the button and slot texts.
 */
fun word() = TaskManager.currentWord.uppercase()
