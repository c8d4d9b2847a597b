package offers

import app.analytics4.AnalyticsTracker
import filters.FilterState
import kotlinx.coroutines.flow.MutableStateFlow
import offerlist.OfferPage

/**
 * The offer list's state (SuspendDispatcher kinds 11 and 12 fill it): the pages loaded, the filter and the one applied,
 * the offer opened and whether its details are open. Declared in no file.
 */
class OffersViewModel {
    val pagedOffers = MutableStateFlow<OfferPage?>(null)
    val offers = MutableStateFlow<OfferPage?>(null)
    val filter = MutableStateFlow<FilterState?>(null)
    val appliedFilter = MutableStateFlow<FilterState?>(null)
    val offerDetails = MutableStateFlow<OfferDetails?>(null)
    val detailsOpen = MutableStateFlow(false)

    fun logEvent(name: String) = AnalyticsTracker.logEvent(name)
}
