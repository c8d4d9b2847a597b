package appstate

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Picture
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Base64
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import app.language.LanguageManager
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.play.core.review.ReviewManagerFactory
import com.telmetec.R
import concurrency.CoroutineLauncher
import items.Item
import ixsavex.response.OfferInnerResponseItem
import app.remote2.AppSession
import app.analytics4.AnalyticsTracker
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

object AppUtils {

    var callback: (() -> Unit)? = null
    var isRegistered = false
    var isDebugMode = false
    var isSimVerified = false
    var cachedUser: CachedUser? = null
    val dialogState = androidx.compose.runtime.mutableStateOf(false)
    /** Whether an OTP is being requested (the OTP sheet shows its loader meanwhile). */
    val isOtpLoading = androidx.compose.runtime.mutableStateOf(false)
    var isEnabled = true

    /**
     * Default used when resolveOperatorCode finds no matching prefix. Written by
     * resolveOperatorCode and isValidPrefix.
     */
    var operatorCode: Int = 14


    @Composable
    fun RenderWithLayoutDirection(content: @Composable () -> Unit) {
        // Lays content out right-to-left while the second language is active.
        CompositionLocalProvider(
            LocalLayoutDirection provides if (LanguageManager.isSecondLanguage()) LayoutDirection.Rtl
            else LayoutDirection.Ltr
        ) {
            content()
        }
    }

    fun savePictureAsync(
        context: Context,
        picture: Picture
    ) {
        var bitmap : Bitmap? = null
        CoroutineLauncher.launchWithCallback(
            null,
            {
                // Creating a bitmap from the picture and drawing it on a canvas

                bitmap = Bitmap.createBitmap(
                    picture.width,
                    picture.height,
                    Bitmap.Config.ARGB_8888
                )

                val canvas = Canvas(
                    bitmap!!
                )

                // Fills white first so transparent areas of the picture come out white rather than
                // transparent in the ARGB_8888 bitmap.
                canvas.drawColor(android.graphics.Color.WHITE)

                canvas.drawPicture(picture)
                picture.endRecording()
            }
        )
    }

    /**
     * Sets operatorCode from the leading prefix. "0x" prefixes other than "03" give 14. Otherwise
     * the text up to and including the first "3" decides, e.g. "3001234567" → 10, "03001234567" →
     * 11, "+923001234567" → 13, "00923001234567" → 14. Input with no "3" leaves operatorCode
     * unchanged.
     */
    fun resolveOperatorCode(userInput: String) {
        when (userInput.take(2)) {
            "01", "02", "04", "05", "06", "07", "08", "09" -> {operatorCode = 14; return}
        }

        val target = "3"
        val index = userInput.indexOf(target)

        if (index != -1) {
            // Prefix up to and including the first "3"
            val prefix = userInput.subSequence(0, index + 1)

            println(prefix)

            if(prefix.isNotEmpty()) {
                // String.subSequence yields a String, so these branches compare by content.
                when (prefix) {
                    "3" -> operatorCode = 10
                    "03" -> operatorCode = 11
                    "923" -> operatorCode = 12
                    "+923", "9203" -> operatorCode = 13
                    "+9203" -> operatorCode = 14
                    "00923" -> operatorCode = 14
                    "009203" -> operatorCode = 15
                    else ->  operatorCode = 14
                }
            }
            else operatorCode = 14
        }
    }

    /**
     * Formats a phone number based on the carrier.
     *
     * @param carrier The name of the telecommunications carrier.
     * @param number The original phone number string.
     * @return A formatted phone number string based on the carrier's rules.
     * Returns an empty string if the number is null or too short to be formatted,
     * and the original number (or an empty string) if formatting fails.
     */

    fun formatNumberByCarrier(number: String?, carrier: String?): String {
        return try {
            // Carrier match ignores case. "ptcl" splits after 3 chars: "0512345678" →
            // "051-2345678". A number shorter than 3 throws, and the catch returns the number.
            when (carrier?.lowercase()) {
                "Charji".lowercase() -> number ?: return ""
                "ptcl" -> { val n = number?.substring(0,3);val m = number?.substring(3); "$n-$m" }
                else -> {
                    // Other carriers split after 4 chars: "03001234567" → "0300-1234567". Four or
                    // fewer chars give "".
                    if (number != null && number.isNotEmpty()) {
                        if (number.length > 4) {
                            val n = number.substring(0,4);val m = number.substring(4); "$n-$m"
                        } else ""
                    } else ""
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            number ?: ""
        }
    }

    /**
     * Calculates the total price of an item and its selected value-added services (VASs).
     *
     * This function sums the price of the base item with the prices of any selected VASs.
     * It takes an original price string and a list of VASs. Each price string is parsed and added to arrive at the total.
     * If any parsing fails or a price is null, it defaults to 0.0f for that specific component.
     *
     * @param originalPrice The price of the base item as a string.
     * @param selectedVasList A list of `Item` representing the selected add-ons (VAS).
     * These items are expected to be `OfferInnerResponseItem`s with a `price` property.
     * @return The total price as a string with two decimal places (e.g., "123.45").
     * Returns the `originalPrice` (or "0" if null) if an unexpected error occurs during calculation.
     */
    fun calculateTotalPrice(originalPrice: String?, selectedVasList: List<Item>): String {
        return try {
            var sum = if (originalPrice != null) {
                // Commas are stripped from the base price only, not from VAS prices. Example:
                // "1,200" with VAS prices "50" and "abc" gives 1250 → "1250.00".
                originalPrice.replace(",", "").trim().toFloatOrNull() ?: 0F
            } else 0F

            selectedVasList.forEach { item ->
                    sum += ((item as OfferInnerResponseItem?)?.price?.let {
                        it.toFloatOrNull()
                    } ?: 0F)
            }
            // DecimalFormat uses the default locale, so the decimal separator can differ from ".".
            DecimalFormat("0.00").format(sum).toString()
        } catch (e: Exception) {
            originalPrice ?: "0"
        }
    }

    /**
     * Encodes the UTF-8 bytes of a string as Base64 without line wrapping.
     *
     * @param data The text to encode.
     * @return The Base64 encoded string.
     */

    fun encodeBase64(data: String): String {
        return String(Base64.encode(data.toByteArray(), Base64.NO_WRAP))
    }


    /**
     * Only Wi-Fi, cellular and Ethernet transports count. A network with none of them, or no
     * active network, gives false.
     */
    fun isNetworkConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (connectivityManager != null) {
            val capabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            if (capabilities != null) {
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return true
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return true
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    return true
                }
            }
        }
        return false
    }


    fun toLocalNumber(inputNumber: String): String {
        // Example: "+923001234567" and "923001234567" both → "03001234567".
        return if (inputNumber.startsWith("+92")) {
            "0" + inputNumber.substring(3)
        } else if (inputNumber.startsWith("92")) {
            "0" + inputNumber.substring(2)
        } else {
            inputNumber
        }
    }

    /**
     * Converts a Pakistani phone number from the format starting with "03" to the format starting with "923".
     *
     * The function checks if the number starts with "03". If it does, it replaces "03" with "923".
     * If the number does not start with "03", it is returned unchanged.
     *
     * @param number The phone number as a string. It should ideally start with "03" for conversion.
     * @return The converted phone number string starting with "923", or the original number if it didn't start with "03".
     */

    fun toCountryCodeNumber(number: String): String {
        // Example: "03001234567" → "923001234567".
        return if (number.startsWith("03")) {
            "923" + number.substring(2)
        } else {
            number
        }
    }

    /**
     * Retrieves the device's model and device name.
     *
     * @return A string containing the device name and model, separated by a comma.
     * Returns "-" if an error occurs.
     */
    fun getDeviceInfo(): String {
        return try {
            Build.DEVICE + "," + Build.MODEL
        } catch (e: Exception) {
            e.printStackTrace()
            "-"
        }
    }

    /**
     * Masks the part of an email address before the "@" for enhanced privacy.
     *
     * It keeps one or two characters at the beginning and at the end of that part
     * and replaces the characters in between with asterisks.
     * If the email is empty, has no "@" or the part before it is too short, it returns the original email.
     *
     * @param email The email address string to be masked.
     * @return A masked version of the email address, or the original email.
     */
    fun maskEmail(email: String): String {

        // split always returns at least one element, so parts[0] exists even for "".
        val parts = email.split("@")
        val remaining = if (parts[0].length > 4) 2 else 1

        try {
            if (email.isEmpty()) return email
            else if(!email.contains("@")) return email
            else if (email.split("@")[0].length <= remaining) return email


            val domain = email.split("@")[0]
            val maskedPart = domain.takeLast(remaining)

            return domain.take(remaining) + "*".repeat(domain.length - (remaining + maskedPart.length)) + maskedPart + email.substring(email.indexOf('@'))
        } catch (e: Exception) {
            return email
        }
    }

    /**
     * Extracts the price label from an Item, depending on its validity and attributes.
      *
      * - If 'discounted_flag' is "1" and the item is within its validity, it returns attribute 'discountedBalancePrice'.
      * - If 'discounted_flag' is "1", 'limitedOffer' is "1" and the item is not within its validity, it returns attribute 'balancePrice'.
      * - If 'discounted_flag' is "1" and 'limitedOffer' is "0", it returns attribute 'discountedBalancePrice'.
      * - Otherwise it falls back to attribute 'balancePrice'.
      * - If no price can be determined, it defaults to "0".
      *
      * @param item The Item from which to extract the price label.
      * @return The price label string.
     */
    fun getPriceLabel(item: Item?): String {
        val isDateValid = isWithinValidity(item)

        // item must be null or an OfferInnerResponseItem, because the cast throws otherwise and
        // nothing here catches it. Check order matters: discounted_flag "1" gives discountedBalancePrice while valid, balancePrice once
        // expired with limitedOffer "1", and discountedBalancePrice with limitedOffer "0".
        if (item != null && (item as OfferInnerResponseItem).attributes?.discounted_flag == "1" && isDateValid)
            return item.attributes?.discountedBalancePrice ?: "0"

        if (item != null && item.attributes?.discounted_flag == "1" && item.attributes?.limitedOffer == "1" && !isDateValid)
            return item.attributes?.balancePrice ?: "0"

        if (item != null && item.attributes?.discounted_flag == "1" && item.attributes?.limitedOffer == "0")
            return item.attributes?.discountedBalancePrice ?: "0"

        if (item != null && item.attributes?.balancePrice != null)
            return item.attributes?.balancePrice ?: "0"

        return "0"
    }

    /**
      * Extracts the amount label from an Item, depending on its validity and attributes.
      *
      * Similar to `getPriceLabel`:
      *
      * - If 'discounted_flag' is "1" and the item is within its validity, it returns attribute 'discountedLoadPrice'.
      * - If 'discounted_flag' is "1", 'limitedOffer' is "1" and the item is not within its validity, it returns attribute 'load_price'.
      * - If 'discounted_flag' is "1" and 'limitedOffer' is "0", it returns attribute 'discountedLoadPrice'.
      * - Otherwise it falls back to attribute 'load_price'.
      * - If no amount can be determined, it defaults to "0".
      *
      * @param item The Item from which to extract the amount label.
      * @return The amount label string.
     */
    fun getAmountLabel(item: Item): String {
        // Same rule order as getPriceLabel, with discountedLoadPrice in place of discountedBalancePrice and load_price in place of balancePrice. item
        // must be an OfferInnerResponseItem.
        val isDateValid = isWithinValidity(item)

        if ((item as OfferInnerResponseItem).attributes?.discounted_flag == "1" && isDateValid)
            return item.attributes?.discountedLoadPrice ?: "0"

        if (item.attributes?.discounted_flag == "1" && item.attributes?.limitedOffer == "1" && !isDateValid)
            return item.attributes?.load_price ?: "0"

        if (item.attributes?.discounted_flag == "1" && item.attributes?.limitedOffer == "0")
            return item.attributes?.discountedLoadPrice ?: "0"

        if (item.attributes?.load_price != null)
            return item.attributes?.load_price ?: "0"

        return "0"
    }

    /**
     * Same rule order as getPriceLabel, with discountedEvcCode in place of discountedBalancePrice and evcCode in place of balancePrice. item must be
     * an OfferInnerResponseItem.
     */
    fun getItemLabel(item: Item): String {
        val isDateValid = isWithinValidity(item)

        if ((item as OfferInnerResponseItem).attributes?.discounted_flag == "1" && isDateValid)
            return item.attributes?.discountedEvcCode ?: "0"

        if (item.attributes?.discounted_flag == "1" && item.attributes?.limitedOffer == "1" && !isDateValid)
            return item.attributes?.evcCode ?: "0"

        if (item.attributes?.discounted_flag == "1" && item.attributes?.limitedOffer == "0")
            return item.attributes?.discountedEvcCode ?: "0"

        if (item.attributes?.evcCode != null)
            return item.attributes?.evcCode ?: "0"

        return "0"
    }


    /**
     * Unknown categories fall back to the recharge icon.
     */
    fun getBillIcon(category: String): Int = when (category) {

        "Bundle Subscription", "bundle" -> R.drawable.payment_packages

        "postpaid_bill", "Postpaid Bill", "evo_bill",
        "ptcl_bill" -> R.drawable.bill_icon_black

        else -> R.drawable.payment_recharge
    }

    /**
     * Accepts either the wallet name or its provider code. The codes match those in getWalletName.
     */
    fun getPaymentIcon(code: String) = when (code) {

        "easypaisa", "190002" -> R.drawable.easypaisa_logo

        "ixrorix", "190001" -> R.drawable.ixrorix_for_wallet

        "jazzcash", "190003", "190004" -> R.drawable.jazz_cash_for_digital_wallet

        else -> R.drawable.no_image
    }

    /**
     * Masks an MSISDN (Mobile Station International Subscriber Directory Number) for privacy.
     *
     * The function takes an MSISDN string and returns a masked version.
     * It keeps the first 3 and last 3 digits visible and replaces the middle part with asterisks.
     *
     * @param currentMsisdn The MSISDN string to be masked.
     * @return The masked MSISDN string, or the original string if an error occurs or the MSISDN is too short.
     *
     */
    fun maskMsisdn(currentMsisdn: String): String {
        try {
            if(currentMsisdn.isEmpty() || currentMsisdn.length <= 3) return currentMsisdn
            val first3 = currentMsisdn.take(3)
            val last3 = currentMsisdn.takeLast(3)

            // Example: "03001234567" → "030*****567". Lengths 4 and 5 make repeat negative. That
            // throws IllegalArgumentException, and the catch returns the input unchanged.
            return first3 + '*'.toString().repeat(currentMsisdn.length - 6) + last3
        } catch (e: Exception) { return currentMsisdn }
    }

    /**
     * Parses a date-time string into milliseconds.
     *
     * The function attempts to parse a string representing a date and time
     * in "yyyy-MM-dd HH:mm:ss" format and returns its equivalent
     * value in milliseconds since the epoch.
     * If the input string is blank or parsing throws, it returns the
     * current time in milliseconds; if the parser yields no date, it returns 0.
     *
     * @param dateTimeStr The date-time string to parse.
     * @return The parsed date-time in milliseconds, or a fallback value as described above.
     */
    fun parseDateMillis(dateTimeStr: String): Long {
        val currentMillis = System.currentTimeMillis()
        // A new SimpleDateFormat per call keeps the non-thread-safe formatter confined to one
        // call. Parsing uses the default time zone.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        // Blank or unparseable input gives the current time, and a null parse result gives 0.
        return if (dateTimeStr.trim().isBlank()) currentMillis
        else try {
            sdf.parse(dateTimeStr.trim())?.time ?: 0L
        } catch (e: Exception) { return currentMillis }
    }

    /** Parses [text] with [pattern] into epoch milliseconds; null or unparsable text gives null. */
    fun parseDate(text: String?, pattern: String): Long? =
        try { if (text.isNullOrBlank()) null else SimpleDateFormat(pattern, Locale.ENGLISH).parse(text.trim())?.time } catch (e: Exception) { null }

    /** [parseDate] for a date that must have a value (the range picker's first days): no date gives the current time. */
    fun parseDateWithPattern(text: String?, pattern: String): Long = parseDate(text, pattern) ?: System.currentTimeMillis()

    /**
     * Checks if an offer item is currently within its validity period.
     *
     * Only items whose 'limitedOffer' attribute is "1" are considered. The later of the item's 'flashdealTimestamp'
     * timestamp and the current time must lie after the date in 'startTime' and not after the date in 'endTime'.
     * Missing values default to the current time.
     *
     * @param item The offer item to check for validity.
     * @return `true` if the item is currently valid, `false` otherwise.
     */
    fun isWithinValidity(item: Item?) : Boolean {
        try {
            if (item != null && (item as OfferInnerResponseItem).attributes?.limitedOffer == "1")
            {
                val currentMillis = System.currentTimeMillis()
                val customerTime = item.attributes?.flashdealTimestamp?.let { it.toLongOrNull() } ?: currentMillis

                // validFrom is the later of flashdealTimestamp and now. A flashdealTimestamp in the past, or a flashdealTimestamp that is not a
                // number, gives now.
                val validFrom = if (customerTime < currentMillis) currentMillis else customerTime.toLong()
                val currentTime = item.attributes?.endTime ?: currentMillis.toString()
                val cTime = AppUtils.parseDateMillis(currentTime)
                val endTime = item.attributes?.startTime ?: currentMillis.toString()
                val validTill = AppUtils.parseDateMillis(endTime)

                // True only when the later of flashdealTimestamp and now lies strictly after the startTime date (the +1
                // ms) and not after the endTime date. isWithinValidity can only return true when limitedOffer is
                // "1", so the label getters split limitedOffer "1" items into valid and expired.
                if (validTill + 1L <= validFrom && validFrom <= cTime) return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Retrieves the name of a payment wallet based on its provider code.
     *
     * The function maps known payment provider codes to their wallet names (e.g., "jazzcash", "easypaisa").
     *
     * @param providerCode The code representing the payment provider.
     * @return The name of the payment wallet as a string.
     */
    fun getWalletName(providerCode: String) : String {

        return when (providerCode) {

            "190003", "190004" -> "jazzcash"
            "190002" -> "easypaisa"
            "190001" -> "ixrorix"

            else -> "-"
        }
    }


    fun isNonBlank(str: String?) : Boolean {
        return try {
            // The literal text "null" in any case counts as absent. Whitespace-only text counts as
            // present.
            if (str != null && !str.equals("null", true) && !str.equals("", true)) true
            else false
        } catch (e: Exception) { false }
    }

    /**
     * Initiates an in-app review flow to request a user rating.
     *
     * This function uses the Play Core In-App Review API to display a system-provided UI
     * that allows the user to rate the app without leaving the app.
     * It also reports an analytics event for the request.
     *
      * @param context The Activity context required to launch the review flow.
      * @param rateLater A value sent with the analytics event.
      * @param onRatingClick A callback invoked once the review flow has finished.
     */
    fun requestInAppReview(context: Activity, rateLater: String?, onRatingClick: () -> Unit) {

        AnalyticsTracker.trackEvent("InApp Review", hashMapOf("InApp Review" to rateLater.orEmpty()))

        // The review manager is created from the application context, but launchReviewFlow below
        // still needs the Activity.
        val manager = ReviewManagerFactory.create(context.applicationContext ?: context)

        val request = manager.requestReviewFlow()
        // onRatingClick is called once the review flow has finished, or right away if requesting
        // it fails.
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We got the ReviewInfo object
                val reviewInfo = task.result
                val flow = manager.launchReviewFlow(context, reviewInfo)
                flow.addOnCompleteListener {
                    // The API does not indicate whether the user reviewed or not, so the app flow continues either way.
                    onRatingClick()
                }
            } else {
                onRatingClick()
            }
        }

        request.addOnFailureListener {

        }
    }
    /**
     * Starts the SMS retriever service using Google Play Services Auth API.
     *
     * This allows the app to receive a matching verification SMS without requiring
     * the `READ_SMS` permission.
     *
     * Listeners are registered for the success and the failure of starting the retriever.
     */
    fun startSmsRetriever2(context: Context) {
        val client = SmsRetriever.getClient(context)
        val temp = client.startSmsRetriever()


        val successListener: (Void?) -> Unit = { }
        temp.addOnSuccessListener(successListener)
        temp.addOnFailureListener { }

    }

    /** The number holds only digits, after an optional leading "+". */
    fun isNumberPattern(number: String): Boolean = Regex("^\\+?[0-9]+$").matches(number)

    fun isValidNumber(number: String?): Boolean {
        // Input starting with "03" must be exactly 11 chars. Any other input passes on length 7 to
        // 14 alone, and no check is made that it holds only digits.
        if (!number.isNullOrEmpty()) {
            // 03xxxxxxxxx 11 digits
            if (number.startsWith("03") && number.length == 11) {
                return true
            }

            // Any other length starting with "03" is invalid
            if (number.startsWith("03")) {
                return false
            }

            if (number.length in 7..14) {
                return true
            }

            return false
        } else {
            return false
        }
    }

    fun isTrueConfig(): Boolean {
        val lowerGuest = AppSession.isGuest.lowercase()
        // Guest only when AppSession.isGuest is "true" in any case. Any other text means not a
        // guest.
        return lowerGuest == "true"
    }

    fun isBridavexNetwork(): Boolean {
        val lowerNetwork = AppSession.network.lowercase()
        // Case-insensitive compare, unlike isBridavexPrepaid, which needs exact lowercase values.
        return lowerNetwork.equals("Bridavex".lowercase())
    }

    /** Whether the line is prepaid; the subscriber type is compared ignoring case. */
    fun isPrepaidUser(): Boolean = AppSession.subscriberType.equals("prepaid", ignoreCase = true)

    fun isBridavexPrepaid(): Boolean {
        return AppSession.network == "bridavex" && AppSession.subscriberType == "prepaid"
    }

    /**
     * Checks a number as it is typed. Each length accepts the start of one of the accepted
     * formats, such as "+92", "0092", "92", "03" or "3". Updates operatorCode as a side effect.
     */
    fun isValidPrefix(number: String): Boolean {
        var isValid = false
        try {
            isValid = when {
                number.take(2) in listOf("01", "02", "04", "05", "06", "07", "08", "09") -> {
                    operatorCode = 12
                    true
                }

                // Empty input is accepted, and below it sets operatorCode to 14 because take(1) is
                // "".
                number.isEmpty() -> true
                number.length == 1 -> number == "+" || number == "9" || number == "3" || number == "0"
                number.length == 2 -> number == "+9" || number == "00" || number == "03" || number == "92" || number.take(
                    1
                ) == "3"

                number.length == 3 -> (number == "+92" || number == "009" || number == "923"
                        || number == "920" || number.take(2) == "03") || number.take(1) == "3"

                number.length == 4 -> (number == "0092" || number == "+923" || number == "+920"
                        || number == "9203" || number.take(3) == "923") || number.take(2) == "03" || number.take(
                    1
                ) == "3"

                number.length == 5 -> (number == "00923" || number == "00920" || number == "+9203"
                        || number.take(4) == "9203") || number.take(4) == "+923" || number.take(3) == "923" || number.take(
                    2
                ) == "03" || number.take(1) == "3"

                number.length == 6 -> ((number == "009203")
                        || number.take(5) == "00923" || number.take(5) == "00920" || number.take(5) == "+9203" || number.take(
                    4
                ) == "9203") || number.take(4) == "+923" || number.take(3) == "923" || number.take(
                    2
                ) == "03" || number.take(1) == "3"

                else -> number.take(6) == "009203" || number.take(5) == "00923" || number.take(5) == "00920" || number.take(
                    5
                ) == "+9203" || number.take(4) == "9203" ||
                        number.take(4) == "+923" || number.take(3) == "923" || number.take(2) == "03" || number.take(
                    1
                ) == "3"
            }

            // Numbers not starting with "0" are always accepted
            if (number.take(1) != "0") {
                operatorCode = 14
                isValid = true
            }

            // Runs last for every accepted input, so its mapping overrides the operatorCode set
            // above. If the input has no "3" and no "0x" prefix, the value set above stays.
            if (isValid) resolveOperatorCode(number)
        }
        catch (e:Exception) { println(e.printStackTrace()) }
        return isValid
    }

}
