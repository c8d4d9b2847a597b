/*
 * Suspend function object whose invoke forwards the stored response to
 * viewModel.onKitCheckResponse; the CoroutineScope argument is never read.
 */
package actions

import data.KitCheckResponse

import kotlinx.coroutines.CoroutineScope

import viewmodel.KitCheckViewModel

/**
 * Hands [response] to [viewModel] when launched.
 */
class RefreshSuspendLambda(private val viewModel: KitCheckViewModel, private val response: KitCheckResponse) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.onKitCheckResponse(response)
    }
}
