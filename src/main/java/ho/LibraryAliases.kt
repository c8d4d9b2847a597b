package ho

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart

/** kotlinx.coroutines.flow's top-level functions under their minified names (ho = kotlinx.coroutines.flow). */
object w0 {
    /** MutableStateFlow(value). */
    @JvmStatic
    fun <T> b(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    /** flow(block): a cold flow that runs [block] (a suspend (FlowCollector) -> Unit) for each collector. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun f(block: Any): Flow<Any?> = kotlinx.coroutines.flow.flow(block as suspend FlowCollector<Any?>.() -> Unit)
}

/** ReadonlyStateFlow: the read-only view of [flow]. */
fun <T> r0_2(flow: MutableStateFlow<T>): StateFlow<T> = flow.asStateFlow()

/** onStart: [flow] with [action] run before its first value. */
fun <T> r_2(action: suspend FlowCollector<T>.() -> Unit, flow: Flow<T>): Flow<T> = flow.onStart(action)
