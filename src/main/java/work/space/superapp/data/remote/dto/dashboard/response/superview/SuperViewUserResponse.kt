/*
 * Serializable response carrying a user's amount, due date, message and number fields with display
 * labels, each a nullable string overriding SuperViewUserBase.
 */
package work.space.superapp.data.remote.dto.dashboard.response.superview

import kotlinx.serialization.Serializable
import o.SuperViewUserBase

@Serializable
data class SuperViewUserResponse(

    override val amount: String?,
    override val amountLbl: String?,
    override val dueDate: String?,
    override val dueDateLbl: String?,
    override val message: String?,
    override val msisdn: String?,
    override val network: String?,
    override val subscriberType: String?,
    override val billPaidLbl: String?,

) : SuperViewUserBase() {
    /**
     * The serialization plugin adds serializer() here, enabling SuperViewUserResponse.serializer()
     * for decoding.
     */
    companion object
}
