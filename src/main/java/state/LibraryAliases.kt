package state

// Compose runtime's state types and helpers under the names callers import from this package.

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
typealias MutableState2 = androidx.compose.runtime.MutableState<Any?>
typealias State<T> = androidx.compose.runtime.State<T>
typealias ReadableState<T> = androidx.compose.runtime.State<T>
typealias IntRequestState = runtime.IntRequestState
typealias ComposerUtils = runtime.ComposerUtils

/** A StateFlow collected as State in compiled form inside a replace group that the caller ends (key, then the Composer
 *  that collects); the collected value is returned. */
object StateReaders {
    @JvmStatic fun collectInGroup(composer: androidx.compose.runtime.Composer, key: Int, flow: kotlinx.coroutines.flow.StateFlow<*>, collectComposer: androidx.compose.runtime.Composer): Any? {
        composer.startReplaceGroup(key)
        return c1.c_2.e(flow, collectComposer).value
    }
}
