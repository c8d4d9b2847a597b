package d3

import androidx.compose.ui.text.font.FontWeight

// Compose text's FontWeight under its R8 name (d3 = androidx.compose.ui.text.font). The companion's weights are
// named from the Nexa font family (nexa_light G, nexa_regular H, nexa_book I, nexa_bold K, nexa_black L, as in
// theme/TypeKt.kt), J the heavier weight of a selected value, C the weight (W600) from which bold is synthesized.

typealias u_2 = FontWeight

val FontWeight.Companion.C: FontWeight get() = W600
val FontWeight.Companion.G: FontWeight get() = Light
val FontWeight.Companion.H: FontWeight get() = Normal
val FontWeight.Companion.I: FontWeight get() = Medium
val FontWeight.Companion.J: FontWeight get() = Bold
val FontWeight.Companion.K: FontWeight get() = ExtraBold
val FontWeight.Companion.L: FontWeight get() = Black
