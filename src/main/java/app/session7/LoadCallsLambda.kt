/*
 * Collects self-help data into the support view model. A SelfHelpDataFetcher is built from the
 * login service's API helper, an EmptyModel request and the current dispatcher. It runs inside a
 * channelFlow and is paired with a ReceiveTimestampAltLambda. A StateCollector bound to the view
 * model collects the result.
 */
package app.session7

import app.biometric3.ScreenMode
import app.net.tls.Dispatchers
import work.space.superapp.domain.models.base.RequestHeadersModel
import app.screens2.ComposeScreens
import app.session5.EmptyModel
import ho.r_2
import kotlinx.coroutines.flow.channelFlow
import loginservice.LoginService
import app.login2.SelfHelpDataFetcher

class LoadCallsLambda(
    val viewModel: SupportViewModel
) {
    suspend fun invoke() {
        val loginService = viewModel.appState.value as LoginService
        ComposeScreens.lazyInject(RequestHeadersModel::class.java)
        val apiHelper = loginService.client.apiHelper
        val env = Dispatchers.current()
        val request = EmptyModel()
        val screenMode = ScreenMode.SWIPE
        val dataFetcher = SelfHelpDataFetcher(apiHelper, request, env)
        // channelFlow is cold, so fetch runs only when collected and runs again on each
        // collection, sending into this producer scope.
        val builder = channelFlow<Any> { dataFetcher.fetch(this) }
        val lambda = ReceiveTimestampAltLambda()
        val collector2 = r_2<Any>({ with(lambda) { invoke() } }, builder)
        val stateCollector = StateCollector(viewModel, 2)
        collector2.collect(stateCollector)
    }
}
