/*
 * Holds a mutable index, an ItemType and four nullable widget fields, and only index can change.
 */
package app.reorder2

import app.dto.dashboard.GetWidgetListItemResponse

data class ReorderableItems(
    var index: Int,
    val item: ItemType,
    val model: GetWidgetListItemResponse?,
    val identifier: String?,
    val widgetID: String?,
    val widgetTitle: String?
)
