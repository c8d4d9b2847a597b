package work.space.superapp.data.remote.dto.download_bill

import base.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys match the JSON names exactly; all three fields are nullable.
 */
@Serializable
data class DownloadBillResponse(
    @SerialName("BillInfo")
    val BillInfo: String?,
    @SerialName("ResultMsg")
    val ResultMsg: String?,
    @SerialName("ResultCode")
    val ResultCode: String?
): BaseResponse()
