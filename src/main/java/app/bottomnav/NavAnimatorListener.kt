package app.bottomnav

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

// mode 0: clears the item views' animation flag, 1: stores the selected index as previous,
// any other value: clears the navigation's animation flag
internal class NavAnimatorListener(
    private val navView: CurvedBottomNavigation,
    private val mode: Int
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        when (mode) {
            0 -> navView.navBottomItemViews.forEach { item -> item.hidden = false }
            1 -> {
                navView.previousIndex = navView.selectedIndex
            }
            else -> navView.isAnimating = false
        }
    }

    /**
     * Only mode 0 clears flags on cancel. Otherwise a cancelled animation leaves previousIndex
     * unchanged and the navigation's animation flag set.
     */
    override fun onAnimationCancel(animation: Animator) {
        when (mode) {
            0 -> navView.navBottomItemViews.forEach { item -> item.hidden = false }
            else -> super.onAnimationCancel(animation)
        }
    }
}
