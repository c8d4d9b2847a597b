/*
 * Bill download request body; billingMonth may be null but has no default, so callers must pass it
 * explicitly.
 */
package work.space.superapp.data.remote.dto.download_bill

import kotlinx.serialization.Serializable

@Serializable
data class DownloadBillRequest(
    val identifier: String,
    val billingMonth : String?
)
