package l3

// Compose ui-unit under its R8 names (l3 = androidx.compose.ui.unit).

/** The Density a shape's outline, a layout and a drawing read their px / dp conversions from. */
typealias c_2 = androidx.compose.ui.unit.Density
