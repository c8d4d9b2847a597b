package state

// Compose runtime's state types and helpers under the names callers import from this package.

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
typealias MutableState2 = androidx.compose.runtime.MutableState<Any?>
typealias State<T> = androidx.compose.runtime.State<T>
typealias ReadableState<T> = androidx.compose.runtime.State<T>
typealias IntRequestState = runtime.IntRequestState
typealias ComposerUtils = runtime.ComposerUtils
