package app.lists

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.collectAsState
import ad.mob.dto.NativeAdResponse
import app.composables.FavoritesViewModel
import app.composables.itemCard
import app.composables.OpenEditLambda
import app.items.FavouriteRemoveSheet
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import work.space.superapp.presentation.activities.user.managefavorites.sheets.remove.ManageFavoritesRemoveBottomItem
import app.dimens.sdpToDp
import app.language.LocalizedLabels

/**
 * The manage-favourites list: one card per favourite the view model holds, the edit button picking it for the
 * nickname editor. [favourite] is the screen's native ad entry; [kind] only tells the call sites apart.
 */
class FavouritesListContent(
    private val viewModel: FavoritesViewModel,
    private val labels: Lazy<LocalizedLabels>,
    private val favourite: NativeAdResponse?,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The list is collected inside the item, so the cards follow the view model's list as it changes.
        scope.item {
            Column(verticalArrangement = Arrangement.spacedBy(12.sdpToDp())) {
                viewModel.listFlow.collectAsState().value.forEach { item ->
                    itemCard(item, labels.value, viewModel, onRemoveClick = { viewModel.removeItemFlow.value = item }, onEditClick = {
                        viewModel.nicknameFlow.value = item.name.orEmpty()
                        viewModel.selectedItemFlow.value = item
                    })
                }
            }
            // The remove sheet of the favourite picked: its button sends the deletion (OpenEditLambda).
            viewModel.removeItemFlow.collectAsState().value?.let { item ->
                val text = labels.value
                FavouriteRemoveSheet(
                    ManageFavoritesRemoveBottomItem(
                        text.getLabel("MANAGE_FAVORITES_SCREEN_lbl_remove_from_favorites"),
                        text.getLabel("MANAGE_FAVORITES_SCREEN_lbl_delete_confirmation"), item.name, item.msisdn, null,
                        text.getLabel("MANAGE_FAVORITES_SCREEN_btn_remove_number"), text.getLabel("COMMON_SCREEN_btn_cancel"),
                        null, null, null,
                    ),
                    onRemove = {
                        viewModel.removeItemFlow.value = null
                        viewModel.viewModelScope.launch(block = OpenEditLambda(item, viewModel, null))
                    },
                    onCancel = { viewModel.removeItemFlow.value = null },
                )
            }
        }
    }
}
