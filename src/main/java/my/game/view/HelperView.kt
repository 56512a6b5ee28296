package my.game.view

import android.content.Context
import android.util.AttributeSet

/**
 * Hint button; its text and icon come from the layout.
 */
class HelperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : OutlineButton(context, attrs)
