/*
 * Serializable payload pairing an msisdn with an fnfNumber that may be null.
 */
package work.space.superapp.data.remote.dto.managefavourite.request

import kotlinx.serialization.Serializable

@Serializable
data class RemoveFavouriteRequest(
    val msisdn: String,
    val fnfNumber: String?
)
