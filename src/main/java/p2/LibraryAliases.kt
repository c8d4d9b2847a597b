package p2

import androidx.compose.ui.platform.SoftwareKeyboardController

// Compose ui platform under its R8 names (p2 = androidx.compose.ui.platform). A caller that uses a minified member
// imports p2.*.

/** SoftwareKeyboardController.hide. */
fun SoftwareKeyboardController.a() = hide()

/** CompositionLocalsKt (ui platform) under its R8 name: h = LocalDensity, n = LocalLayoutDirection. */
object s1_2 {
    @JvmField val h: androidx.compose.runtime.ProvidableCompositionLocal<androidx.compose.ui.unit.Density> =
        androidx.compose.ui.platform.LocalDensity
    @JvmField val n: androidx.compose.runtime.ProvidableCompositionLocal<androidx.compose.ui.unit.LayoutDirection> =
        androidx.compose.ui.platform.LocalLayoutDirection
}
