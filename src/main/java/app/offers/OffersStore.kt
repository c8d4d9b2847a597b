package app.offers

import app.dashboard.request.GetOfferDetailsRequest
import work.space.superapp.domain.models.base.BaseRequestModel

/** The offer lookup's request model (getOfferDetails) for one offer id, as deep links name offers: with no type. */
data class OffersStore(val id: String) : BaseRequestModel() {
    override fun toRequestModel() = GetOfferDetailsRequest(offerId = id, type = "")
}
