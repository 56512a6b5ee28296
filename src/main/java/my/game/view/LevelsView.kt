/*
 * Reads LevelManager.level at construction and on notifyData; nothing refreshes the text on its
 * own.
 */
package my.game.view

import android.content.Context
import android.util.AttributeSet
import my.game.R
import my.game.manager.LevelManager

/**
 * Level number in the task header, counted from 1.
 */
class LevelsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : OutlineTextView(context, attrs) {

    init {
        notifyData()
    }

    fun notifyData() {
        // Stored index 0 shows as 1.
        text = context.getString(R.string.level) + " " + (LevelManager.level + 1)
    }
}
