package work.space.superapp.data.remote.dto.download_bill

import base.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys match the JSON names exactly; all three nullable fields override BaseResponse members.
 */
@Serializable
data class DownloadBillResponse(
    @SerialName("BillInfo")
    override val BillInfo: String?,
    @SerialName("ResultMsg")
    override val ResultMsg: String?,
    @SerialName("ResultCode")
    override val ResultCode: String?
): BaseResponse()
