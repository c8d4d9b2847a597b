/*
 * Ten nullable string fields, any of which may be absent or null, serialized together as one
 * value.
 */
package app.sellania

import kotlinx.serialization.Serializable

@Serializable
data class MyobSubscribePriceRequest(
    val identifier: String?,
    val validity: String?,
    val social: String?,
    val data: String?,
    val onnet: String?,
    val offnet: String?,
    val sms: String?,
    val offerName: String?,
    val balance: String?,
    val id: String?,

    )
