package app.coroutines

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import app.validity.LocationOffer
import app.validity.OfferItemDetails
import offersviewmodel.LocationOffersViewModel

// The city screen's list and card body (LocationOffersScreens.kt's LocationOffersScreen and OfferDetailsSection),
// written from their calls.

/**
 * The offers of the province named [provinceName] (the first province while none is chosen) whose name holds
 * [searchQuery], each as an OfferDetailsSection: its button subscribes the offer, its Learn more opens the details.
 */
fun LazyListScope.locationOfferItems(provinceName: String, searchQuery: String, viewModel: LocationOffersViewModel) {
    items(viewModel.provinceOffers(provinceName, searchQuery)) { offer ->
        OfferDetailsSection(
            offer,
            onOfferClick = { viewModel.onOfferButtonClick(offer) },
            onDetailsClick = { viewModel.onLearnMoreClick(offer) },
            error = viewModel
        )
    }
}

/** The card's body: the location offer's details with its title (app/validity's OfferItemDetails, as OfferCardContent's type 1). */
@Composable
fun OfferCardContent(item: LocationOffer, onOfferClick: () -> Unit, onDetailsClick: () -> Unit) =
    OfferItemDetails(onDetailsClick, onOfferClick, item, true)
