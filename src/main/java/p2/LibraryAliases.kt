package p2

import androidx.compose.ui.platform.SoftwareKeyboardController

// Compose ui platform under its R8 names (p2 = androidx.compose.ui.platform). A caller that uses a minified member
// imports p2.*.

typealias c3_2 = SoftwareKeyboardController
typealias t1_2 = SoftwareKeyboardController

/** SoftwareKeyboardController.hide. */
fun SoftwareKeyboardController.a() = hide()
