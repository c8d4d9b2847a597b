/*
 * Groups an offer ID with its VAS USSD ID and two name strings, all serializable by kotlinx.
 */
package work.space.superapp.data.remote.dto.ixsavex.request

import kotlinx.serialization.Serializable

@Serializable
data class VasOfferList(
    val offerId: String,
    val vasUssdId: String,
    val vasNameEn: String,
    val vasNameUr: String
)
