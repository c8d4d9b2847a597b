/*
 * Holds a subscriber type with its network and minimum and maximum amounts as nullable strings,
 * overriding SubscriberTypeInfo's properties; nothing here parses the amounts.
 */
package work.space.superapp.data.remote.dto.payment.response

import kotlinx.serialization.Serializable
import model.SubscriberTypeInfo

@Serializable
data class SubscriberTypeResponse(
    override val subscriberType: String?,
    override val minimumAmount: String?,
    override val maximumAmount: String?,
    override val network: String?,
) : SubscriberTypeInfo()
