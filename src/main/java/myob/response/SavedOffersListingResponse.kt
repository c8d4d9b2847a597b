/*
 * Models a response with one nullable list of saved offers; the companion holds the lazily built
 * list serializer used by SavedOffersListingResponseSerializer, and the mask constructor requires
 * the myobOffers key.
 */
package myob.response

import app.request.BaseDetailItem
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlin.LazyThreadSafetyMode

@Serializable
data class SavedOffersListingResponse(val myobOffers: List<SavedOffersItemResponse>?) : BaseDetailItem() {
    // Takes the mask of decoded fields and fails when a required field is missing
    @OptIn(InternalSerializationApi::class)
    constructor(seen0: Int, myobOffers: List<SavedOffersItemResponse>?) : this(myobOffers) {
        if (1 != (seen0 and 1)) {
            throwMissingFieldException(seen0, 1, SavedOffersListingResponseSerializer.descriptor)
        }
    }

    companion object {
        /**
         * PUBLICATION lets several threads build the list serializer at once on first access, but
         * all of them then see a single published instance.
         */
        val childSerializers = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                ListSerializer(SavedOffersItemResponse.serializer())
            },

        )
    }
}
