/*
 * Serializable bill download result whose three nullable fields are read from the capitalized keys
 * BillInfo, ResultMsg and ResultCode. It is a plain class extending BaseDetailItem, so it writes
 * its own equals, hashCode and toString, all over exactly these three fields so they stay
 * consistent.
 */
package app.dto.downloadbill

import app.request.BaseDetailItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("work.space.superapp.data.remote.dto.download_bill.DownloadBillResponse")
class DownloadBillResponse(
    @SerialName("BillInfo")
    val billInfo: String?,
    @SerialName("ResultMsg")
    val resultMsg: String?,
    @SerialName("ResultCode")
    val resultCode: String?

) : BaseDetailItem() {
    /**
     * Equal only to another DownloadBillResponse whose three fields all match, with null matching
     * null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DownloadBillResponse) return false
        if (billInfo != other.billInfo) return false
        if (resultMsg != other.resultMsg) return false
        if (resultCode != other.resultCode) return false
        return true
    }

    /**
     * Folds the fields with multiplier 31 and counts null as 0, so an all-null response hashes to
     * 0.
     */
    override fun hashCode(): Int {
        var result = billInfo?.hashCode() ?: 0
        result = 31 * result + (resultMsg?.hashCode() ?: 0)
        result = 31 * result + (resultCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DownloadBillResponse(BillInfo=$billInfo, ResultMsg=$resultMsg, ResultCode=$resultCode)"
    }

}
