package ui.density

// Compose ui-unit's types under the names callers import from this package.

typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection
typealias Density = androidx.compose.ui.unit.Density
typealias Dp = androidx.compose.ui.unit.Dp
