/*
 * Wraps the authentication flow so that, when collection starts, it stamps the start time and, if
 * asked, raises the shared loader count and shows the loader.
 */
package work.space.superapp.domain.usecases

import java.util.Calendar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart
import model.UserData
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong

internal suspend fun AuthenticateUseCase.LoadingStarter(
    showLoader: Boolean,
    returnFlow: Flow<BaseResult<WrappedResponse<UserData>, WrappedResponse<UserData>>>,
    ) = returnFlow.onStart {
    // The stale loader checks read this stamp and force the loader off after 15000 ms.
    timeInLong = Calendar.getInstance().timeInMillis
    if (showLoader) {
        // The result collectors lower this count again for each request started with showLoader.
        loaderCount++;
        setLoading()
    }
}
