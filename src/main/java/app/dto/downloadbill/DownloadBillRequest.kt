/*
 * Serializable bill download request with a required identifier and a billingMonth that may be
 * null.
 */
package app.dto.downloadbill

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("work.space.superapp.data.remote.dto.download_bill.DownloadBillRequest")
data class DownloadBillRequest(
    val identifier: String,
    val billingMonth: String?,
)
