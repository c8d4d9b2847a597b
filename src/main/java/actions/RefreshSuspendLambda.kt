package actions

import data.KitCheckResponse

import eo.e0_2

import viewmodel.KitCheckViewModel

/**
 * Hands [response] to [viewModel] when launched.
 */
class RefreshSuspendLambda(private val viewModel: KitCheckViewModel, private val response: KitCheckResponse) :
    suspend (e0_2) -> Unit {
    /**
     * The scope argument is unused; only response is forwarded.
     */
    override suspend fun invoke(scope: e0_2) {
        viewModel.onKitCheckResponse(response)
    }
}
