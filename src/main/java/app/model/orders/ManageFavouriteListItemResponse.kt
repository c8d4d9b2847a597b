package app.model.orders

import app.request.BaseDetailItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The Kotlin name is read from the nickname key. isPinned and avatar stay mutable after decoding.
 */
@Serializable
data class ManageFavouriteListItemResponse(
    val subscriberType: String?,
    @SerialName("nickname")
    val name: String?,
    val msisdn: String?,
    val network: String?,
    var isPinned: String?,
    var avatar: String?,
    /** The transaction type a favourite was saved from (the transaction detail matches it). */
    val txnType: String? = null
) : BaseDetailItem()
