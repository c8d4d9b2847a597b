package app.focus

// Compose's FocusManager under the name the callers import (invented package).
typealias Controller = androidx.compose.ui.focus.FocusManager
