/*
 * One dashboard card: a mutable sort index, its id, item and drag mode.
 */
package app.customize

import app.reorder2.ReorderableItem

data class CustomizeDashboardData(
    var index: Int,
    val id: String,
    val data: ReorderableItem,
    val scrollManageNumberType: MenuDragMode
)
