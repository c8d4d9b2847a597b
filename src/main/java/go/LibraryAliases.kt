package go

import kotlinx.coroutines.channels.SendChannel

// kotlinx.coroutines.channels under its R8 and invented names (go = kotlinx.coroutines.channels).

/** kotlinx FlowCollector under the invented names its collectors import. */
typealias ResultCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>

/** SendChannel.send under its R8 member name. */
suspend fun SendChannel<Any?>.l(element: Any?) = send(element)

/** ProducerCoroutine's channel under its R8 member name. */
val kotlinx.coroutines.channels.ProducerScope<Any?>.C: SendChannel<Any?> get() = channel
