package text

/** Compose's TextStyle under the name the callers import (Java callers import androidx.compose.ui.text.TextStyle). */
typealias TextStyle = androidx.compose.ui.text.TextStyle
