/*
 * Draws a favourites list for a lazy list item, and the constructor's branch picks which
 * view-model action a tap runs and whether horizontal padding is applied. Each branch first calls
 * AppUtils.LoadingIndicator(15). It then passes items to FavouritesList cast to a list of
 * ManageFavouriteListItemResponse, so callers must supply only that element type.
 */
package schedulepayment2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import spacing.AppUtils
import app.util4.AppHelpers
import app.payment3.ScheduleNewPaymentViewModel
import app.favourites.FavouritesList
import app.model.orders.ManageFavouriteListItemResponse
import app.ui.card3.BranchAction

class ScheduleItemsLambda(
    private val items: List<Any?>,
    private val viewModel: ScheduleNewPaymentViewModel,
    private val branch: Int
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        when (branch) {
            0 -> {
                AppUtils.LoadingIndicator(15)
                // Only branch 0 wraps the list in padding, built from sdpToDp(0) on both
                // horizontal sides.
                val padding = PaddingValues(horizontal = AppHelpers.sdpToDp(0))
                val onClick = remember(viewModel) { BranchAction(viewModel, 4) }
                FavouritesList(Modifier.padding(padding), items as List<ManageFavouriteListItemResponse>, onClick)
            }

            1 -> {
                AppUtils.LoadingIndicator(15)

                val onClick = remember(viewModel) { BranchAction(viewModel, 7) }
                FavouritesList(Modifier, items as List<ManageFavouriteListItemResponse>, onClick)
            }

            else -> {
                AppUtils.LoadingIndicator(15)
                // Any branch value other than 0 or 1 lands here.
                val onClick = remember(viewModel) { BranchAction(viewModel, 11) }
                FavouritesList(Modifier, items as List<ManageFavouriteListItemResponse>, onClick)
            }
        }
    }
}
