package encoding

import android.text.TextUtils
import app.crypto.CryptoUtil
import request.ProfileRequest
import request.ReportRequest

/**
 * Encodes the bill-payment card requests the way the recharge step does (app.recharge2.PaymentFormBuilder): a
 * self-submitting HTML form that posts every field as a hidden input to the payment gateway. Values are HTML-escaped,
 * and a null value posts empty.
 */
object RequestEncoder {
    fun encodeReportRequest(request: ReportRequest): String = form(
        listOf(
            "channelCode" to request.channelCode,
            "defaultPin" to request.defaultPin,
            "defaultPhoneNumber" to request.defaultPhoneNumber,
            "defaultPassword" to request.defaultPassword,
            "defaultDueAmount" to request.defaultDueAmount,
            "defaultQuantity" to request.defaultQuantity,
            "lastPaymentRef" to request.lastPaymentRef,
            "lastTransactionId" to request.lastTransactionId,
            "offerId" to request.offerId,
            "lastReceiptUrl" to request.lastReceiptUrl,
            "lastPaymentDate" to request.lastPaymentDate,
            "cardHolderName" to request.cardHolderName,
            "accountNumber" to request.accountNumber,
            "ownerName" to request.ownerName,
            "billingCycle" to request.billingCycle,
            "name" to request.name,
            "cardBrand" to request.cardBrand,
            "cardLast4" to request.cardLast4,
            "planType" to request.planType,
            "lastErrorCode" to request.lastErrorCode,
            "lastErrorMessage" to request.lastErrorMessage,
            "cardExpiry" to request.cardExpiry,
            "lastBillMonth" to request.lastBillMonth,
            "placeholderValue" to request.placeholderValue,
            "token" to request.token,
            "serviceType" to request.serviceType,
        )
    )

    fun encodeProfileRequest(request: ProfileRequest): String = form(
        listOf(
            "channelCode" to request.channelCode,
            "defaultPin" to request.defaultPin,
            "defaultPageNumber" to request.defaultPageNumber,
            "selectedTabLabel" to request.selectedTabLabel,
            "deviceId" to request.deviceId,
            "defaultPhoneNumber" to request.defaultPhoneNumber,
            "customerType" to request.customerType,
            "accountType" to request.accountType,
            "defaultPassword" to request.defaultPassword,
            "friendBillLabel" to request.friendBillLabel,
            "pendingNote" to request.pendingNote,
            "providerName" to request.providerName,
            "name" to request.name,
            "planName" to request.planName,
            "dueDateText" to request.dueDateText,
            "lastPaymentDate" to request.lastPaymentDate,
            "accountNumber" to request.accountNumber,
            "ownerName" to request.ownerName,
            "billingCycle" to request.billingCycle,
            "planType" to request.planType,
            "lastErrorCode" to request.lastErrorCode,
            "lastErrorMessage" to request.lastErrorMessage,
            "offerId" to request.offerId,
            "cData" to request.cData,
        )
    )

    // The page skeleton and gateway address of PaymentFormBuilder; the script posts the form as soon as it loads.
    fun form(fields: List<Pair<String, String?>>): String {
        val baseUrl = CryptoUtil.decryptTrimmed("wbTKMNUSrgnnq1QhXK5It5HrWjwy7cDa8M/dhJcBgAjFMFZg23Tjz6+vASn3nujOn/bCKDq6tINES6GGOoeCqkRqu2Lno33SB3gma6Swi/eQqDZ3zMd3X8treW+DBrmWByAgw2Eo43ia/co=")
        val inputs = StringBuilder()
        for ((name, value) in fields) {
            inputs.append("                       <input type=\"hidden\" name=\"$name\" value=\"${TextUtils.htmlEncode(value ?: "")}\">\n")
        }
        return """
<!DOCTYPE html>
               <html>

               <body>

                   <form id="postForm" action="$baseUrl" method="post">

$inputs
                   </form>

                   <script>

                       document.getElementById("postForm").submit();

                   </script>

               </body>

               </html>

               """
    }
}
