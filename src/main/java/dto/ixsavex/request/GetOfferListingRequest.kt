/*
 * Request body with three non-null strings, read and written through
 * GetOfferListingRequestSerializer.
 */
package dto.ixsavex.request

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The mask 7 covers bits 1, 2 and 4. For example, seen1 = 5 gives 5 and 7 = 5, so a missing
 * userType throws inside also, before any of the !! checks run.
 */
@OptIn(InternalSerializationApi::class)
@Serializable(with = GetOfferListingRequestSerializer::class)
data class GetOfferListingRequest(
    val identifier: String,
    val userType: String,
    val currentPackage: String
){
    // Decoding constructor: fails when any of the three fields was not read.
    constructor(seen1:Int, identifier: String?, userType: String?, currentPackage: String?) :this(identifier.also { if (7 != (seen1 and 7)) throwMissingFieldException(seen1, 7, GetOfferListingRequestSerializer.descriptor) }!!,userType!!,currentPackage!!)
}
