/*
 * Builds a SplashValueLoader flow from the search controller's API helper, the verification model
 * and the common API parameters. SplashStartCounterRecorder runs as collection starts, and
 * FetchResultCollector receives the results along with the callback.
 */
package app.search

import app.contactinfo.ProfileUpdateHandler
import app.fetch.FetchResultCollector
import app.net.tls.ApiParamsProvider
import unnamed.RuntimeUtils
import app.verification.CnicVerificationModel
import flows.FlowBuilder
import flows.OnStartFlow
import splash.SplashValueLoader

internal class SplashFetchWorker(
    private val owner: SearchController,
    private val verificationModel: CnicVerificationModel,
    private val callback: ProfileUpdateHandler,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // This one Ref object is passed as both of FetchResultCollector's first two arguments, so
        // a write through either is seen by the other.
        val isGuestClicked = RuntimeUtils.createBooleanRef(Unit)
        val apiHelper = owner.service.apiHelper
        val commonApiParams = ApiParamsProvider.commonApiParams()
        val splashFlow = FlowBuilder.create(
            SplashValueLoader(apiHelper, verificationModel, commonApiParams, null)
        )
        OnStartFlow(SplashStartCounterRecorder(), splashFlow)
            .collect(FetchResultCollector(isGuestClicked, isGuestClicked, callback, 20))
    }

}
