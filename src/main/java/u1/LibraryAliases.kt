package u1

// compose ui focus under its R8 names (u1 = androidx.compose.ui.focus).

typealias i_2 = androidx.compose.ui.focus.FocusManager
