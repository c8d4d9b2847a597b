/*
 * Holds a bill-download identifier and billing month and copies both into a DownloadBillRequest.
 */
package billing.download

import app.dto.downloadbill.DownloadBillRequest
import base.ModelHelper

/**
 * With both defaults, DownloadBillModel() needs no arguments.
 */
data class DownloadBillModel(
    val identifier: String = "download",
    val billingMonth: String = ""
) : ModelHelper(3) {

    override fun toRequest() =
        DownloadBillRequest(
            identifier = identifier,
            billingMonth = billingMonth
        )

}
