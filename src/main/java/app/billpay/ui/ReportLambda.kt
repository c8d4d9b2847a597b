package app.billpay.ui

import encoding.RequestEncoder
import request.ReportRequest
import util.Hashing

class ReportLambda(
    private val state: BillPayState,
    private val callback: (String) -> Unit,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val info = state.reportInfoSource.fetch()
        // current() is read twice, and each credential falls back to empty on its own.
        val loginId = state.loginStore().current()?.details?.loginId ?: ""
        val loginSecret = state.loginStore().current()?.details?.loginSecret ?: ""
        // Token: digest of both credentials, each digested twice, joined by ":::"
        var token = ""
        try {
            // The token stays empty unless both credentials are present.
            if (loginId.isNotEmpty() && loginSecret.isNotEmpty()) {
                val first = Hashing.digest(Hashing.digest(loginId))
                val second = Hashing.digest(Hashing.digest(loginSecret))
                token = Hashing.digest(first + ":::" + second)
            }
        } catch (e: Exception) {
            // A digest failure only logs, and the report is still sent. token is assigned last, so
            // it stays empty.
            e.printStackTrace()
        }
        // Arguments are positional, so their order must match ReportRequest's parameters. The
        // ninth is always null.
        val request = ReportRequest(
            state.userId,
            state.sessionId,
            state.customerName,
            state.customerNumber,
            state.customerEmail,
            state.accountId,
            state.dueDate,
            state.billMonth,
            null,
            state.billAmount,
            state.deviceModel,
            state.osVersion,
            state.latitude,
            state.longitude,
            state.networkType,
            info?.planCode ?: "",
            state.paymentMethod,
            state.transactionId,
            "bundle",
            state.platform,
            state.appVersion,
            state.merchantId,
            state.referenceId,
            state.channel,
            token,
            state.timestamp,
        )
        callback(RequestEncoder.encodeReportRequest(request))
    }
}
