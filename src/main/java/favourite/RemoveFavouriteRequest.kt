/*
 * Request body with a required msisdn and a nullable fnfNumber.
 */
package favourite

import kotlinx.serialization.Serializable

@Serializable(with = RemoveFavouriteRequestSerializer::class)
data class RemoveFavouriteRequest(
    val msisdn: String,
    val fnfNumber: String?
)
