/*
 * Gathers subscriber values from the view model, AppSession and the optional transfer request,
 * renders them as hidden inputs of a POST form aimed at baseUrl, and passes the finished markup to
 * the callback. build must run in a coroutine because it first waits for the repository lookup.
 * Every other value is read when build runs. An inline script submits the form as soon as the page
 * is parsed, so whatever renders the string sends the POST with no user action. The four card
 * fields are added only for networks whose name does not start with "Charji".
 */
package app.recharge2

import android.text.TextUtils
import android.util.Base64
import app.serial.gamma.DigitalWalletTransfer
import app.remote2.AppSession
import kotlin.text.Charsets

/**
 * Builds the self-submitting HTML form for a wallet payment and passes it to the callback.
 */
internal class PaymentFormBuilder2(
    private val viewModel: RechargeViewModel,
    private val callback: HtmlCallback,
    private val request: DigitalWalletTransfer?,
    private val baseUrl: String
) {
    
    /**
     * Reads every input once, builds one string and then invokes the callback once with it. A null
     * request gives an empty wallet_msisdn, and a null profile or null name gives an empty name
     * field.
     */
    suspend fun build() {
        // Suspends until the repository returns; only the name of the returned object is used
        // below.
        val userProfile = viewModel.cardRepo.value.fetchPackages()
        
        // Decoded as UTF-8 from a fixed Base64 constant; cip below decodes the same constant, so
        // the deviceId and cip fields always carry identical text.
        val deviceId = Base64.decode("MTcyLjIwLjQxLjE4NQ==", Base64.DEFAULT).toString(Charsets.UTF_8)
        // Read once and reused for cellNo, payCellNo and primarymsisdn, so those three fields
        // always match.
        val primaryMsisdn = AppSession.getPrimaryMsisdn()
        val cData = ""
        val cip = Base64.decode("MTcyLjIwLjQxLjE4NQ==", Base64.DEFAULT).toString(Charsets.UTF_8)
        // Escaped so that quotes or markup in the profile name cannot break out of the attribute
        val name = TextUtils.htmlEncode(userProfile?.name ?: "")
        
        // Taken from the transfer request rather than from a saved wallet, and empty when no
        // request was passed.
        val walletMsisdn = request?.walletMsisdn ?: ""
        
        val network = AppSession.getNetwork()
        val subscriberType = AppSession.getSubscriberType()
        
        // Sent as the literal text true or false in is_primary, following whether saving the
        // payment method is selected.
        val isPrimary = if (viewModel.walletStatusAlias.value.savePaymentSelected) "true" else "false"
        
        // Whitespace and blank lines in the appended text only shape the markup; form submission
        // sends the input names and values, not the layout.
        val html = buildString {
            append("\n<!DOCTYPE html>\n")
            append("               <html>\n\n")
            append("               <body>\n\n")
            // The id postForm must match the id the closing script looks up. Method post sends the
            // fields in the request body to the baseUrl given at construction.
            append("                   <form id=\"postForm\" action=\"$baseUrl\" method=\"post\">\n\n")
            append("                       <input type=\"hidden\" name=\"requestType\" value=\"1\">\n\n")
            // A template such as ${""} inserts an empty string, so this field and the similar ones
            // below are sent present but empty. Likewise ${"1234543"} and ${"123456"} insert fixed
            // text.
            append("                       <input type=\"hidden\" name=\"amount\" value=\"${""}\">\n\n")
            append("                       <input type=\"hidden\" name=\"cellNo\" value=\"$primaryMsisdn\">\n\n")
            append("                       <input type=\"hidden\" name=\"payCellNo\" value=\"$primaryMsisdn\">\n\n")
            append("                       <input type=\"hidden\" name=\"sessionId\" value=\"${"1234543"}\">\n\n")
            append("                       <input type=\"hidden\" name=\"operationType\" value=\"${""}\">\n\n")
            append("                       <input type=\"hidden\" name=\"subtype\" value=\"${""}\">\n\n")
            append("                       <input type=\"hidden\" name=\"saleId\" value=\"${"123456"}\">\n\n")
            append("                       <input type=\"hidden\" name=\"vasId\" value=\"\">\n\n")
            append("                       <input type=\"hidden\" name=\"rechargeType\" value=\"${""}\">\n\n")
            append("                       <input type=\"hidden\" name=\"product\" value=\"${""}\">\n")
            append("                       <input type=\"hidden\" name=\"offerId\" value=\"${""}\">\n\n")
            append("                       <input type=\"hidden\" name=\"paymentmode\" value=\"${""}\">\n")
            // paymentMethod, channel and requestFrom are fixed text and do not depend on the
            // request.
            append("                       <input type=\"hidden\" name=\"paymentMethod\" value=\"${"jazzcash"}\">\n")
            append("                       <input type=\"hidden\" name=\"channel\" value=\"${"android"}\">\n")
            append("                      \n")
            append("                       <input type=\"hidden\" name=\"name\" value=\"$name\">\n")
            append("                       <input type=\"hidden\" name=\"category\" value=\"\">\n")
            append("                       <input type=\"hidden\" name=\"transactionMode\" value=\"\">\n")
            append("                       \n")
            append("                       <input type=\"hidden\" name=\"deviceId\" value=\"$deviceId\">\n")
            append("                       <input type=\"hidden\" name=\"cip\" value=\"$cip\">\n")
            // Language, FCM id and secondary number are read from AppSession inline while the
            // string is built, not captured beforehand like primaryMsisdn.
            append("                       <input type=\"hidden\" name=\"lang\" value=\"${AppSession.getSavedLanguage()}\">\n")
            append("                       <input type=\"hidden\" name=\"fcmid\" value=\"${AppSession.getFcmId()}\">\n")
            append("                       <input type=\"hidden\" name=\"primarymsisdn\" value=\"${primaryMsisdn}\">\n")
            append("                       <input type=\"hidden\" name=\"secondarymsisdn\" value=\"${AppSession.getSecondaryMsisdn()}\">\n")
            append("                       <input type=\"hidden\" name=\"ecare_name_en\" value=\"\">\n")
            append("                       <input type=\"hidden\" name=\"ecare_name_ur\" value=\"\">\n")
            append("                       \n")
            // app_version and menu_version are constant strings in this code, not values read at
            // run time.
            append("                       <input type=\"hidden\" name=\"app_version\" value=\"11.0.32\">\n")
            append("                       <input type=\"hidden\" name=\"menu_version\" value=\"17\">\n")
            append("                       \n")
            append("                       <input type=\"hidden\" name=\"evc_code\" value=\"\">\n")
            append("                       \n")
            append("                         <input type=\"hidden\" name=\"discountedEvcCode\" value=\"\">\n")
            append("                         <input type=\"hidden\" name=\"discountedUSSDCode\" value=\"\">\n")
            append("                         <input type=\"hidden\" name=\"cData\" value=\"$cData\">\n")
            append("                         \n")
            append("                  \n")
            append("                           <input type=\"hidden\" name=\"wallet_msisdn\" value=\"$walletMsisdn\">\n")
            append("                           <input type=\"hidden\" name=\"ptcl_no\" value=\"\">\n")
            append("                           <input type=\"hidden\" name=\"ptcl_invoice\" value=\"\">\n")
            append("                           <input type=\"hidden\" name=\"ptcl_account_id\" value=\"\">\n")
            append("                           <input type=\"hidden\" name=\"ptcl_paymenttype\" value=\"\">\n")
            append("                           <input type=\"hidden\" name=\"subscriber_type\" value=\"$subscriberType\">\n")
            append("                           <input type=\"hidden\" name=\"network\" value=\"$network\">\n")
            append("                           <input type=\"hidden\" name=\"total_amount\" value=\"\">\n")
            append("                           <input type=\"hidden\" name=\"terms_conditions\" value=\"${"1"}\">\n")
            append("                           <input type=\"hidden\" name=\"is_primary\" value=\"$isPrimary\">\n")
            append("                       \n")
            // No line break follows this input, so the next appended text continues on the same
            // line; the " \n" or "    \n" that comes next ends it.
            append("                       <input type=\"hidden\" name=\"requestFrom\" value=\"${"jazzcash"}\">")
            
            // The network is read from AppSession again here instead of reusing the network value
            // above, and the match ignores case. For example, "Charji 4G" or "charji" omits the
            // card fields, while any other name, including an empty one, adds all four with empty
            // values.
            if (!AppSession.getNetwork().startsWith("Charji", true)) {
                append(" \n")
                append("               <input type=\"hidden\" name=\"cardToken\" value=\"${""}\">\n")
                append("               <input type=\"hidden\" name=\"cardType\" value=\"${""}\">\n")
                append("               <input type=\"hidden\" name=\"cardMask\" value=\"${""}\">\n")
                append("              <input type=\"hidden\" name=\"securityCode\" value=\"${""}\">\n")
                append("            ")
            }
            
            if ("" == "3") {
                append("\n")
                append("                <input type=\"hidden\" name=\"ptclPaymentType\" value=\"Land line bill\"/>\n")
                append("                <input type=\"hidden\" name=\"ptclNo\" value=\"$primaryMsisdn\"/>\n")
                append("                <input type=\"hidden\" name=\"ptclAccountId\" value=\"123456789123\"/>\n")
                append("                <input type=\"hidden\" name=\"ptclInvoice\" value=\"123456789123\"/>\n")
                append("            ")
            }
            
            // Closes the form after all inputs, whichever branches ran.
            append("    \n")
            append("                   </form>\n\n")
            append("                   <script>\n\n")
            // Runs while the page is parsed, after the form element already exists, and submits it
            // immediately.
            append("                       document.getElementById(\"postForm\").submit();\n\n")
            append("                   </script>\n\n")
            append("               </body>\n\n")
            append("               </html>\n\n")
            append("               ")
        }
        
        // Delivers the whole document as a single string; this class does not load or display it
        // itself.
        callback.invoke(html)
    }
}
