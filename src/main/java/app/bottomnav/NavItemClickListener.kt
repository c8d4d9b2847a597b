/*
 * Click handler that selects a fixed item index on the owner, with or without animation as set
 * when it is built.
 */
package app.bottomnav

import android.view.View

internal class NavItemClickListener(
    private val owner: CurvedBottomNavigation,
    private val index: Int,
    private val animate: Boolean,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.selectItem(index, animate, owner.navBottomItemViews)
    }
}
