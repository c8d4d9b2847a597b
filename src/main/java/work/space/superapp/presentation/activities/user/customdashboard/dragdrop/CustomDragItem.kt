/*
 * Draws one dashboard tile inside a drag-and-drop layout as a Column whose look comes from
 * dragItemModifier, built from the drag status, spacing and listing. The listing's item type picks
 * the content: TopBar and Balance get their own composables, and every other type falls back to
 * DefaultDragItem, which also receives the listing. All three get the same DashboardViewModel.
 */
package work.space.superapp.presentation.activities.user.customdashboard.dragdrop

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import shared.BalanceItem
import work.space.superapp.presentation.viewModels.dashbaord.DashboardViewModel
import shared.DefaultDragItem
import shared.DragItemBaseListing
import shared.DragItemStatus
import shared.DragItemType
import shared.TopBarItem
import shared.dragItemModifier

@Composable
fun CustomDragItem(
    modifier: Modifier,
    status: DragItemStatus,
    dragItembaseListing: DragItemBaseListing, spaces: Int,
    viewModel: DashboardViewModel
) {
    Column(
        modifier = modifier.dragItemModifier(status, spaces, dragItembaseListing),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // A new DragItemType with no branch here is drawn as the default tile rather than failing.
        when (dragItembaseListing.item.itemType) {
            DragItemType.TopBar -> {
                TopBarItem(viewModel = viewModel)
            }

            DragItemType.Balance -> {
                BalanceItem(viewModel = viewModel)
            }

            else -> {
                DefaultDragItem(
                    dragItemBaseListing = dragItembaseListing, viewModel = viewModel
                )
            }
        }
    }
}
