/*
 * Serializable BaseResponse subclass carrying transaction details as nullable strings and a
 * nullable list of CountryListingItemResponse entries.
 */
package ixsavex.response

import app.response.BaseResponse as ResponseBase
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * In JSON the list sits under receiptProductResponses rather than the Kotlin property name.
 */
@Serializable
data class SubscribePackagesOffersResponse(
    val status: String?,
    val transactionId: String?,
    val time: String?,
    val date: String?,
    @SerialName("receiptProductResponses")
    val receiptProductResponseList: List<CountryListingItemResponse>?,
    val productName: String?,
    val productPrice: String?,
    val totalAmount: String?
) : ResponseBase()
