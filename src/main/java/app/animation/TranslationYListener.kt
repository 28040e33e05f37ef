/*
 * Moves the layout vertically with a ValueAnimator: each frame sets translationY to the animated
 * value, which must be a Float; a null layout throws.
 */
package app.animation

import android.animation.ValueAnimator
import android.widget.LinearLayout

class TranslationYListener(private val layout: LinearLayout?) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        layout!!.translationY = animator.animatedValue as Float
    }
}
