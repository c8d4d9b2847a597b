package p3

// Compose UI's window package under its R8 name (p3 = androidx.compose.ui.window).

typealias o_2 = androidx.compose.ui.window.DialogProperties
typealias w_2 = androidx.compose.ui.window.SecureFlagPolicy
