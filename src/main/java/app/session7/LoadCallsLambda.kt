package app.session7

import app.biometric3.ScreenMode
import app.net.tls.Dispatchers
import app.request.RequestHeadersModel
import app.screens2.ComposeScreens
import app.session5.EmptyModel
import ho.r_2
import ho.w0
import loginservice.LoginService
import app.login2.SelfHelpDataFetcher

class LoadCallsLambda(
    val viewModel: SupportViewModel
) {
    suspend fun invoke() {
        // The cast throws ClassCastException when the injected state is not a LoginService.
        val loginService = viewModel.appState.value as LoginService
        ComposeScreens.lazyInject(RequestHeadersModel::class.java)
        val apiHelper = loginService.client.apiHelper
        val env = Dispatchers.environment()
        val request = EmptyModel()
        val screenMode = ScreenMode.SWIPE
        val dataFetcher = SelfHelpDataFetcher(apiHelper, request, env)
        val builder = w0.f(dataFetcher)
        val lambda = ReceiveTimestampAltLambda(2)
        val collector2 = r_2(lambda, builder)
        val stateCollector = StateCollector(viewModel, 2)
        // Suspends this call until the flow built from dataFetcher finishes.
        collector2.collect(stateCollector)
    }
}
