/*
 * Records the request start time in the shared timeInLong. When showLoader is true, it also counts
 * one more pending request in loaderCount and shows the loader, the same steps LoadingStartAction
 * performs.
 */
package work.space.superapp.presentation.activities.user.managefavorites

import work.space.superapp.data.remote.dto.managefavourite.getfavouritelist.ManageFavouriteListResponse as FavoriteAccountsState
import java.util.Calendar
import kotlinx.coroutines.flow.FlowCollector
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong

class LoadingStartTask(
    private val showLoader: Boolean
) {
    fun onStart(collector: FlowCollector<BaseResult<WrappedResponse<FavoriteAccountsState>, WrappedResponse<FavoriteAccountsState>>>) {
        timeInLong = Calendar.getInstance().timeInMillis
        if (showLoader) {
            // LoaderResultCollector hides the loader only once this count falls back to zero, so
            // any increment without a matching decrement leaves it visible.
            loaderCount++
            setLoading()
        }
    }
}
