/*
 * Models a response with a nullable balance string and a nullable receipt object; the mask
 * constructor, called by MyobSubscribePriceResponseSerializer, demands both keys.
 */
package myob.response

import ixsavex.response.SubscribePackagesOffersResponse
import app.request.BaseDetailItem
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable
data class MyobSubscribePriceResponse(val balance: String?, val receipt: SubscribePackagesOffersResponse?) : BaseDetailItem() {
    // Takes the mask of decoded fields and fails when a required field is missing
    @OptIn(InternalSerializationApi::class)
    constructor(seen0: Int, balance: String?, receipt: SubscribePackagesOffersResponse?) : this(balance, receipt) {
        // Mask 3 covers bits 0 and 1; for example, input with only balance gives mask 1, and 3 !=
        // 1 throws.
        if (3 != (seen0 and 3)) {
            throwMissingFieldException(seen0, 3, MyobSubscribePriceResponseSerializer.descriptor)
        }
    }

    companion object
}
