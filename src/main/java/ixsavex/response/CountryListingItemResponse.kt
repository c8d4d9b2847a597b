package ixsavex.response

import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so consumers must handle a null key, labels or icon.
 */
@Serializable
data class CountryListingItemResponse(
    val key: String?,
    val labelEn: String?,
    val labelUr: String?,
    val icon: String?,
) {
    // Item with an empty key and the "no_result_found" icon.
    constructor(labelEn: String?, labelUr: String?) : this("", labelEn, labelUr, "no_result_found")
}
