/*
 * Marks the start of a favourites request by recording the current time in the shared timeInLong.
 * When showLoader is true, it also increments the shared loaderCount and shows the loader.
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

class LoadingStartAction(
    private val showLoader: Boolean
) {
    fun onStart(collector: FlowCollector<BaseResult<WrappedResponse<FavoriteAccountsState>, WrappedResponse<FavoriteAccountsState>>>) {
        timeInLong = Calendar.getInstance().timeInMillis
        if (showLoader) {
            // This increment must be matched by exactly one decrement in
            // LoaderResultCollector.emit with the same showLoader value.
            loaderCount++
            setLoading()
        }
    }
}
