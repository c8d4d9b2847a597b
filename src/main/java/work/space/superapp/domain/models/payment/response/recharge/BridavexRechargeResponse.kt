package work.space.superapp.domain.models.payment.response.recharge

import kotlinx.serialization.Serializable
import o.getDirectionUpEK5gGoQ

/**
 * Holds a recharge result as seven nullable strings, each overriding a property of
 * getDirectionUpEK5gGoQ, so values such as amount and balance stay unparsed text.
 */
@Serializable
data class BridavexRechargeResponse(
    override val transactionId: String?,
    override val newBalance: String?,
    override val faceValue: String?,
    override val paymentMode: String?,
    override val date: String?,
    override val time: String?,
    override val amount: String?
) : getDirectionUpEK5gGoQ()
