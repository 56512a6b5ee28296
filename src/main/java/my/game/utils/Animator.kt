/*
 * Extension functions that animate a View's alpha, scale or translation. The simple ones set the
 * start value at once, then start a ViewPropertyAnimator toward the final value after the given
 * delay. The Show and Hide helpers fix the endpoints at 0 and 1. The pulse and shake helpers
 * instead drive scale or translationX through several keyframes with a ValueAnimator.
 */
package my.game.utils

import android.animation.ValueAnimator
import android.view.View

/**
 * The start value applies immediately, so animAlphaShow(300, 200) makes the view transparent at
 * once, then fades it in between 300 and 500 ms.
 */
fun View.animAlpha(startValue: Float, finalValue: Float, delay: Long, duration: Long) {
    alpha = startValue
    animate().alpha(finalValue).setStartDelay(delay).setDuration(duration).start()
}

fun View.animScaleX(startValue: Float, finalValue: Float, delay: Long, duration: Long) {
    scaleX = startValue
    animate().scaleX(finalValue).setStartDelay(delay).setDuration(duration).start()
}

fun View.animScaleY(startValue: Float, finalValue: Float, delay: Long, duration: Long) {
    scaleY = startValue
    animate().scaleY(finalValue).setStartDelay(delay).setDuration(duration).start()
}

fun View.animScale(startValue: Float, finalValue: Float, delay: Long, duration: Long) {
    scaleX = startValue
    scaleY = startValue
    animate()
        .scaleX(finalValue)
        .scaleY(finalValue)
        .setStartDelay(delay)
        .setDuration(duration)
        .start()
}

fun View.animTranslationX(startValue: Float, finalValue: Float, delay: Long, duration: Long) {
    translationX = startValue
    animate().translationX(finalValue).setStartDelay(delay).setDuration(duration).start()
}

fun View.animTranslationY(startValue: Float, finalValue: Float, delay: Long, duration: Long) {
    translationY = startValue
    animate().translationY(finalValue).setStartDelay(delay).setDuration(duration).start()
}

fun View.animAlphaShow(delay: Long, duration: Long) {
    animAlpha(0f, 1f, delay, duration)
}

fun View.animAlphaHide(delay: Long, duration: Long) {
    animAlpha(1f, 0f, delay, duration)
}

fun View.animScaleShow(delay: Long, duration: Long) {
    animScale(0f, 1f, delay, duration)
}

fun View.animScaleHide(delay: Long, duration: Long) {
    animScale(1f, 0f, delay, duration)
}

/**
 * Keyframes are spread evenly over the duration: with 300 ms the view grows to 1.2 in about 100
 * ms, holds there, then shrinks back to 1.
 */
fun View.animScalePulse(delay: Long, duration: Long) {
    ValueAnimator.ofFloat(1f, 1.2f, 1.2f, 1f).apply {
        addUpdateListener {
            val floatValue = it.animatedValue as Float
            this@animScalePulse.scaleX = floatValue
            this@animScalePulse.scaleY = floatValue
        }
        startDelay = delay
        this.duration = duration
    }.start()
}

/**
 * After a fixed 100 ms delay, the scale climbs from 0 past 1.2 and settles at 1 within 200 ms, a
 * pop-in with overshoot; animScalePulseHide runs the mirror path down to 0.
 */
fun View.animScalePulseShow() {
    ValueAnimator.ofFloat(0f, 0.6f, 1.2f, 1f).apply {
        addUpdateListener {
            val floatValue = it.animatedValue as Float
            this@animScalePulseShow.scaleX = floatValue
            this@animScalePulseShow.scaleY = floatValue
        }
        startDelay = 100
        duration = 200
    }.start()
}

fun View.animScalePulseHide() {
    ValueAnimator.ofFloat(1f, 1.2f, 0.6f, 0f).apply {
        addUpdateListener {
            val floatValue = it.animatedValue as Float
            this@animScalePulseHide.scaleX = floatValue
            this@animScalePulseHide.scaleY = floatValue
        }
        startDelay = 100
        duration = 200
    }.start()
}

/**
 * Shakes the view sideways: 20 pixels left, back, 20 right, back, each leg about 50 ms, ending at
 * translationX 0.
 */
fun View.animNegative() {
    ValueAnimator.ofFloat(0f, -20f, 0f, 20f, 0f).apply {
        addUpdateListener {
            val value = it.animatedValue as Float
            translationX = value
        }
        duration = 200
    }.start()
}
