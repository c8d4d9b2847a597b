package app.focus

// Compose's FocusManager under the names the callers import (invented package; i_2 is its R8 name).
typealias i_2 = androidx.compose.ui.focus.FocusManager
typealias Controller = androidx.compose.ui.focus.FocusManager
