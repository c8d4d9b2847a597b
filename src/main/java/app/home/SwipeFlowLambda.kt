/*
 * Builds a response flow through ho.w0.f from a LogoutFlowLambda, which is given the profile
 * repository's inner repository, an EmptyModel and a new Environment2. It then collects the flow
 * that ho.r_2 builds from those responses into a new SessionStateHandler.
 */
package app.home

import app.biometric3.ScreenMode
import app.dashboard.usage.LogoutFlowLambda
import app.session5.EmptyModel
import app.remote2.Environment2
import app.results.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CoroutineScope

class SwipeFlowLambda(val viewModel:HomeViewModel)
{
    suspend operator fun invoke(scope: CoroutineScope)
    {
        val repository = viewModel.profileRepository
        val dataSource = repository.dataSource
        val apiProfile = dataSource.repository

        val env = Environment2()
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
            { counterUpdate(this) }
            ,responses)

        // The handler counts down SessionClock.counter and launches ClearSessionLambda for each
        // success or error result.
        val handler = SessionStateHandler()

        (flow as Flow<ApiResult<*>>).collect(handler)
    }

}
