/*
 * Sets the item view's hidden flag as soon as an animator it listens to starts, in either mode.
 * End and cancel leave the flag as it is.
 */
package app.bottomnav

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class NavItemAnimatorListener(
    private val itemView: BottomNavItemView,
    private val mode: Int,
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        when (mode) {
            0 -> {
                itemView.hidden = true
            }
            else -> {
                itemView.hidden = true
            }
        }
    }
}
