/*
 * Builds a VideoTutorialLoader for the given number and collects its results into the support view
 * model. The loader gets the login service's API helper, the environment dispatcher and an
 * identifier from a VideoTutorialModel of the number. It is wrapped with a TimestampUpdateLambda
 * and collected by a StateCollector bound to the view model.
 */
package app.session7

import app.biometric3.ScreenMode
import app.net.tls.Dispatchers
import helpandsupport.videotutorials.VideoTutorialsRequest
import support.VideoTutorialModel
import ho.r_2
import ho.w0
import loginservice.LoginService
import app.login2.VideoTutorialLoader

class LoadCallsForNumberLambda(
    val viewModel: SupportViewModel,
    val number: String
) {
    suspend fun invoke() {
        // The cast throws ClassCastException if the injected value is not a LoginService.
        val loginService = viewModel.appState.value as LoginService
        val tutorialModel = VideoTutorialModel(number)
        val apiHelper = loginService.client.apiHelper
        val env = Dispatchers.environment()
        val identifier = tutorialModel.identifier
        val request = VideoTutorialsRequest(identifier)
        val screenMode = ScreenMode.SWIPE
        val dataFetcher = VideoTutorialLoader(apiHelper, identifier, tutorialModel, env)
        val builder = w0.f(dataFetcher)
        val lambda = TimestampUpdateLambda()
        val collector2 = r_2(lambda, builder)
        val stateCollector = StateCollector(viewModel, 3)
        collector2.collect(stateCollector)
    }
}
