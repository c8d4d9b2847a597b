package app.dashboard

import app.remote2.CodeDescription
import ixsavex.response.GetOfferListingResponse
import kotlin.coroutines.Continuation
import offers2.GetOfferListingModel

class StartSessionFlow(
    private val host: FamilyService,
    private val listener: (CodeDescription) -> Unit,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Fixed arguments: every run of this flow requests the same family listing.
        val model = GetOfferListingModel("1", "ixvezo", "")
        // The listing is kept in host; the listener gets the answer's code and description.
        FamilyService.collect(host.offers(model)) { answer ->
            (answer.data as GetOfferListingResponse?)?.let { host.offerListing = it }
            listener(CodeDescription(answer.responseCode ?: "0", answer.responseDesc))
        }
    }
}
