/*
 * Builds a SplashContentLoader flow from the owner's API helper, an EmptyModel and the common API
 * parameters. SplashStartTimeRecorder stamps SessionClock.lastStartMillis when collection starts,
 * and the flow is then collected into a ControllerCollector bound to the owner.
 */
package app.search

import app.net.tls.ApiParamsProvider
import app.session5.EmptyModel
import app.startup.ControllerCollector
import flows.FlowBuilder
import flows.OnStartFlow
import app.login2.SplashContentLoader

internal class SplashDynamicLoader(
    private val owner: StartupController,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val apiHelper = owner.dataSource.apiHelper
        val commonApiParams = ApiParamsProvider.commonApiParams()
        val contentFlow = FlowBuilder.create(
            SplashContentLoader(apiHelper, EmptyModel(), commonApiParams, null)
        )
        OnStartFlow(SplashStartTimeRecorder(), contentFlow)
            .collect(ControllerCollector(owner, 25))
    }
}
