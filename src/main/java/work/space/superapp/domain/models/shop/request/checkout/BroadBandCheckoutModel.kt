/*
 * Collects all broadband checkout form values as plain strings and converts them into the request
 * object through toRequestModel, with no validation or formatting on the way.
 */
package work.space.superapp.domain.models.shop.request.checkout

import work.space.superapp.data.remote.dto.shop.request.checkout.BroadBandCheckoutRequest
import work.space.superapp.domain.models.base.BaseRequestModel

data class BroadBandCheckoutModel(
    val fullName: String,
    val contactNumber: String,
    val email: String,
    val cnic: String,
    val city: String,
    val sectorArea: String,
    val additionalComment: String,
    val promoCode: String,
    val paymentMode: String,
    val categoryName: String,
    val extraCharges: String,
    val cartId: String,
    val productId: String,
    val productName: String,
    val addonId: String,
    val addonName: String,
) : BaseRequestModel(){
    override fun toRequestModel(): BroadBandCheckoutRequest {
        // The arguments go in by position, and all sixteen are String, so this order must match
        // the request constructor's parameter order. If it doesn't, the code still compiles but
        // puts values into the wrong fields.
        return BroadBandCheckoutRequest(
            fullName, contactNumber, email,
            cnic, city, sectorArea,
            additionalComment, promoCode, paymentMode,
            categoryName, extraCharges, cartId, productId,
            productName, addonId, addonName
        )
    }
}
