/*
 * Carries the package-subscription inputs and turns them into a SubscribePackagesOffersRequest
 * when toRequest is called, copying each string field unchanged.
 */
package offers2

import network.HeadersBuilder
import dto.ixsavex.request.SubscribePackagesOffersRequest
import dto.ixsavex.request.VasOfferList
import java.util.ArrayList

data class SubscribePackageOffersModel(
    val apId: String,
    val ecareNameEn: String,
    val ecareNameUr: String,
    val phoneMake: String,
    val phoneModel: String,
    val vas: List<VasOfferList>?,
    val offerId: String
) : HeadersBuilder() {
    override fun toRequest(): Any {
        // A null vas is sent as an empty list, so the built request always holds a non-null add-on
        // list.
        return SubscribePackagesOffersRequest(
            apId = apId,
            ecareNameUr = ecareNameUr,
            ecareNameEn = ecareNameEn,
            phoneMake = phoneMake,
            phoneModel = phoneModel,
            offerId = offerId,
            vas = vas ?: emptyList()
        )
    }
}
