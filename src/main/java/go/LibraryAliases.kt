package go

import kotlinx.coroutines.channels.SendChannel

// kotlinx.coroutines.channels under its R8 names (go = kotlinx.coroutines.channels).

/** SendChannel.send under its R8 member name. */
suspend fun SendChannel<Any?>.l(element: Any?) = send(element)

/** ProducerCoroutine's channel under its R8 member name. */
val kotlinx.coroutines.channels.ProducerScope<Any?>.C: SendChannel<Any?> get() = channel
