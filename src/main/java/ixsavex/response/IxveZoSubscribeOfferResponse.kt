/*
 * Serializable BaseDetailItem recording one transaction outcome as seven nullable strings, so
 * prices and amounts stay unparsed text.
 */
package ixsavex.response

import app.request.BaseDetailItem
import kotlinx.serialization.Serializable

@Serializable
data class IxveZoSubscribeOfferResponse(
    val status: String?,
    val transactionId: String?,
    val date: String?,
    val time: String?,
    val productName: String?,
    val productPrice: String?,
    val totalAmount: String?
) : BaseDetailItem()
