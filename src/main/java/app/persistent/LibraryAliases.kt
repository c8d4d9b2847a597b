package app.persistent

/** A Compose boolean state (the sheet-visible flag) under the name these callers import. */
typealias MutableFlag = androidx.compose.runtime.MutableState<Boolean>
