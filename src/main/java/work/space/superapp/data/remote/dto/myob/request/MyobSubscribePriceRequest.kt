/*
 * Carries the fields of a subscription price request as one kotlinx-serializable value made only
 * of optional strings.
 */
package work.space.superapp.data.remote.dto.myob.request

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so callers may set just the values they have by name.
 */
@Serializable
data class MyobSubscribePriceRequest(
    val identifier: String? = null,
    val validity: String? = null,
    val social: String? = null,
    val data: String? = null,
    val onnet: String? = null,
    val offnet: String? = null,
    val sms: String? = null,
    val offerName: String? = null,
    val balance: String? = null,
    val id: String? = null
)
