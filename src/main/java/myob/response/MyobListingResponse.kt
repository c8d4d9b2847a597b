/*
 * Models a response carrying one nullable list of ValidityItemResponse entries;
 * MyobListingResponseSerializer decodes it and calls the mask constructor, and both directions
 * share the companion's lazily built list serializer.
 */
package myob.response

import app.request.BaseDetailItem
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlin.LazyThreadSafetyMode

@Serializable
data class MyobListingResponse(val validityList: List<ValidityItemResponse>?) : BaseDetailItem() {
    // Takes the mask of decoded fields and fails when a required field is missing
    @OptIn(InternalSerializationApi::class)
    constructor(seen0: Int, validityList: List<ValidityItemResponse>?) : this(validityList) {
        // Bit 0 stands for validityList: a mask of 0 throws, while an explicit null still sets the
        // bit and passes.
        if (1 != (seen0 and 1)) {
            throwMissingFieldException(seen0, 1, MyobListingResponseSerializer.descriptor)
        }
    }

    companion object {
        val childSerializers = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                ListSerializer(ValidityItemResponse.serializer())
            },

        )
    }
}
