package app.state

// Compose runtime's state types under the names callers import from this package.

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
typealias IntRequestState = runtime.IntRequestState

/** material3's modal bottom sheet state (hide / show are z0's b / e). */
typealias Repository = androidx.compose.material3.SheetState
