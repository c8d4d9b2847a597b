/*
 * Maps a JSON object's "balance" and "receiptModel" keys onto the members it overrides from
 * SubscribePriceBase.
 */
package work.space.superapp.data.remote.dto.myob.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import o.SubscribePriceBase
import work.space.superapp.data.remote.dto.ixsavex.response.SubscribePackagesOffersResponse

/**
 * The "receiptModel" key fills the receipt property, and either value may be JSON null.
 */
@Serializable
data class MyobSubscribePriceResponse(
    @SerialName("balance") override val balance: String?,
    @SerialName("receiptModel") override val receipt: SubscribePackagesOffersResponse?
) : SubscribePriceBase()
