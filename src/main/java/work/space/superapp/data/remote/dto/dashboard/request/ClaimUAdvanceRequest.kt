/*
 * Serializable request body with loan, qualified and service amounts plus tier and product IDs,
 * all held as strings.
 */
package work.space.superapp.data.remote.dto.dashboard.request

import kotlinx.serialization.Serializable

@Serializable
data class ClaimUAdvanceRequest(
    val loanAmount: String,
    val qualifiedAmount: String,
    val profileTierId: String,
    val serviceAmount: String,
    val productId: String,
)
