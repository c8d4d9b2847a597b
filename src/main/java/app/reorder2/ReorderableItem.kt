package app.reorder2

/** The dashboard's widget entry; callers name ReorderableItems in the singular too. */
typealias ReorderableItem = ReorderableItems
