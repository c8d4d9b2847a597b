/*
 * Holds one recharge payment response as seven nullable strings, serialized under the fixed name
 * in its SerialName rather than the Kotlin class name.
 */
package app.recharge

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("work.space.superapp.domain.models.payment.response.recharge.BridavexRechargeResponse")
data class BridavexRechargeResponse(
    val transactionId: String?,
    val newBalance: String?,
    val faceValue: String?,
    val paymentMode: String?,
    val date: String?,
    val time: String?,
    val amount: String?

)
