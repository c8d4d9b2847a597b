/*
 * Collects app-wide helpers: phone-number prefix checks and formatting, masking of numbers and
 * e-mail addresses, choice of offer prices and codes, date and time text, connectivity checks,
 * image sharing and the in-app review prompt. Tools also holds mutable singleton state (callbacks,
 * flags and maxFieldLength) that any caller can read or write, and isNumberFormatsValid updates
 * maxFieldLength as a side effect. The top-level part resolves Koin dependencies lazily through
 * property getters and uses them in logOut. checkInternetAvailability ties a network callback to
 * the caller's coroutine scope and exposes the result as a StateFlow.
 */
package work.space.superapp.presentation.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Picture
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.util.Base64
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.content.FileProvider
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import java.io.File
import java.io.FileOutputStream
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import work.space.superapp.R
import work.space.superapp.config.common.launchOnIO
import work.space.superapp.config.common.logE
import work.space.superapp.data.common.languages.Language
import work.space.superapp.data.common.utils.getIsGuest
import work.space.superapp.data.common.utils.getNetwork
import work.space.superapp.data.common.utils.getSecondaryMsisdn
import work.space.superapp.data.common.utils.getSubscriberType
import work.space.superapp.domain.models.offerlisting.response.OfferInnerItemEntity
import app.bottomnav.NavDestination
import appstate.CachedUser
import dto.RemainingUsageResponse
import android.net.Network
import android.net.NetworkRequest
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import shared.Preferences
import shared.SessionManager
import work.space.superapp.data.common.utils.SharedPrefs
import work.space.superapp.data.common.utils.getPrimaryMsisdn
import work.space.superapp.domain.usecases.dashboard.DashboardUseCase
import work.space.superapp.domain.usecases.inapp_rating.ValmeVoUseCase
import work.space.superapp.presentation.base.ParentNavHost

/**
 * A Kotlin object, so each field below is one value shared by the whole process, and a write from
 * one caller is seen by all others.
 */
object Tools {
    /**
     * Nullable callbacks stay null until other code assigns them, so callers must invoke them with
     * a safe call.
     */
    var clearText: (() -> Unit)? = null

    var moveToIndexBottomNav: ((NavDestination) -> Unit)? = null

    var moveNavigation: Long = 0

    var otpReceiveAndroid: CachedUser? = null

    /**
     * Compose snapshot state, so any composable that reads .value recomposes when it is set.
     */
    val showOtpError: MutableState<Boolean> = mutableStateOf(false)

    var refreshDataAfterGuestLogin = false

    var showEnableBiometric = false

    /**
     * Holds the limit derived from the last number checked by isNumberFormatsValid. It starts at
     * 14 and keeps its previous value when no branch sets it.
     */
    var maxFieldLength = 14

    var isOverlayApiCalled = true

    var showInterstitialAdRewards = true

    var canLoadAds = false

    /**
     * Judges whether a partly typed number can still become valid, and updates maxFieldLength as
     * it does so. The two-character prefixes in the first when are accepted at once; any other
     * input is checked against the prefixes allowed for its current length. Example: "0301" is not
     * in that list, has length 4 and starts with "03", so it is valid, and numberLengthCheck then
     * sets the limit to 11.
     */
    fun isNumberFormatsValid(numberPref: String): Boolean {
        try {
            val isF4 = when (numberPref.take(2)) {
                "02" -> true

                "08" -> true

                "04" -> true

                "06" -> {
                    true
                }

                "07" -> true

                "05" -> {
                    true
                }

                "01" -> {
                    true
                }

                "09" -> {
                    true
                }

                else -> {
                    false
                }
            }
            // Short input is compared with the leading pieces of the allowed prefixes, so each
            // keystroke of "+923…", "00923…", "923…", "03…" or "3…" passes. From length 7 on, only
            // the start is checked. Empty input counts as valid.
            val valid = if (isF4) {
                true
            } else {
                when {
                    numberPref.isEmpty() -> true
                    numberPref.length == 1 -> numberPref == "+" || numberPref == "9" || numberPref == "3" || numberPref == "0"
                    numberPref.length == 2 -> {
                        numberPref == "+9" || numberPref == "00" || numberPref == "03" || numberPref == "92" || numberPref.take(
                            1
                        ) == "3"
                    }

                    numberPref.length == 3 -> {
                        numberPref == "+92" || numberPref == "009" || numberPref == "923" || numberPref == "920" || numberPref.take(
                            2
                        ) == "03" || numberPref.take(1) == "3"
                    }

                    numberPref.length == 4 -> {
                        numberPref == "0092" || numberPref == "+923" || numberPref == "+920" || numberPref == "9203" || numberPref.take(
                            3
                        ) == "923" || numberPref.take(2) == "03" || numberPref.take(1) == "3"
                    }

                    numberPref.length == 5 -> {
                        numberPref == "00923" || numberPref == "00920" || numberPref == "+9203" || numberPref.take(
                            4
                        ) == "9203" || numberPref.take(4) == "+923" || numberPref.take(3) == "923" || numberPref.take(
                            2
                        ) == "03" || numberPref.take(1) == "3"
                    }

                    numberPref.length == 6 -> {
                        numberPref == "009203" || numberPref.take(5) == "00923" || numberPref.take(5) == "00920" || numberPref.take(
                            5
                        ) == "+9203" || numberPref.take(4) == "9203" || numberPref.take(4) == "+923" || numberPref.take(
                            3
                        ) == "923" || numberPref.take(2) == "03" || numberPref.take(1) == "3"
                    }

                    else -> {
                        numberPref.take(6) == "009203" || numberPref.take(5) == "00923" || numberPref.take(
                            5
                        ) == "00920" || numberPref.take(5) == "+9203" || numberPref.take(4) == "9203" || numberPref.take(
                            4
                        ) == "+923" || numberPref.take(3) == "923" || numberPref.take(2) == "03" || numberPref.take(
                            1
                        ) == "3"
                    }
                }
            }
            // For a prefix accepted by isF4, valid is also true, so numberLengthCheck replaces
            // this 12 with 14. A leading "0" outside that list leaves the limit unchanged at this
            // step.
            if (isF4) {
                maxFieldLength = 12
            } else {
                if (numberPref.take(1) != "0") {
                    maxFieldLength = 14
                }
            }
            if (valid) {
                numberLengthCheck(numberPref)
            }
            return valid
        } catch (e: Exception) {
            println(e.printStackTrace())
            return false
        }
    }

    /**
     * Sets maxFieldLength from the text up to and including the first "3": "3" gives 10, "03"
     * gives 11, "923" gives 12, "+923" or "9203" gives 13, "009203" gives 15, and any other prefix
     * ending at a "3", such as "00923", gives 14. With no "3" at all, as in "0092", the limit
     * stays as it was.
     */
    private fun numberLengthCheck(numberPref: String) {
        when (numberPref.take(2)) {
            "02" -> {
                maxFieldLength = 14
            }

            "08" -> {
                maxFieldLength = 14
            }

            "04" -> {
                maxFieldLength = 14
            }

            "06" -> {
                maxFieldLength = 14
            }

            "07" -> {
                maxFieldLength = 14
            }

            "05" -> {
                maxFieldLength = 14
            }

            "01" -> {
                maxFieldLength = 14
            }

            "09" -> {
                maxFieldLength = 14
            }

            else -> {
                val indexNum = numberPref.indexOf("3")
                if (indexNum != -1) {
                    var prefix: CharSequence = numberPref.subSequence(0, indexNum + 1)
                    println(prefix)
                    if (prefix.isNotEmpty()) {
                        maxFieldLength = when (prefix) {
                            "3" -> {
                                10
                            }

                            "03" -> {
                                11
                            }

                            "923" -> {
                                12
                            }

                            "+923", "9203" -> {
                                13
                            }

                            "009203" -> {
                                15
                            }

                            else -> {
                                14
                            }
                        }

                    } else {
                        maxFieldLength = 14

                    }

                }
            }

        }
    }

    // Inserts a dash after the prefix of the number, depending on the operator type
    fun addDashAdded(number: String?, type: String?): String {
        // Examples: type "ptcl" with "0511234567" gives "051-1234567", and any other type with
        // "03001234567" gives "0300-1234567". A type equal to "Charji" in any case returns the
        // number as it is. A null number, or one of four characters or fewer, yields "". A ptcl
        // number shorter than three characters throws, and the catch then returns the raw number.
        try {
            val typeName = type?.lowercase()
            if (typeName == "Charji".lowercase()) {
                return number ?: ""
            }
            if (typeName == "ptcl" && number != null) {
                val areaCode = number?.substring(0, 3)
                val subscriberNumber = number?.substring(3)
                return "$areaCode-$subscriberNumber"
            }
            if (!number.isNullOrEmpty() && number.length > 4) {
                val prefix = number.substring(0, 4)
                val subscriberNumber = number.substring(4)
                return "$prefix-$subscriberNumber"
            }
            return ""
        } catch (e: Exception) {
            e.printStackTrace()
            return number ?: ""
        }
    }

    /**
     * Replaces a leading "+92" or "92" with "0", so "+923001234567" becomes "03001234567". Any
     * other string is returned untouched.
     */
    fun convertPhoneNumber(phoneNumber: String): String {
        return if (phoneNumber.startsWith("+92")) {
            val subNumber = phoneNumber.substring(3)
            "0$subNumber"
        } else if (phoneNumber.startsWith("92")) {
            val subNumber = phoneNumber.substring(2)
            "0$subNumber"
        } else {
            phoneNumber
        }
    }

    /**
     * Reverses convertPhoneNumber, but only for "03" numbers: "03001234567" becomes
     * "923001234567", because the dropped "3" is written back after "92". Other strings, including
     * ones that already start with "92", come back unchanged.
     */
    fun String.covertNumberTo92Number(): String {
        return if (this.startsWith("03")) {
            val subNumber = this.substring(2)
            "923$subNumber"
        } else {
            this
        }
    }

    /**
     * Null, the empty string and the literal text "null" in any case all count as no value. Every
     * other string counts as a value, including whitespace.
     */
    fun hasValue(value: String?): Boolean {
        try {
            if (value != null && !value.equals(other = "null", ignoreCase = true)
                && !value.equals(other = "", ignoreCase = true)
            ) {
                return true
            }
        } catch (_: Exception) {

        }
        return false
    }

    /**
     * A number starting with "03" must be exactly 11 characters long; any other number passes at 7
     * to 14 characters. Example: "0300123456" (10 characters) fails, while "0511234567" passes.
     */
    fun isEnteredNumberValid(mobileNumber: String?): Boolean {
        if (!mobileNumber.isNullOrEmpty() && mobileNumber.isNotEmpty() &&
            (mobileNumber.startsWith("03") && mobileNumber.length == 11 || (!mobileNumber.startsWith(
                "03"
            ) &&
                    mobileNumber.length in 7..14))
        ) {
            return true
        }
        return false
    }

    /**
     * Uses the same 7 to 14 character window as isEnteredNumberValid, but rejects any number that
     * starts with "03".
     */
    fun isEnteredPTCLNumberValid(mobileNumber: String?): Boolean {
        if (!mobileNumber.isNullOrEmpty() && mobileNumber.isNotEmpty() && (!mobileNumber.startsWith(
                "03"
            ) &&
                    (mobileNumber.length in 7..14))
        ) {
            return true
        }
        return false
    }

    /**
     * Any string starting with "03" counts, whatever its length.
     */
    fun isNumberBridavex(mobileNumber: String): Boolean {
        return mobileNumber.startsWith("03")
    }

    /**
     * Case-insensitive: getNetwork returns the stored network lowercased.
     */
    fun isNetworkBridavex(): Boolean {
        return getNetwork() == "Bridavex".lowercase()
    }

    /**
     * Renders the picture to a bitmap, writes it as PNG to my_bitmap.png in the app's private
     * files directory, overwriting any earlier copy, and opens a share chooser for it. The
     * file-and-share step sits in the second lambda passed to launchOnIO and reads bitmap, the
     * captured var that the first lambda fills.
     */
    fun shareImage(context: Context, picture: Picture) {
        var bitmap: Bitmap? = null
        launchOnIO({
            bitmap = createBitmapFromPicture(picture)
        }, {
            launchOnIO({
                try {
                    val folder = context.filesDir
                    val file = File(folder, "my_bitmap.png")
                    logE(file.toString(), "savePaths_")
                    val outputStream = FileOutputStream(file)
                    // PNG is lossless, so the quality value 100 has no effect. A null bitmap
                    // leaves an empty file.
                    bitmap?.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                    outputStream.close()
                    val shareIntent: Intent = Intent(Intent.ACTION_SEND).apply {
                        type = "application/*"
                        // The file goes out as a content Uri with a temporary read grant, because
                        // the receiving app cannot read this private directory directly.
                        putExtra(Intent.EXTRA_STREAM, getUriForFile(context, file))
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    context.startActivity(Intent.createChooser(shareIntent, "Share File"), null)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            })
        })

    }

    /**
     * The authority must match a FileProvider declared with the package name plus ".fileprovider",
     * and that provider's paths must cover the file. Otherwise FileProvider throws
     * IllegalArgumentException, which the catch in shareImage absorbs.
     */
    private fun getUriForFile(context: Context, file: File): Uri {
        return FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileprovider",
            file
        )
    }

    /**
     * Lays the content out right-to-left when Urdu is the selected language and left-to-right
     * otherwise. The choice is read during composition.
     */
    @Composable
    fun LayoutDirectionGet(display: @Composable () -> Unit) {
        CompositionLocalProvider(
            LocalLayoutDirection provides if (Language.isUrduLanguageSelected()) LayoutDirection.Rtl else LayoutDirection.Ltr
        ) {
            display()
        }
    }

    /**
     * Draws the picture onto a new ARGB_8888 bitmap of the picture's recorded size. A picture with
     * zero width or height makes createBitmap throw.
     */
    private fun createBitmapFromPicture(picture: Picture): Bitmap {
        val bitmap = Bitmap.createBitmap(picture.width, picture.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(android.graphics.Color.TRANSPARENT)
        canvas.drawPicture(picture)
        return bitmap
    }

    /**
     * The guest flag is stored as text, and only "true" in any case counts as a guest.
     */
    fun isGuest(): Boolean {
        return getIsGuest().lowercase() == "true"
    }

    /**
     * Keeps the first i characters and the last three, and replaces the rest with asterisks.
     * Example: "03001234567" with i = 4 gives "0300****567". When fewer than three characters
     * follow the first i, repeat gets a negative count and throws, and the input is returned
     * unmasked.
     */
    fun getNumberInAsterisk(mobileNumber: String, i: Int): String {
        var maskEmail = mobileNumber
        try {
            if (mobileNumber.isNotEmpty() && mobileNumber.length > i) {
                val firstLetter = mobileNumber.take(i)
                val middleCharacters = "*".repeat(mobileNumber.length - i - 3)
                val lastLetter = mobileNumber.substring(mobileNumber.length - 3)
                maskEmail = "$firstLetter$middleCharacters$lastLetter"
            }
        } catch (_: Exception) {
        }
        return maskEmail
    }

    fun getEmailInAsteriskWithCustomCharacters(email: String, i: Int): String {
        var newCahrcter = i
        val mailSplit = email.split("@")
        if (mailSplit[0].length <= 4) {
            newCahrcter = 1
        }
        try {
            if (email.isNotEmpty() && email.contains("@") && email.split("@")[0].length > newCahrcter) {
                val firstLetter = mailSplit[0].take(newCahrcter)
                val lastLetter = email.substring(mailSplit[0].length - newCahrcter, mailSplit[0].length)
                var listAstericks = ""
                listAstericks = StringBuilder().apply {
                    append(firstLetter)
                    for (i in 0 until email.indexOf('@') - (firstLetter.length + lastLetter.length)) {
                        append("*")
                    }
                    append(lastLetter + email.substring(mailSplit[0].length))
                }.toString()

                return listAstericks
            }
        } catch (_: Exception) {

        }
        return email
    }

    /**
     * Starts the Play services SMS Retriever for this context. A matching SMS that arrives while
     * it waits is then delivered as an SMS_RETRIEVED_ACTION broadcast.
     */
    fun initialiseSMSRetriever(context: Context) {
        logE("broadCastInitialize", "azzz.broadCastInitialize")
        val client = SmsRetriever.getClient(context)

        val task = client.startSmsRetriever()
        task.addOnSuccessListener {

        }
        task.addOnFailureListener {

        }


    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device's default time zone. Blank or unparsable input
     * returns the current time rather than 0.
     */
    fun getTimeInMilliseconds(dateTime: String): Long {
        val inputFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        try {
            if (!dateTime.trim().isBlank()) {
                val date: Date? = inputFormat.parse(dateTime.trim())
                val millis: Long? = date?.time
                return millis ?: 0
            }
        } catch (e: Exception) {

        }
        return System.currentTimeMillis()
    }

    /**
     * Uses a 12-hour clock with an AM/PM marker, following the device locale.
     */
    fun getCurrentTime(): String {
        val currentTimeMillis = System.currentTimeMillis()
        val dateFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
        val formattedTime = dateFormat.format(Date(currentTimeMillis))
        return formattedTime
    }

    /**
     * Gives the full month name, a two-digit day and a four-digit year, with names in the device
     * locale.
     */
    fun getCurrentDate(): String {
        val currentTimeMillis = System.currentTimeMillis()
        val dateFormat = SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault())
        val formattedTime = dateFormat.format(Date(currentTimeMillis))
        return formattedTime
    }

    /**
     * Gives today as year-month-day with zero-padded fields.
     */
    fun getCurrentDateForIxrorix(): String {
        val currentTimeMillis = System.currentTimeMillis()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val formattedTime = dateFormat.format(Date(currentTimeMillis))
        return formattedTime
    }

    /**
     * Returns true when the active network reports a Wi-Fi, cellular or Ethernet transport. It
     * does not check that the internet is reachable. No active network, or a null service, gives
     * false.
     */
    fun checkInternet(context: Context): Boolean {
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

    /**
     * Logs eventName first, then asks Play for review info and, on success, launches the in-app
     * review flow. onComplete runs when the flow task finishes; a finished task is always
     * complete, so it runs whether or not the review sheet appeared. If requestReviewFlow fails,
     * onComplete is never called.
     */
    fun inAppRatting(
        activity: Activity,
        eventName: String = AppEventValues.ScreenViewedEvents.InApp_Review_Rating_Dialog_Shown,
        onComplete: () -> Unit = {},

        ) {
        TecAnalytics.inAppEvent(eventName)


        logE("reviewInitialize", "reviewInfo1_.intialize")
        val reviewManager: ReviewManager = ReviewManagerFactory.create(activity)
        val request: Task<ReviewInfo> = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo: ReviewInfo = task.result
                logE(reviewInfo.toString(), "azzz.ReviewInfo")
                val flow: Task<Void?> = reviewManager.launchReviewFlow(activity, reviewInfo)
                flow.addOnCompleteListener {
                    logE(it.isSuccessful.toString(), "azzz.ReviewisSuccess")
                    if (it.isComplete || it.isCanceled) {
                        onComplete.invoke()
                    }

                    logE(it.isComplete.toString(), "azzz.Revieiscomplete")
                    logE(it.isCanceled.toString(), "azzz.Reviewiscancel")
                }
            } else {
                logE("else", "azzz.ReviewElse")
            }
        }
        // A failed request is only logged. The complete listener above also receives it and takes
        // its else branch.
        request.addOnFailureListener{

            logE(it.message.toString(), "reviewInfo1_.failure")

        }


    }

    /**
     * Splits the duration into whole days, hours and minutes. Example: 183900000 ms is 2 days, 3 h
     * and 5 min, giving "2 days:  3hr:  5m", because %2d pads with a space. Exactly one day uses
     * "day" with a zero-padded hour, and under a day only hours and minutes are shown.
     */
    fun dailyRewardFormatTime(millis: Long): String {
        val seconds = (millis / 1000) % 60
        val minute = (millis / (1000 * 60)) % 60
        val hour = (millis / (1000 * 60 * 60)) % 24
        val days = (millis / (1000 * 60 * 60 * 24))
        val time = when {
            days > 1 -> {
                String.format(Locale.ENGLISH, "%d days: %2dhr: %2dm", days, hour, minute, seconds)
            }

            days == 1L -> {
                String.format(Locale.ENGLISH, "%d day: %02dhr: %2dm", days, hour, minute, seconds)
            }

            else -> {
                String.format(Locale.ENGLISH, "%2dhr : %2dm", hour, minute, seconds)
            }
        }
        return time
    }

    /**
     * Picks the discounted or the regular balance price. The discounted price applies when
     * discounted_flag is "1" and either the limited-time window is open or limitedOffer is "0";
     * every other case falls back to balancePrice. Missing values become "0". The three getters
     * below apply the same rule to the load price, the EVC code and the USSD code.
     */
    fun getFinalBalancePrice(item: OfferInnerItemEntity?): String {
        val isLimitTimePresent = isOfferTimeValid(item)
        if (item?.attributes?.discounted_flag == "1" && isLimitTimePresent) {
            return item.attributes?.discountedBalancePrice ?: "0"
        } else if (item?.attributes?.discounted_flag == "1" && item.attributes?.limitedOffer == "1" &&
            !isLimitTimePresent
        ) {
            return (item.attributes?.balancePrice ?: "0")
        } else if (item?.attributes?.discounted_flag == "1" && item.attributes?.limitedOffer == "0") {
            return (item.attributes?.discountedBalancePrice ?: "0")
        } else {
            return (item?.attributes?.balancePrice ?: "0")
        }
    }

    fun getFinalLoadPrice(item: OfferInnerItemEntity): String {
        val isLimitTimePresent = isOfferTimeValid(item)

        if (item.attributes?.discounted_flag == "1" && isLimitTimePresent) {
            return item.attributes?.discountedLoadPrice ?: "0"
        } else if (item.attributes?.discounted_flag == "1" && item.attributes?.limitedOffer == "1" &&
            !isLimitTimePresent
        ) {
            return (item.attributes?.load_price ?: "0")
        } else if (item.attributes?.discounted_flag == "1" && item.attributes?.limitedOffer == "0") {
            return (item.attributes?.discountedLoadPrice ?: "0")
        } else {
            return (item.attributes?.load_price ?: "0")
        }
    }

    fun getFinalEvcCode(item: OfferInnerItemEntity): String {
        val isLimitTimePresent = isOfferTimeValid(item)

        if (item.attributes?.discounted_flag == "1" && isLimitTimePresent) {
            return item.attributes?.discountedEvcCode ?: "0"
        } else if (item.attributes?.discounted_flag == "1" && item.attributes?.limitedOffer == "1" &&
            !isLimitTimePresent
        ) {
            return (item.attributes?.evcCode ?: "0")
        } else if (item.attributes?.discounted_flag == "1" && item.attributes?.limitedOffer == "0") {
            return (item.attributes?.discountedEvcCode ?: "0")
        } else {
            return (item.attributes?.evcCode ?: "0")
        }
    }

    fun getFinalUssdCode(item: OfferInnerItemEntity): String {
        val isLimitTimePresent = isOfferTimeValid(item)

        if (item.attributes?.discounted_flag == "1" && isLimitTimePresent) {
            return item.attributes?.discountedUSSDCode ?: "0"
        } else if (item.attributes?.discounted_flag == "1" && item.attributes?.limitedOffer == "1" &&
            !isLimitTimePresent
        ) {
            return (item.attributes?.ussdCode ?: "0")
        } else if (item.attributes?.discounted_flag == "1" && item.attributes?.limitedOffer == "0") {
            return (item.attributes?.discountedUSSDCode ?: "0")
        } else {
            return (item.attributes?.ussdCode ?: "0")
        }
    }

    /**
     * Only an offer with limitedOffer "1" can be valid. The reference time is flashdealTimestamp
     * when it parses and is not in the past, otherwise now, and it must fall after startTime and
     * no later than endTime. Example: start 10:00, end 12:00, now 11:00 and no flashdeal value
     * gives true; a flashdeal value after 12:00 gives false. Any exception gives false.
     */
    fun isOfferTimeValid(item: OfferInnerItemEntity?): Boolean {
        var offerTime = false
        try {
            if (item?.attributes?.limitedOffer == "1") {
                logE(message = "IamInside", tag = "__Q")
                val currentTimestamp = System.currentTimeMillis()
                val timeStampTock =
                    if ((item.attributes?.flashdealTimestamp?.toLongOrNull() ?: currentTimestamp) < currentTimestamp) {
                        currentTimestamp
                    } else {
                        item.attributes?.flashdealTimestamp?.toLongOrNull() ?: currentTimestamp
                    }
                val endTimeOffer =
                    getTimeInMilliseconds(item.attributes?.endTime ?: "$currentTimestamp")
                val startTimeOffer =
                    getTimeInMilliseconds(item.attributes?.startTime ?: "$currentTimestamp")
                if (startTimeOffer + 1 <= timeStampTock && timeStampTock <= endTimeOffer) {
                    offerTime = true
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return offerTime
    }

    /**
     * Strips commas from offerPrice, then adds each package's price; unparsable or null prices
     * count as 0. Example: "1,250" with packages "50", "abc" and null gives "1300.00".
     * DecimalFormat uses the default locale's symbols, so the decimal separator need not be a dot.
     */
    fun addVasPrice(offerPackages: List<OfferInnerItemEntity?>, offerPrice: String?): String {
        return try {
            var tempPrice = (offerPrice?.replace(",", "")?.trim())?.toFloatOrNull() ?: 0f
            for (vasPackage in offerPackages) {
                tempPrice += vasPackage?.price?.toFloatOrNull() ?: 0f
            }
            val format = DecimalFormat("0.00")
            (format.format(tempPrice)).toString()
        } catch (_: java.lang.Exception) {
            offerPrice ?: "0"
        }
    }

    /**
     * Base64.NO_WRAP only leaves out line breaks, so "=" padding stays in the output.
     */
    private fun String.base64EncodeNoPadding(): String =

        this.toByteArray(Charsets.UTF_8).let { data ->
            Base64.encode(data, Base64.NO_WRAP)
                .toString(Charsets.UTF_8)        }

    /**
     * Encodes msisdn and ccUss in Base64 twice each, joins them with ":::" and encodes the whole
     * string once more. A null or empty value for either one gives "", and so does any exception.
     */
    fun getCdParamInBase64(msisdn: String? = "", ccUss: String? = ""): String {
        return try {
            if (msisdn.isNullOrEmpty() || ccUss.isNullOrEmpty()) return ""
            val concat = "${msisdn.base64EncodeNoPadding().base64EncodeNoPadding()
            }:::${ccUss.base64EncodeNoPadding().base64EncodeNoPadding()}"
            val results = concat.base64EncodeNoPadding()
            logE(results, "__SSD")
            results
        } catch (ex: Exception) {
            ex.printStackTrace()
            ""
        }
    }

    /**
     * Joins Build.DEVICE and Build.MODEL with a comma and no space.
     */
    fun getDeviceNameAndModel(): String {
        return try {
            Build.DEVICE + "," + Build.MODEL
        } catch (e: Exception) {
            e.printStackTrace()
            "-"
        }

    }

    /**
     * Both values are read lowercased (getNetwork, getSubscriberType), so the match ignores case.
     */
    fun isBridavexPrepaid(): Boolean {
        return getNetwork() == "bridavex" && getSubscriberType() == "prepaid"
    }

    /**
     * Both this check and isUserEligibleForUAdvance require the response's msisdn to equal the
     * secondary number. This one is true when the balance is below uAdvanceThresholdLimit, the
     * other when it is above. An equal balance, or both values missing (each read as 0.0), makes
     * both false.
     */
    fun isToShowUAdvanceBalanceWrapper(this_: RemainingUsageResponse?): Boolean {
        return (this_?.msisdn == getSecondaryMsisdn() &&
                (this_.balanceDetailsEntity?.balance?.toDoubleOrNull() ?: 0.0) < ((this_.uAdvanceThresholdLimit?.toDoubleOrNull()
            ?: 0.0)))
    }

    fun isUserEligibleForUAdvance(this_: RemainingUsageResponse?): Boolean {
        return (this_?.msisdn == getSecondaryMsisdn() &&
                ((this_.balanceDetailsEntity?.balance?.toDoubleOrNull()
                    ?: 0.0) > (this_.uAdvanceThresholdLimit?.toDoubleOrNull() ?: 0.0)))
    }

    /**
     * Unlike checkInternet, this reports Ethernet and any other transport as "Unknown". No active
     * network or no capabilities gives "No connection".
     */
    fun getNetworkType(context: Context): String {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return "No connection"
        val capabilities = connectivityManager.getNetworkCapabilities(network)
            ?: return "No connection"
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WiFi"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "Mobile Data"
            else -> "Unknown"
        }
    }

    /**
     * Names and numeric codes map to the same drawables: "190001" to the ixrorix image, "190002"
     * to easypaisa, and "190003" and "190004" to jazzcash. Anything else shows no_image.
     */
    fun getImagesForWallets(packageCode: String = ""): Int {
        return when (packageCode) {
            "ixrorix" -> R.drawable.ixrorix_for_wallet
            "easypaisa" -> R.drawable.easypaisa_logo
            "jazzcash" -> R.drawable.jazz_cash_for_digital_wallet
            "190001" -> R.drawable.ixrorix_for_wallet
            "190002" -> R.drawable.easypaisa_logo
            "190003" -> R.drawable.jazz_cash_for_digital_wallet
            "190004" -> R.drawable.jazz_cash_for_digital_wallet
            else -> R.drawable.no_image
        }
    }

    /**
     * Only numeric codes are mapped here, so a name such as "easypaisa" returns "-".
     */
    fun getWalletNameByCode(packageCode: String = ""): String {
        return when (packageCode) {
            "190001" -> "ixrorix"
            "190002" -> "easypaisa"
            "190003", "190004" -> "jazzcash"
            else -> "-"
        }
    }

    /**
     * Bill types get the bill icon and bundle types the packages icon. Every other value,
     * including an unknown one, gets the recharge icon.
     */
    fun getScheduleIcon(type: String) = when (type) {
        "Postpaid Bill", "postpaid_bill", "evo_bill", "ptcl_bill" -> R.drawable.bill_icon_black

        "Bundle Subscription", "bundle" -> R.drawable.payment_packages
        else -> R.drawable.payment_recharge
    }
}

/**
 * KoinJavaComponent.inject returns a Lazy that resolves only on its first .value, so Koin must be
 * started before any getter below is first read.
 */
private val valmeVoLazy = KoinJavaComponent.inject<ValmeVoUseCase>(
    ValmeVoUseCase::class.java
)

private val preferencesLazy = KoinJavaComponent.inject<Preferences>(
    Preferences::class.java
)

private val dashboardLazy = KoinJavaComponent.inject<DashboardUseCase>(
    DashboardUseCase::class.java
)

private val sessionLazy = KoinJavaComponent.inject<SessionManager>(
    SessionManager::class.java
)

private val navHostLazy = KoinJavaComponent.inject<ParentNavHost>(
    ParentNavHost::class.java
)

private val sharedPrefsLazy = KoinJavaComponent.inject<SharedPrefs>(
    SharedPrefs::class.java
)

/**
 * Each read goes through the Lazy, so every read after the first returns the same resolved
 * instance.
 */
val preferences: Preferences

    get() = getPreferencesInstance()

val dashboardUseCase: DashboardUseCase

    get() = getDashboardInstance()

val sharedPrefs: SharedPrefs

    get() = getSharedPrefsInstance()

val parentNavHost: ParentNavHost

    get() = getNavHost()

val valmeVo: ValmeVoUseCase

    get() = valmeVoLazy.value

private fun getPreferencesInstance(): Preferences {
    return preferencesLazy.value
}

/**
 * The setter is private, so within this file only setItems changes the list.
 */
var items: List<String> = emptyList()

    private set

var flagB: Boolean = true

var flagC: Boolean = false

// Stores the comma-separated items together with both flags.
fun setItems(csv: String, isFlagB: Boolean, isFlagC: Boolean) {
    // split keeps empty entries and trims nothing: "a,,b" gives "a", "" and "b", "a, b" keeps " b"
    // with its space, and an empty csv gives a one-element list holding "".
    items = csv.split(",")
    flagB = isFlagB
    flagC = isFlagC
    // The same values under the names the recharge, offer and profile receipts' in-app review checks read.
    app.analytics4.StartupHelper.pendingItems = items
    app.analytics4.StartupHelper.enabled = flagB
    app.analytics4.StartupHelper.isLoaded = flagC
}

private fun getDashboardInstance(): DashboardUseCase {
    return dashboardLazy.value
}

/**
 * Each call builds its own StateFlow and registers its own callback. The value is false until
 * onAvailable fires, and onLost sets it back to false. The two transport types in the request are
 * accepted as alternatives. requestNetwork can ask the system to bring up a matching network, not
 * only observe one.
 */
fun checkInternetAvailability(context: Context, scope: CoroutineScope): StateFlow<Boolean> {
    val _isAvailable = MutableStateFlow(false)
    val isInternetAvailable = _isAvailable.asStateFlow()

    val networkRequest = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .build()

    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            scope.launch {
                _isAvailable.update { true }
            }
        }

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities,
        ) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            scope.launch {
                _isAvailable.update { false }
            }
        }
    }

    val connectivityManager =
        ContextCompat.getSystemService(context, ConnectivityManager::class.java)
    connectivityManager!!.requestNetwork(networkRequest, networkCallback)
    // The callback stays registered until the given scope ends.
    scope.launch { awaitCancellation() }.invokeOnCompletion {
        // invokeOnCompletion also runs on cancellation. awaitCancellation never returns normally,
        // so this runs only when the scope is cancelled.
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    return isInternetAvailable
}

private fun getSessionManager(): SessionManager {
    return sessionLazy.value
}

private fun getNavHost(): ParentNavHost {
    return navHostLazy.value
}

private fun getSharedPrefsInstance(): SharedPrefs {
    return sharedPrefsLazy.value
}

/**
 * Clears the stored session for the primary number straight away. Then, on the main thread, it
 * logs out through the dashboard use case, clears navigation and writes notificationStatus "false"
 * on the IO dispatcher. An exception in any step skips the later steps and is only printed. The
 * fresh CoroutineScope is not tied to any screen, so the work continues after the caller is gone.
 */
fun logOut() {
    getSessionManager().clearSession(getPrimaryMsisdn())
    CoroutineScope(Dispatchers.Main).launch {
        try {
            dashboardUseCase.logOut()
            parentNavHost.clearNavigation()
            withContext(Dispatchers.IO) {
                sharedPrefs.putDataLocal("notificationStatus", "false")
            }
        } catch (exp: Exception) {
            exp.printStackTrace()
        }
    }
}

/**
 * Returns the stored "public_ip" value, or the fixed fallback given here when none is stored.
 */
fun getPublicIP(): String? {
    return getSharedPrefsInstance().getDataLocal("public_ip", "DNNDND432729")
}

/**
 * Whitespace-only text counts as blank: "  " gives false, while " a " gives true.
 */
fun String?.isNotNullAndNotBlank(): Boolean {
    return this != null && this.trim().isNotEmpty()
}
