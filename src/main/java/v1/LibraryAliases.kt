package v1

// Compose ui-geometry under its R8 names (v1 = androidx.compose.ui.geometry): a = Offset, b = Rect.

typealias a_2 = androidx.compose.ui.geometry.Offset
typealias b_2 = androidx.compose.ui.geometry.Rect
