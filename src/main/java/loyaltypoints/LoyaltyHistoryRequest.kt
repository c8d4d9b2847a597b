/*
 * Request body of five nullable string fields, each serialized under a name equal to its property;
 * none has a default.
 */
package loyaltypoints

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoyaltyHistoryRequest(

    @SerialName("startDate")
    val startDate: String?,

    @SerialName("endDate")
    val endDate: String?,

    @SerialName("sessionId")
    val sessionId: String?,

    @SerialName("msisdn")
    val msisdn: String?,

    @SerialName("operator")
    val operator: String?
)
