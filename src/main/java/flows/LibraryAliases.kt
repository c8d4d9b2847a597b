package flows

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update as kxUpdate
import kotlinx.coroutines.flow.onStart as kxOnStart

/** kotlinx Flow under the name the repositories return it by. */
typealias CallResult<T> = Flow<T>

/** kotlinx flow builders under their invented name: create and build are channelFlow (build's blocks send into the producer). */
object FlowBuilder {
    fun create(block: suspend ProducerScope<Any?>.() -> Unit): Flow<Any?> = channelFlow(block)
    fun build(block: suspend ProducerScope<Any?>.() -> Unit): Flow<Any?> = channelFlow(block)
    /** The same channelFlow over a loader lambda, under the name the usage loaders' callers give it. */
    fun wrapFlow(block: suspend ProducerScope<Any?>.() -> Unit): Flow<Any?> = channelFlow(block)

    /** MutableStateFlow(value), for Java view models. */
    @JvmStatic
    fun <T> stateFlow(value: T): kotlinx.coroutines.flow.MutableStateFlow<T> = kotlinx.coroutines.flow.MutableStateFlow(value)
}

/** kotlinx onStart's flow: runs [extractor] with the collector, then collects [flow] into it. */
@Suppress("UNCHECKED_CAST")
class FlowCollector2(extractor: suspend (FlowCollector<Any?>) -> Unit, flow: Flow<*>) :
    Flow<Any?> by (flow as Flow<Any?>).onStart({ extractor(this) })

/** The same onStart flow under its other name. */
typealias OnStartFlow = FlowCollector2

/** kotlinx MutableStateFlow (type and factory), update and the read-only view under the names the offer screen imports. */
typealias MutableStateFlow<T> = kotlinx.coroutines.flow.MutableStateFlow<T>

fun <T> MutableStateFlow(value: T): MutableStateFlow<T> = kotlinx.coroutines.flow.MutableStateFlow(value)

inline fun <T> MutableStateFlow<T>.update(function: (T) -> T) = kxUpdate(function)

fun <T> StateFlowHolder(flow: MutableStateFlow<T>): kotlinx.coroutines.flow.StateFlow<T> = flow

/** kotlinx onEach's flow: runs [action] on every value of [flow] before passing it on. */
fun <T> OnEachFlow(action: suspend (T) -> Unit, flow: Flow<T>): Flow<T> = flow.onEach(action)

/** kotlinx onStart under the name the offer loaders import. */
fun <T> Flow<T>.onStart(action: suspend FlowCollector<T>.() -> Unit): Flow<T> = kxOnStart(action)
