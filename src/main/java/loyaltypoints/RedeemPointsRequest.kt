/*
 * Request body of seven nullable string fields, including point amounts held as strings, each
 * serialized under its own property name; no field has a default.
 */
package loyaltypoints

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RedeemPointsRequest(

    @SerialName("dealId")
    val dealId: String?,

    @SerialName("sessionId")
    val sessionId: String?,

    @SerialName("msisdn")
    val msisdn: String?,

    @SerialName("operator")
    val operator: String?,

    @SerialName("bundlePoints")
    val bundlePoints: String?,

    @SerialName("bundleName")
    val bundleName: String?,

    @SerialName("availablePoints")
    val availablePoints: String?
)
