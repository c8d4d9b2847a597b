package lists

import androidx.compose.foundation.lazy.LazyListState

/** Compose's LazyListState (the scroll state of a lazy list) under the name the list callers use. */
typealias FieldState = LazyListState
