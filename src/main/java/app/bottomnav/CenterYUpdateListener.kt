/*
 * On every animation frame, copies the animator's "CENTER_Y" value into the owner's fabCurrentY
 * and redraws the owner; both modes take this same path.
 */
package app.bottomnav

import android.animation.ValueAnimator

internal class CenterYUpdateListener(
    private val owner: CurvedBottomNavigation,
    private val mode: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mode) {
            0 -> {
                // The cast throws if the animator has no float value named CENTER_Y.
                owner.fabCurrentY = animator.getAnimatedValue("CENTER_Y") as Float
                owner.invalidate()
            }
            else -> {
                owner.fabCurrentY = animator.getAnimatedValue("CENTER_Y") as Float
                owner.invalidate()
            }
        }
    }
}
