package l3

// Compose ui-unit under its R8 names (l3 = androidx.compose.ui.unit).

typealias f_2 = androidx.compose.ui.unit.Dp
typealias m_2 = androidx.compose.ui.unit.LayoutDirection
