/*
 * Reorders the dashboard menu for a drag from fromIndex to toIndex, then may scroll the list.
 * Nothing happens unless both indices fit within menuItems. The two entries trade positions only
 * when the source is Draggable and neither end is NonDraggable.
 */
package app.ui.lambdas

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.customize.CustomizeDashboardData
import app.customize.DashboardMenuState
import app.customize.MenuDragMode
import kotlinx.coroutines.CoroutineScope
import java.util.Objects

class MenuReorderSuspend(
    @JvmField val menuItems: MutableState<List<CustomizeDashboardData>>,
    @JvmField val fromIndex: Int,
    @JvmField val toIndex: Int,
    @JvmField val menuState: DashboardMenuState,
    @JvmField val listState: LazyListState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val menuList = menuState.menuList
        if (menuItems.value.size > fromIndex && menuItems.value.size > toIndex) {
            val menuItemType = menuItems.value[toIndex].data.item
            val fromItemType = menuItems.value[fromIndex].data.item
            val scrollModeJazz = menuItems.value[fromIndex].scrollManageNumberType
            val scrollModeNormal = MenuDragMode.NonDraggable
            Objects.toString(menuItemType)
            Objects.toString(fromItemType)
            if (menuItems.value[fromIndex].scrollManageNumberType == MenuDragMode.Draggable &&
                menuItems.value[toIndex].scrollManageNumberType != scrollModeNormal &&
                menuItems.value[fromIndex].scrollManageNumberType != scrollModeNormal) {
                // Swap the stored positions, then move the dragged entry into place.
                val swappedIndex = menuList[fromIndex].index
                // For stored indexes 2 and 5, the two entries end up with 5 and 2.
                menuList[fromIndex].index = menuList[toIndex].index
                menuList[toIndex].index = swappedIndex
                // For [A, B, C, D] with fromIndex 1 and toIndex 3, D is removed and inserted at 1,
                // giving [A, D, B, C].
                menuList.add(fromIndex, menuList.removeAt(toIndex))
                // Setting an empty list first makes the next assignment a change from the current
                // value, so readers of menuItems get the reordered list.
                menuItems.value = emptyList()
                menuItems.value = menuList
            }
            // This scroll check runs whether or not a swap happened.
            if (toIndex > fromIndex) {
                if (listState.firstVisibleItemIndex > 0) {
                    listState.scrollToItem(fromIndex, 0)}}
        }}
}
