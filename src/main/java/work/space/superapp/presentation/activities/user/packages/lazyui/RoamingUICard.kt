/*
 * Declares a composable that takes an offer, its list of detail items, and click and select
 * callbacks that default to no-ops.
 */
package work.space.superapp.presentation.activities.user.packages.lazyui

import androidx.compose.runtime.Composable
import work.space.superapp.domain.models.packages.OfferDetailItem
import work.space.superapp.domain.models.packages.OfferModel

@Composable
fun RoamingUICard(model: OfferModel, list: List<OfferDetailItem>, onClick: () -> Unit = {}, onSelect: () -> Unit = {}){

}
