package app.state

// Compose runtime's state types under the names callers import from this package.

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
typealias IntRequestState = runtime.IntRequestState
