/*
 * Starts FlowCollectLambda on a new Main-dispatcher scope and returns without waiting. The
 * collection keeps running until that scope, which is also handed to the collector, is cancelled.
 */
package app.search

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LaunchFlowLambda(
    private val owner: SearchController
) : suspend () -> Unit {
    override suspend fun invoke() {
        val collectScope = CoroutineScope(Dispatchers.Main)

        collectScope.launch(
            block = FlowCollectLambda(owner, collectScope)
        )
    }
}
