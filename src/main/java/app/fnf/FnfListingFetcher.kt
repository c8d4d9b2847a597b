package app.fnf

import app.biometric3.ApiHelper
import app.crypto.CryptoUtil
import app.remote2.Environment2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import zalteRex.RemoveFavouriteModel

/**
 * The FnF list request (FNFRepo.getFNFList) that loadSecondaryPage runs. No file of the app holds its path, so the
 * setting "endpoint.fnfList" gives it; the request and its answer (the FnF listing) are DeleteFnfLambda's.
 */
class FnfListingFetcher(
    private val api: ApiHelper,
    private val model: RemoveFavouriteModel,
    private val endpoints: Environment2,
) : suspend (FlowCollector<Any>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any>) {
        collector.emitAll(DeleteFnfLambda(api, model, endpoints, CryptoUtil.setting("endpoint.fnfList")).AbstractFlow())
    }
}
