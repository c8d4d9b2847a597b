package app.lists

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.collectAsState
import ad.mob.dto.NativeAdResponse
import app.composables.FavoritesViewModel
import app.composables.itemCard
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
                    itemCard(item, labels.value, viewModel, onRemoveClick = {}, onEditClick = {
                        viewModel.nicknameFlow.value = item.name.orEmpty()
                        viewModel.selectedItemFlow.value = item
                    })
                }
            }
        }
    }
}
