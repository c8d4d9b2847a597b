/*
 * Drives the curved indicator's move across the bar, one animation frame at a time. Each frame
 * reshapes the path, moves the fab's center and turns elapsed time into a count of items passed.
 * Passed items are shown again. The item at this listener's targetIndex fades out, and
 * NavItemAnimatorListener marks it hidden. The item at the owner's targetIndex fades and slides
 * when the count is one item away from it, and also on the final step when animationType is 1.
 */
package app.bottomnav

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import kotlin.math.abs

internal class NavIndicatorAnimationListener(
    private val animator: ValueAnimator,
    private val owner: CurvedBottomNavigation,
    private val offset: Int,
    private val duration: Long,
    private val interval: Long,
    private val reverse: Boolean,
    private val targetIndex: Int,
    private val itemDuration: Long,
    private val animationType: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Reads the animated OFFSET value from the stored animator rather than from the frame's
        // parameter, and passes it along with this listener's fixed offset.
        owner.updatePath(animator.getAnimatedValue("OFFSET") as Int, offset)
        owner.invalidate()
        // Setting fabCenterX after invalidate still reaches the coming draw, because invalidate
        // only schedules one.
        owner.fabCenterX = animator.getAnimatedValue("CENTER_X") as Float

        // Number of items the indicator has passed so far
        val index = (((animation.animatedFraction * duration) + interval.toFloat()) / interval.toFloat()).toInt()
        // For example, with duration 300, interval 100 and fraction 0.5, index is (150+100)/100 =
        // 2. If the owner's targetIndex is 4 and reverse is false, the count lands on item 2.
        val calculatedIndex = if (reverse) owner.targetIndex + index else owner.targetIndex - index
        // The count has moved past this listener's targetIndex: above it when reverse is set,
        // below it otherwise. This frame then has nothing to do.
        if ((reverse && calculatedIndex > targetIndex) || (!reverse && calculatedIndex < targetIndex)) {
            return
        }

        // Final step: the destination item fades out over itemDuration.
        if (calculatedIndex == targetIndex) {
            if (owner.navBottomItemViews.size > targetIndex) {
                val itemView = owner.navBottomItemViews[targetIndex]
                // Skipping hidden items keeps later frames with the same count from restarting the
                // fade, because NavItemAnimatorListener sets hidden as soon as the fade starts.
                if (!itemView.hidden) {
                    val fadeOutAnimator = ObjectAnimator.ofFloat(itemView, "alpha", 1f, 0f).apply {
                        this.duration = itemDuration
                        addListener(NavItemAnimatorListener(itemView, 0))
                        interpolator = DecelerateInterpolator()
                    }
                    fadeOutAnimator.start()
                }
            }

            // Only animation type 1 also fades and slides the owner's targetIndex item on the
            // final step.
            if (animationType == 1) {
                if (owner.navBottomItemViews.size > owner.targetIndex) {
                    val itemView = owner.navBottomItemViews[owner.targetIndex]
                    if (!itemView.hidden) {
                        val fadeInSlideAnimator = itemView.createFadeSlideAnimator(duration)
                        fadeInSlideAnimator.interpolator = DecelerateInterpolator()
                        fadeInSlideAnimator.start()
                    }
                }
            }
        } else if (abs(calculatedIndex - owner.targetIndex) == 1) {
            // The count is one item away from the owner's targetIndex: that item fades and slides,
            // and the passed item is shown.
            if (owner.navBottomItemViews.size > owner.targetIndex) {
                val itemView = owner.navBottomItemViews[owner.targetIndex]
                if (!itemView.hidden) {
                    val fadeInSlideAnimator = itemView.createFadeSlideAnimator(duration)
                    fadeInSlideAnimator.interpolator = DecelerateInterpolator()
                    fadeInSlideAnimator.start()
                }
            }

            if (owner.navBottomItemViews.size > calculatedIndex) {
                owner.navBottomItemViews[calculatedIndex].showWithAnimation(duration, itemDuration)
            }
        } else if (owner.navBottomItemViews.size > calculatedIndex) {
            // Any other passed item within the list is simply shown again.
            owner.navBottomItemViews[calculatedIndex].showWithAnimation(duration, itemDuration)
        }
    }
}
