package app.home

import app.biometric3.ScreenMode
import app.dashboard.usage.LogoutFlowLambda
import app.session5.EmptyModel
import config.environment
import kotlinx.coroutines.CoroutineScope

class SwipeFlowLambda(val viewModel:HomeViewModel)
{
    suspend operator fun invoke(scope: CoroutineScope)
    {
        // The profile repository's API helper and the current environment feed LogoutFlowLambda.
        val repository = viewModel.getProfileRepository()
        val dataSource = repository.dataSource
        val apiProfile = dataSource.apiHelper

        val env = environment()
        val model = EmptyModel()

        val appProfile = ScreenMode.SWIPE
        val responses = ho.w0.f(
            LogoutFlowLambda(
                apiProfile,
                model,
                env
            ))

        val counterUpdate = CounterUpdateLambda2()

        val flow = ho.r_2(
            counterUpdate
            ,responses)

        // A new handler for this collection; each emitted result decrements SessionClock.counter.
        val handler = SessionStateHandler()

        flow.collect(handler)
    }

}
