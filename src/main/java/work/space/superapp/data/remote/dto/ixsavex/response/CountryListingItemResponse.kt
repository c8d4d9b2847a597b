/*
 * Decodes one JSON object with key, labelEn, labelUr and icon strings into a CountryListing.
 */
package work.space.superapp.data.remote.dto.ixsavex.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.CountryListing

/**
 * Fields are nullable without defaults, so a JSON null decodes to null, while a missing key
 * depends on the Json settings.
 */
@Serializable
data class CountryListingItemResponse(
    @SerialName("key")
    override val key: String?,
    @SerialName("labelEn")
    override val labelEn: String?,
    @SerialName("labelUr")
    override val labelUr: String?,
    @SerialName("icon")
    override val icon: String?,
): CountryListing()
