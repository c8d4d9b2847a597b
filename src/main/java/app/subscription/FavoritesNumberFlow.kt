package app.subscription

import kotlinx.coroutines.flow.FlowCollector

/**
 * The start action of SubscribeVasCoroutine's request (kind 2, declared in no file, written from its call): counts the
 * request and shows the loader as the bolt-on request's CounterUpdateTask does; ResultDispatchCollector releases it.
 */
class FavoritesNumberFlow(private val kind: Int, private val continuation: Any?) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = CounterUpdateTask().run(collector)
}
