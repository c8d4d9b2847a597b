/*
 * Holds six string fields, among them charge bounds and a page number, that kotlinx.serialization
 * can serialize together.
 */
package work.space.superapp.data.remote.dto.shop.request.bridavex_connection

import kotlinx.serialization.Serializable

@Serializable
data class BuySimRequest(
    val choice: String,
    val option: String,
    val minCharges: String,
    val maxCharges: String,
    val pageNumber: String,
    val category: String
)
