/*
 * Request body whose seven properties are all nullable strings, encoded through
 * GetRecommendedOfferListingRequestSerializer.
 */
package dto.ixsavex.request

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Each element must still be present when decoding, even if its value is null. The mask 127 needs
 * bits 1 through 64, so seen1 = 63, which lacks billingAccountId, gives 63 and 127 = 63 and
 * throws.
 */
@OptIn(InternalSerializationApi::class)
@Serializable(with = GetRecommendedOfferListingRequestSerializer::class)
data class GetRecommendedOfferListingRequest(
    val identifier: String?,
    val currentPackage: String?,
    val currentBalance: String?,
    val availMin: String?,
    val availData: String?,
    val availSMS: String?,
    val billingAccountId: String?
){
    // Decoding constructor: fails when any of the seven fields was not read.
    constructor(seen1:Int, identifier: String?, currentPackage: String?, currentBalance: String?, availMin: String?, availData: String?, availSMS: String?, billingAccountId: String?) :this(identifier.also { if (127 != (seen1 and 127)) throwMissingFieldException(seen1, 127, GetRecommendedOfferListingRequestSerializer.descriptor) },currentPackage,currentBalance,availMin,availData,availSMS,billingAccountId)
}
