/*
 * Gathers payment fields from the view model, the wallet transfer request and session values, and
 * writes them as hidden inputs into an HTML page whose script submits the form on load. The page
 * is then passed to the callback. Card and landline inputs are first built in a separate buffer,
 * chosen by network, request type and operation type, and spliced in after the fixed inputs.
 * Values from the transfer request and the profile name are HTML-encoded, and null ones become
 * empty strings, except category, which becomes a dash.
 */
package app.recharge2

import android.text.TextUtils
import app.remote2.AppSession
import app.crypto.CryptoUtil
import app.serial.gamma.DigitalWalletTransfer
import navigation.savable.UserProfileDetails

// Builds a self-submitting HTML form that posts the payment request to the gateway.
internal suspend fun PaymentFormBuilder(vm: RechargeViewModel, onHtml: HtmlCallback, paymentRequest: DigitalWalletTransfer?) {
    // Suspends while the repository loads the profile; only its name is used below, and a null
    // result leaves the name empty.
    val userDetails = vm.cardRepo.value.fetchPackages()
    // The view model properties below are read once here, so the page reflects their values at
    // this moment; they are interpolated into the markup as they stand.
    val requestType = vm.lastOtp
    val subtype = vm.lastCity
    val amount = vm.lastName
    val cardNumber = vm.errorDetail
    val securityCode = vm.headerText
    val cardType = vm.footerText
    val paymentMode = vm.oneTimeLabel
    val deviceId = vm.descriptionText
    val product = vm.partiallyPaidLabel
    val cellNo = vm.lastCnic
    val payCellNo = vm.lastEmail
    val operationType = vm.lastAddress
    val rechargeType = vm.billLabel
    val cip = vm.hintText
    // A missing category is sent as "-", whereas every other absent transfer field below is sent
    // as an empty value.
    val category = TextUtils.htmlEncode(paymentRequest?.category ?: "-")
    val nameVal = TextUtils.htmlEncode(userDetails?.name ?: "")
    val walletMsisdn = TextUtils.htmlEncode(paymentRequest?.walletMsisdn ?: "")
    val network = AppSession.getNetwork()
    val subscriberType = AppSession.getSubscriberType()
    val ptclPaymentType = TextUtils.htmlEncode(paymentRequest?.ptclPaymentType ?: "")
    val ptclNo = TextUtils.htmlEncode(paymentRequest?.ptclNo ?: "")
    val ptclInvoice = TextUtils.htmlEncode(paymentRequest?.ptclInvoice ?: "")
    val ptclAccountId = TextUtils.htmlEncode(paymentRequest?.ptclAccountId ?: "")
    val totalAmount = TextUtils.htmlEncode(paymentRequest?.totalAmount ?: "")
    val evcCode = TextUtils.htmlEncode(paymentRequest?.evcCode ?: "")
    val discountedUSSDCode = TextUtils.htmlEncode(paymentRequest?.discountedUSSDCode ?: "")
    val discountedEvcCode = TextUtils.htmlEncode(paymentRequest?.discountedEvcCode ?: "")
    val ecareNameEn = TextUtils.htmlEncode(paymentRequest?.ecareNameEn ?: "")
    val ecareNameUr = TextUtils.htmlEncode(paymentRequest?.ecareNameUr ?: "")
    // Same source as evcCode; evcCode feeds the vasId input and this copy feeds evc_code.
    val evcCode2 = TextUtils.htmlEncode(paymentRequest?.evcCode ?: "")
    // Decrypted at call time and used as the form's action, so the page posts wherever this
    // resolves.
    val baseUrl = CryptoUtil.decryptTrimmed("wbTKMNUSrgnnq1QhXK5It5HrWjwy7cDa8M/dhJcBgAjFMFZg23Tjz6+vASn3nujOn/bCKDq6tINES6GGOoeCqkRqu2Lno33SB3gma6Swi/eQqDZ3zMd3X8treW+DBrmWByAgw2Eo43ia/co=")
    val sb = StringBuilder()
    // On the Charji network, matched case-insensitively, the card inputs are added only when
    // requestType is not "1"; on any other network they are always added. The securityCode input
    // is posted empty, and the cardMask input carries the securityCode variable.
    if (AppSession.getNetwork().equals("Charji", ignoreCase = true)){
        if (requestType != "1") {
            sb.append(
                """ 
               <input type="hidden" name="cardToken" value="${cardNumber}">
               <input type="hidden" name="cardType" value="${cardType}">
               <input type="hidden" name="cardMask" value="${securityCode}">
              <input type="hidden" name="securityCode" value="">
            """
            )
        }
    }else{
        sb.append(
            """ 
               <input type="hidden" name="cardToken" value="${cardNumber}">
               <input type="hidden" name="cardType" value="${cardType}">
               <input type="hidden" name="cardMask" value="${securityCode}">
              <input type="hidden" name="securityCode" value="">
            """
        )
    }

    // Operation type "3" appends landline inputs whose ptclNo is the pay cell number and whose
    // account and invoice are fixed; these sit alongside the ptcl_ inputs filled from the transfer
    // request.
    if (operationType.equals("3")) {
        sb.append("""
                <input type="hidden" name="ptclPaymentType" value="Land line bill"/>
                <input type="hidden" name="ptclNo" value="${payCellNo}"/>
                <input type="hidden" name="ptclAccountId" value="123456789123"/>
                <input type="hidden" name="ptclInvoice" value="123456789123"/>
            """)
    }
    // paymentMethod fills both paymentMethod and requestFrom; cashierVariableOne feeds
    // terms_conditions, and the empty cashierInsuranceVariable feeds cData.
    val paymentMethod = "jazzcash"
    val cashierVariableOne = "1"
    val cashierInsuranceVariable = ""
    // The buffer built above is spliced in right after requestFrom, inside the form, so its inputs
    // are submitted with the rest. The inline script submits postForm as soon as the page is
    // parsed, so whatever renders this HTML navigates to the gateway without user action.
    val html = """
<!DOCTYPE html>
               <html>

               <body>

                   <form id="postForm" action="$baseUrl" method="post">

                       <input type="hidden" name="requestType" value="$requestType">

                       <input type="hidden" name="amount" value="$amount">

                       <input type="hidden" name="cellNo" value="$cellNo">

                       <input type="hidden" name="payCellNo" value="$payCellNo">

                       <input type="hidden" name="sessionId" value="1234543">

                       <input type="hidden" name="operationType" value="$operationType">

                       <input type="hidden" name="subtype" value="$subtype">

                       <input type="hidden" name="saleId" value="123456">

                       <input type="hidden" name="vasId" value="$evcCode">

                       <input type="hidden" name="rechargeType" value="$rechargeType">

                       <input type="hidden" name="product" value="$product">
                       <input type="hidden" name="offerId" value="">

                       <input type="hidden" name="paymentmode" value="$paymentMode">
                       <input type="hidden" name="paymentMethod" value="$paymentMethod">
                       <input type="hidden" name="channel" value="android">
                      
                       <input type="hidden" name="name" value="$nameVal">
                       <input type="hidden" name="category" value="$category">
                       <input type="hidden" name="transactionMode" value="wallet">
                       
                       <input type="hidden" name="deviceId" value="$deviceId">
                       <input type="hidden" name="cip" value="$cip">
                       <input type="hidden" name="lang" value="${AppSession.savedLanguage}">
                       <input type="hidden" name="fcmid" value="${AppSession.fcmId}">
                       <input type="hidden" name="primarymsisdn" value="${AppSession.primaryMsisdn}">
                       <input type="hidden" name="secondarymsisdn" value="${AppSession.secondaryMsisdn}">
                       <input type="hidden" name="ecare_name_en" value="$ecareNameEn">
                       <input type="hidden" name="ecare_name_ur" value="$ecareNameUr">
                       
                       <input type="hidden" name="app_version" value="11.0.32">
                       <input type="hidden" name="menu_version" value="17">
                       
                       <input type="hidden" name="evc_code" value="$evcCode2">
                       
                         <input type="hidden" name="discountedEvcCode" value="$discountedEvcCode">
                         <input type="hidden" name="discountedUSSDCode" value="$discountedUSSDCode">
                         <input type="hidden" name="cData" value="$cashierInsuranceVariable">
                         
                  
                           <input type="hidden" name="wallet_msisdn" value="$walletMsisdn">
                           <input type="hidden" name="ptcl_no" value="$ptclNo">
                           <input type="hidden" name="ptcl_invoice" value="$ptclInvoice">
                           <input type="hidden" name="ptcl_account_id" value="$ptclAccountId">
                           <input type="hidden" name="ptcl_paymenttype" value="$ptclPaymentType">
                           <input type="hidden" name="subscriber_type" value="$subscriberType">
                           <input type="hidden" name="network" value="$network">
                           <input type="hidden" name="total_amount" value="$totalAmount">
                           <input type="hidden" name="terms_conditions" value="$cashierVariableOne">
                       
                       <input type="hidden" name="requestFrom" value="$paymentMethod">$sb    
                   </form>

                   <script>

                       document.getElementById("postForm").submit();

                   </script>

               </body>

               </html>

               """
    // The callback receives the complete page once per call; nothing is returned.
    onHtml(html)
}
