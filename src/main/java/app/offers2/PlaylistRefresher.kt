/*
 * Pushes a Payload into the view model's state: the sorted offer list and offer groups first, then
 * rebuilt filtered bundles and category items. A null response sets the list and group flows to
 * null. When no offer type is selected yet and groups exist, it picks a default type, prefers the
 * group whose categoryId equals selectedPlan, restores a group by selectedGroupKey, and finally
 * applies the chosen type through setSelectedOfferType.
 */
package app.offers2

import domain.Payload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class PlaylistRefresher(
    private val viewModel: OffersViewModel2,
    private val response: Payload?
) {
    suspend fun invoke(scope: CoroutineScope) {
        viewModel.offerListFlow.update {
            response?.offerList?.sortedWith(ItemComparator(24))
        }

        val offerGroups = response?.offerGroups?.sortedWith(ItemComparator(23))
        viewModel.offerGroupsState.update { offerGroups }

        viewModel.bundleListFlow.update { viewModel.buildFilteredOffers() }
        viewModel.categoryState.update { viewModel.buildCategoryItems() }

        if (viewModel.selectedOfferTypeState.value.isEmpty() &&
            !offerGroups.isNullOrEmpty()
        ) {
            // The default is the first group's categoryId, or "Hybrid" when that id is null.
            viewModel.selectedOfferTypeState.value =
                offerGroups[0]?.categoryId ?: "Hybrid"

            // A match overrides the default and sets both index fields; a null categoryId compares
            // as an empty string.
            val selectedGroup = offerGroups.firstOrNull {
                viewModel.selectedPlan == (it?.categoryId ?: "")
            }
            if (selectedGroup != null) {
                viewModel.selectedOfferTypeState.update { selectedGroup.categoryId ?: "Hybrid" }
                viewModel.selectedIndex = offerGroups.indexOf(selectedGroup)
                viewModel.selectedTabIndex.update { offerGroups.indexOf(selectedGroup) }
            }

            val groupItems = viewModel.getIrGroupItems()
            if (groupItems != null) {
                val group = groupItems.firstOrNull {
                    // Only the item key is lowercased; selectedGroupKey is compared as it stands.
                    viewModel.selectedGroupKey == it?.key?.lowercase()
                }
                if (group != null) {
                    viewModel.selectOfferGroup(group, false)
                }
            }

            viewModel.setSelectedOfferType(viewModel.selectedOfferTypeState.value)
        }
    }
}
