package compose

// Compose runtime's types and helpers under the names callers import from this package.

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
typealias Composer = androidx.compose.runtime.Composer
typealias ComposerUtils = runtime.ComposerUtils
typealias IntRequestState = runtime.IntRequestState
