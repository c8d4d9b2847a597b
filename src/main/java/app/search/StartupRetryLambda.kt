package app.search

import app.remote2.WrappedResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import work.space.superapp.config.constants.BaseResult

/**
 * launchWithCallback's task: the session check once more; title and body get the answer's code and text, loading
 * ends, and the callback receives both. (RetryRequestLambda in this package is the profile variant of this task.)
 */
internal class StartupRetryLambda(
    private val owner: StartupController,
    private val title: Ref.ObjectRef<String>,
    private val body: Ref.ObjectRef<String>,
    private val callback: (Any?, Any?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val answer = when (val result = owner.buildSwipeFlow().first()) {
            is BaseResult.Success<*> -> result.responseData
            is BaseResult.Error<*> -> result.cacheResponse
            else -> null
        } as WrappedResponse<*>?
        title.element = answer?.responseCode ?: ""
        body.element = answer?.responseDesc ?: ""
        owner.loading = false
        callback(title.element, body.element)
    }
}
