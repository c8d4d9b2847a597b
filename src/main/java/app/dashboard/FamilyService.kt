package app.dashboard

import app.analytics4.SessionClock
import app.bills.BillDetailsRepository
import app.biometric3.ApiHelper
import app.home.wrappedAnswer
import app.remote2.AppSession
import app.remote2.Environment2
import app.remote2.PaymentErrors
import app.remote2.WrappedResponse
import dto.ixsavex.request.IxveZoSubscribeOfferRequest
import ixsavex.response.GetOfferListingResponse
import ixsavex.response.IxveZoSubscribeOfferResponse
import ixsavex.response.OfferInnerResponseItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart
import offers2.GetOfferListingModel
import offers2.IxveZoSubscribeOfferModel
import payment.PaymentCall
import ui2.hideLoading
import ui2.showLoading
import work.space.superapp.data.remote.dto.ixsavex.request.GetOfferListingRequest

/**
 * The family plan (ixvezo) service: the owner's family groups with their members, the family offers, and (through
 * [subscriber]'s bill details) the subscriber type of a number to add. It also keeps, per user, what the family
 * screens hand each other: the chosen offer and the saved selection and search flags.
 */
class FamilyService(val api: ApiHelper, val subscriber: BillDetailsRepository) {
    /** The family offers the last listing call answered. */
    var offerListing: GetOfferListingResponse? = null

    fun offers(model: GetOfferListingModel): Flow<Any> = PaymentCall(
        api, "3scale_ixvezo/ixvezo/getOffersListing", model, GetOfferListingRequest.serializer(),
        GetOfferListingResponse.serializer(), Environment2()
    )()

    /** Subscribes a number to a family offer (ixvezo/subscribe). */
    fun subscribe(model: IxveZoSubscribeOfferModel): Flow<Any> = PaymentCall(
        api, "3scale_ixvezo/ixvezo/subscribe", model, IxveZoSubscribeOfferRequest.serializer(),
        IxveZoSubscribeOfferResponse.serializer(), Environment2()
    )()

    /**
     * Changes the family's members (ixvezo/valleNor, the request MemberOperationCall makes from a ValleNorModel): the
     * owner, what is done, the number to remove, the number to add and whether the caller removes itself.
     */
    fun changeMembers(model: vallenor.ValleNorModel): Flow<Any> = PaymentCall(
        api, "3scale_ixvezo/ixvezo/valleNor", model, ixvezo.ValleNorRequest.serializer(),
        app.remote.operation.MemberOperationResponse.serializer(), Environment2()
    )()

    fun saveSelectedOffer(offer: OfferInnerResponseItem) =
        save("saveOfferSelectedIxveZo", api.json.encodeToString(OfferInnerResponseItem.serializer(), offer))

    fun saveOfferSelection(saved: Boolean) = save("saveOfferSelectionForIxveZo", saved.toString())

    fun saveSearchSelection(saved: Boolean) = save("saveForIxveZoSearch", saved.toString())

    private fun save(key: String, value: String) =
        api.getCache().putString(key + AppSession.getPrimaryMsisdn() + AppSession.getSecondaryMsisdn(), value)

    companion object {
        /**
         * Collects one call with the loader shown: the start counts a pending request in, each answer counts it out
         * (the loader goes at zero), lets PaymentErrors handle its code and passes it on.
         */
        suspend fun collect(flow: Flow<Any>, onAnswer: (WrappedResponse<*>) -> Unit) {
            flow.onStart {
                SessionClock.lastTime = System.currentTimeMillis()
                SessionClock.count++
                showLoading()
            }.collect { value ->
                SessionClock.count--
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                }
                val answer = wrappedAnswer(value) ?: return@collect
                PaymentErrors.showError(answer.responseCode ?: "0", answer, true)
                onAnswer(answer)
            }
        }
    }
}
