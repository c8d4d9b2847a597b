package cartdto

import kotlinx.serialization.Serializable
import internals.GeneratedSerializers

@Serializable
data class AddToCartAddOnsData(
    val addonId: String,
    val addonName: String,
    val addonPrice: String,
    val ecareNameEn: String,
    val ecareNameUr: String
) {
    // Used by the serializer: every bit of seen must be set, otherwise the missing fields are reported.
    constructor(
        seen: Int,
        addonId: String?,
        addonName: String?,
        addonPrice: String?,
        ecareNameEn: String?,
        ecareNameUr: String?
    ) : this(
        run {
            // The check sits in the first argument, so it runs before any !! below. If addonPrice
            // is missing, seen is 27, and 27 and 31 is 27, not 31.
            if (31 != (seen and 31)) {
                GeneratedSerializers.throwMissingFieldException(seen, 31, AddToCartAddOnsDataSerializer.descriptor)
            }
            addonId!!
        },
        addonName!!,
        addonPrice!!,
        ecareNameEn!!,
        ecareNameUr!!
    )

    companion object
}
