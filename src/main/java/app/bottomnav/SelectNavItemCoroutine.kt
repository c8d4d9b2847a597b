/*
 * Reports the chosen item to the click listener, then waits 150 ms on the main thread before
 * running MoveToIndexHandler with 0.
 */
package app.bottomnav

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.abs

internal class SelectNavItemCoroutine(
    private val isRtl: Boolean,
    private val index: Int,
    private val navView: CurvedBottomNavigation
) {
    fun run() {
        // When isRtl is false the index is mirrored: with 5 items, index 1 gives abs(5 - 1 - 1) =
        // 3, while a true isRtl passes it unchanged.
        val rtlIndex = if (isRtl) index
        else abs(navView.navBottomItemViews.size - index - 1)
        if (navView.navBottomItemViews.size > index) {
            val listener = navView.onMenuItemClickListener
            listener?.invoke(navView.menuItems[index], rtlIndex)
        }
        CoroutineScope(Dispatchers.Main).launch {
            ResetDelayCoroutine().run()
        }.invokeOnCompletion(MoveToIndexHandler(navView, 0))
    }
}
