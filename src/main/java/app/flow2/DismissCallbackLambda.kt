package app.flow2

import app.offers2.ScreenCallbacksLite
import app.material.Repository
import app.material.reset

class DismissCallbackLambda(
    private val source: Repository,
    private val config: ScreenCallbacksLite,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Performs the same reset and loading-off as ResetRootGraphLambda, but without navigating.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        source.reset()
        config.onLoadingChanged?.invoke(false)
    }
}
