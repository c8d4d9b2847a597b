/*
 * Serializable request body for claiming an advance: loan, qualified and service amounts plus tier
 * and product ids, all sent as strings.
 */
package app.dashboard.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ClaimUAdvanceRequest(
    @SerialName("loanAmount") val loanAmount: String,
    @SerialName("qualifiedAmount") val qualifiedAmount: String,
    @SerialName("profileTierId") val profileTierId: String,
    @SerialName("serviceAmount") val serviceAmount: String,
    @SerialName("productId") val productId: String,
)
