/*
 * Hides one navigation item view after an animation ends, by making the view at itemIndex
 * invisible.
 */
package app.bottomnav

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

internal class HideItemListener(
    private val navView: CurvedBottomNavigation,
    private val itemIndex: Int
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // The size check skips the hide when itemIndex is past the current item list, instead of
        // throwing.
        if (navView.navBottomItemViews.size > itemIndex) {
            navView.navBottomItemViews[itemIndex].visibility = View.INVISIBLE
        }
    }
}
