/*
 * A one-argument callback that the bottom navigation runs in one of two ways, chosen by mode. Mode
 * 0 ignores its input and starts the owner's animatorSet. Any other mode treats the input as a
 * NavDestination, finds its index and selects that item with animation. Errors from the lookup or
 * the selection go to AnalyticsTracker, tagged by mode.
 */
package app.bottomnav

import app.analytics4.AnalyticsTracker

internal class MoveToIndexHandler(
    private val owner: CurvedBottomNavigation,
    private val mode: Int,
) : Function1<Any?, Unit> {
    override fun invoke(input: Any?) {
        when (mode) {
            0 -> {
                owner.animatorSet.start()
            }
            1 -> {
                // This cast sits outside the try, so an input that is not a NavDestination throws
                // without being tracked.
                val item = input as NavDestination
                try {
                    val findBestDevicePosition = owner.indexOfItem(item)
                    // An index of -1 means the destination is not one of the items, so nothing is
                    // selected.
                    if (findBestDevicePosition != -1) {
                        owner.selectItem(findBestDevicePosition, true, owner.navBottomItemViews)
                    }
                } catch (ex: Exception) {
                    AnalyticsTracker.instance.trackError(ex.toString(), "moveToIndex_")
                }
            }
            else -> {
                val item = input as NavDestination
                try {
                    val findBestDevicePosition = owner.indexOfItem(item)
                    if (findBestDevicePosition != -1) {
                        owner.selectItem(findBestDevicePosition, true, owner.navBottomItemViews)
                    }
                } catch (ex: Exception) {
                    AnalyticsTracker.instance.trackError(ex.toString(), "moveToIndexUr")
                }
            }
        }
    }
}
