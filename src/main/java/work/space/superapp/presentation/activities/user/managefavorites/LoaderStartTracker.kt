/*
 * Same start action as LoaderStartCollector: records the flow's start time in timeInLong and, when
 * showLoader is set, adds one to loaderCount and shows the loader.
 */
package work.space.superapp.presentation.activities.user.managefavorites

import java.util.Calendar

import kotlinx.coroutines.flow.FlowCollector

import work.space.superapp.data.remote.dto.managefavourite.getfavouritelist.ManageFavouriteListResponse as FavoriteAccountsDto

import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong

// Start action of the favorites flow: stamps the request time and shows the loader if asked to.
internal class LoaderStartTracker(
    private val showLoader: Boolean,
) {
    suspend operator fun invoke(collector: FlowCollector<BaseResult<WrappedResponse<FavoriteAccountsDto>, WrappedResponse<FavoriteAccountsDto>>>) {
        timeInLong =Calendar.getInstance().timeInMillis
        if (showLoader){
            // Each increment needs one emission through a collector built with showLoader true to
            // bring the count back down.
            loaderCount++
            setLoading()
        }
    }
}
