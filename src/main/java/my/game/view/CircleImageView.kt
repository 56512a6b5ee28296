/*
 * Takes the de.hdodenhof circular image view as is, under this package.
 */
package my.game.view

import android.content.Context
import android.util.AttributeSet

class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : de.hdodenhof.circleimageview.CircleImageView(context, attrs)
