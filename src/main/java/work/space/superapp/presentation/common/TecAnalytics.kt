/*
 * Collects app analytics and forwards it to Firebase Analytics, the Facebook app-events logger and
 * the TikTok business SDK. Callers should run initializeInstance first so the shared Firebase and
 * Facebook loggers exist; until then every Firebase and Facebook call here is null-checked and
 * does nothing. Most event helpers build a string map and pass it to logEventsToLibrary, which
 * adds guest, environment, version, channel, connectivity and profile fields and then hands off to
 * logEventsToFirebase on a background coroutine that trims names and values before logging.
 * apiCallEvents also compares endpoints against strings that decode produces at run time from the
 * cipher table and seed set when the object is first loaded.
 */
package work.space.superapp.presentation.common

import android.content.Context
import android.graphics.Color
import android.media.AudioTrack
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.tiktok.TikTokBusinessSdk
import java.lang.reflect.Method
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.analytics4.ApiCallEventModel
import app.cart.PaymentDataModel
import o.LazyStaggeredGridSlots
import org.koin.java.KoinJavaComponent
import security.SecurityConfig
import shared.CdpLogEventsData
import shared.CipherPairState
import shared.UserProperties
import work.space.superapp.config.common.launchOnIO as launch
import work.space.superapp.config.common.logE
import work.space.superapp.data.common.module.environment
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.getDeviceId
import work.space.superapp.data.common.utils.getIsGuest
import work.space.superapp.data.common.utils.getSecondaryMsisdn
import work.space.superapp.data.remote.dto.login.generateotp.GenerateOtpRequest
import work.space.superapp.data.remote.dto.login.verifyotp.VerifyOtpRequest
import work.space.superapp.domain.models.base.BaseRequestModel

object TecAnalytics {

    /**
     * Seed character read by decode to work out the grid width; loadCipherTable sets it during
     * object initialization.
     */
    private var cipherSeed: Char = '\u0000'
    /**
     * Character grid that decode maps and indexes into when it resolves character pairs; null
     * makes decode skip the mapping pass.
     */
    private var cipherTable: CharArray? = null
    /**
     * Byte source read by buildName; it is read only when buildName is asked for more than one
     * character.
     */
    private val nameBytes = byteArrayOf()

    /**
     * Shared Firebase instance, created once by initializeInstance; while it is null, Firebase
     * events and setUserIDToFirebase do nothing.
     */
    var mFirebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Shared Facebook logger, created once by initializeInstance; both logEventsToFacebook
     * overloads skip logging while it is null.
     */
    var fbLogger: AppEventsLogger? = null

    // Injected CDP log events data
    private val cdpLogEventsData: CdpLogEventsData by KoinJavaComponent.inject<CdpLogEventsData>(CdpLogEventsData::class.java)

    /**
     * Runs when the object is first touched, so the cipher table and seed are set before any call
     * to decode.
     */
    init {
        loadCipherTable()
    }

    /**
     * Can be called repeatedly: the Firebase and Facebook loggers are created only when still
     * null, but TikTok initialization runs on every call. Any exception is printed and swallowed,
     * which can leave later loggers unset.
     */
    fun initializeInstance(mContext: Context) {
        try {
            if (mFirebaseAnalytics == null) {
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext)
            }

            if (fbLogger == null) {
                fbLogger = AppEventsLogger.newLogger(mContext)
            }
            // Runs after the two null checks, so it also runs when both loggers already exist;
            // setProperty calls this method each time it is used.
            tikTokSdkInitialization(mContext)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Logs a standard Firebase screen_view event; screen_class is always the fixed value, and only
     * screen_name varies with the caller.
     */
    fun logScreenViewEvent(screenName: String) {
        val mMap = HashMap<String, String>()
        mMap.put("screen_class", "UserActivity")
        mMap.put("screen_name", screenName)
        logEventsToLibrary(FirebaseAnalytics.Event.SCREEN_VIEW, mMap)
    }

    /**
     * Uses the same text as the event name and the parameter key; the value is the review source
     * passed in.
     */
    fun inAppEvent(source: String) {
        val mMap = HashMap<String, String>()
        mMap.put("InApp Review", source)
        logEventsToLibrary("InApp Review", mMap)
    }

    /**
     * Sends a Firebase purchase event straight to mFirebaseAnalytics, without the common fields or
     * the trimming that logEventsToLibrary adds. It returns early when the model is null, when the
     * product name is missing or rejected by Tools.hasValue, and when the name contains a hyphen.
     */
    fun purchaseEvent(purchaseEventsParams: PaymentDataModel?) {
        if (purchaseEventsParams == null)
            return
        val productName = purchaseEventsParams.productName

        if (productName == null || Tools.hasValue(productName).not())
            return

        // Only product names without a hyphen are logged; for example "Data-Pack" is skipped and
        // "DataPack" is sent.
        if (productName.contains("-").not()) {
            try {
                val eventParams = Bundle()
                eventParams.putString("item_id", purchaseEventsParams.productId ?: "-")
                eventParams.putString("affiliation", purchaseEventsParams.productName ?: "-")
                val productPrice = purchaseEventsParams.productPrice
                // The price is added only when it parses as a Double; "12.5" adds value and price
                // 12.5, while "abc" or null leaves both keys out.
                if (productPrice != null) {
                    val price = productPrice.toDoubleOrNull()
                    price?.let {
                        eventParams.putDouble("value", it)
                        eventParams.putDouble("price", it)
                    }
                }
                eventParams.putString("currency", "")
                eventParams.putString("transaction_id", purchaseEventsParams.transactionId ?: "-")
                // Describes the single purchased item; it is placed in the "items" array of the
                // outer bundle below, so its keys are separate from the top-level ones.
                val towerInfoBundle = Bundle()
                towerInfoBundle.putString("item_id", purchaseEventsParams.productId ?: "-")
                towerInfoBundle.putString("item_name", purchaseEventsParams.productName ?: "-")
                // Falls back to "Bundle" as the category when the model has none.
                towerInfoBundle.putString("item_category2", purchaseEventsParams.categoryValue ?: "Bundle")
                towerInfoBundle.putString("payment_type", purchaseEventsParams.paymentMode ?: "-")

                val productPrice1 = purchaseEventsParams.productPrice
                if (productPrice1 != null) {
                    val price = productPrice1.toDoubleOrNull()
                    price?.let {
                        towerInfoBundle.putDouble("value", it)
                        towerInfoBundle.putDouble("price", it)
                    }
                }

                // The items array always holds exactly one item bundle.
                eventParams.putParcelableArray("items", arrayOf(towerInfoBundle))
                val mMap = HashMap<String, String>()
                mMap.put("product_id", purchaseEventsParams.productId ?: "-")
                mMap.put("product_name", purchaseEventsParams.productName ?: "-")
                mMap.put("product_price", purchaseEventsParams.productPrice ?: "-")
                mMap.put("paymentMode", purchaseEventsParams.paymentMode ?: "-")
                mMap.put("is_guest", getIsGuest())
                mMap.put("environment", if (SecurityConfig.isDREnabled()) "prod" else "live")
                mMap.put("version", "11.0.39")
                mMap.put("channel", "Android")
                mMap.put("profile_id", cdpLogEventsData.getCdpState().value.profileId)
                mMap.put("connectivity", cdpLogEventsData.getCdpState().value.connectivity)
                // Logged on the calling thread; if the Firebase instance is null, nothing is sent
                // and no error is raised.
                mFirebaseAnalytics?.logEvent("purchase", eventParams)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Both parameters default to "-", so calling this with no arguments still produces a non-empty
     * map that passes the check in logEventsToLibrary.
     */
    fun bundleSelected(bundleName: String = "-", bundleId: String = "-") {
        val mMap = HashMap<String, String>()
        mMap.put("bundle_name", bundleName)
        mMap.put("bundle_id", bundleId)
        logEventsToLibrary("bundle_selected", mMap)
    }

    /**
     * Main entry for map-based events. It needs an event name that Tools.hasValue accepts after
     * trimming and a non-null, non-empty map; otherwise it only writes an error log. It changes
     * the caller's map in place by adding the shared fields, and any exception is printed and
     * swallowed.
     */
    @Synchronized
    fun logEventsToLibrary(eventName: String, params: HashMap<String, String>?, onlyFirebase: Boolean = true) {
        try {
            // The non-empty check runs before the shared fields are added, so an empty map is
            // rejected even though it would gain fields below.
            if (Tools.hasValue(eventName.trim()) && params != null && params.isNotEmpty()) {
                // These shared keys overwrite any caller values with the same names; for example a
                // caller's "version" entry is replaced.
                params["is_guest"] = getIsGuest()
                params.put("environment", if (SecurityConfig.isDREnabled()) "prod" else "live")
                params["version"] = "11.0.39"
                params.put("channel", "Android")
                // Reads the current CDP state value at log time, so connectivity and profile_id
                // reflect whatever state is current when the event is logged.
                params.put("connectivity", cdpLogEventsData.getCdpState().value.connectivity)
                params.put("profile_id", cdpLogEventsData.getCdpState().value.profileId)
                // The trimmed name is passed on, so " login " is logged as "login".
                logEventsToFirebase(eventName.trim(), params)
            } else {
                "$eventName is not valid $params".logE("logEventsToLibrary_")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Decodes an encoded string into the first slot of [out].
     */
    private fun decode(shift: Byte, source: CharArray, length: Int, out: Array<Any?>) {
        // Holds the current pair position and the row and column fields that the reflected helpers
        // and the branches below read and update.
        val state = CipherPairState()
        var table = cipherTable
        // First pass: each table character is replaced with the result of a method found via
        // LazyStaggeredGridSlots and called through reflection; when cipherTable is null this pass
        // is skipped and table stays null.
        if (table != null) {
            val size = table.size
            val mapped = CharArray(size)
            var index = 0
            while (index < size) {
                val original = table[index]
                val mappedChar = try {
                    val args = arrayOf<Any?>(original.code)
                    var method = LazyStaggeredGridSlots.r8lambda66UrPVMwC8R9zgg6V9C7eN62M8(-1795427664)
                    // When the lookup by id returns null, the method is resolved through
                    // LazyStaggeredGridSlots.invoke using a name from buildName and a single Int
                    // parameter type.
                    if (method == null) {
                        val key = ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 48667).toChar()
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val offset = 44 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                        val code = (ViewConfiguration.getWindowTouchSlop() shr 8) + 49826
                        val zero: Byte = 0
                        method = LazyStaggeredGridSlots.invoke(key, offset, code, 435472418, false,
                            buildName(zero.toShort(), zero, zero), arrayOf<Class<*>>(Int::class.java))
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the target; rethrowing the cause
                    // surfaces the original exception to the caller.
                    throw e.cause ?: e
                }
                mapped[index] = mappedChar
                index++
            }
            // From here on, table refers to the mapped copy; cipherTable itself is not changed.
            table = mapped
        }
        // The grid width comes from the same reflected method, applied to cipherSeed; its char
        // code is used as the row length in every index calculation below.
        val width = try {
            val args = arrayOf<Any?>(cipherSeed.code)
            var method = LazyStaggeredGridSlots.r8lambda66UrPVMwC8R9zgg6V9C7eN62M8(-1795427664)
            if (method == null) {
                val key = (48667 - Color.blue(0)).toChar()
                val offset = 44 - ExpandableListView.getPackedPositionGroup(0L)
                val code = 49826 - KeyEvent.normalizeMetaState(0)
                val zero: Byte = 0
                method = LazyStaggeredGridSlots.invoke(key, offset, code, 435472418, false,
                    buildName(zero.toShort(), zero, zero), arrayOf<Class<*>>(Int::class.java))
            }
            (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val result = CharArray(length)
        val limit: Int
        // Pairs are read two at a time, so an odd length leaves a final character; it is only
        // shifted back by shift. For length 7, limit becomes 6 and result[6] = source[6] - shift.
        if (length % 2 != 0) {
            limit = length - 1
            result[limit] = (source[limit].code - shift).toChar()
        } else {
            limit = length
        }
        // Second pass over pairs in the style of a Playfair digraph cipher; a limit of 0 or 1
        // means no pairs, and only the final XOR step runs.
        if (limit > 1) {
            state.position = 0
            while (state.position < limit) {
                state.first = source[state.position]
                state.second = source[state.position + 1]
                // Two equal characters are not looked up in the grid; each is just shifted back by
                // shift.
                if (state.first == state.second) {
                    result[state.position] = (state.first.code - shift).toChar()
                    result[state.position + 1] = (state.second.code - shift).toChar()
                } else {
                    // For unequal pairs, a reflected helper receives the shared state and the
                    // width and returns a column; it is compared with state.secondColumn to choose
                    // one of three cases.
                    val column = try {
                        val args = arrayOf<Any?>(state, state, width.code, state, state, width.code,
                            state, state, width.code, state, state, width.code, state)
                        var method = LazyStaggeredGridSlots.r8lambda66UrPVMwC8R9zgg6V9C7eN62M8(985776577)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val key = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar()
                            val offset = 39 - TextUtils.lastIndexOf("", '0', 0, 0)
                            val code = 53326 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                            val zero: Byte = 0
                            val one = (zero + 1).toByte()
                            method = LazyStaggeredGridSlots.invoke(key, offset, code, -1211172013, false,
                                buildName(zero.toShort(), one, (one - 1).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                    Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                    Any::class.java, Any::class.java, Int::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Same column case: the first index comes from another reflected helper, and
                    // the second index is row times width plus column.
                    if (column == state.secondColumn) {
                        val firstIndex = try {
                            val args = arrayOf<Any?>(state, state, width.code, width.code, state, state,
                                width.code, width.code, state, width.code, state)
                            var method = LazyStaggeredGridSlots.r8lambda66UrPVMwC8R9zgg6V9C7eN62M8(791722535)
                            if (method == null) {
                                val key = (10651 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
                                val offset = 58 - ExpandableListView.getPackedPositionGroup(0L)
                                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                method = LazyStaggeredGridSlots.invoke(key, offset,
                                    (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 26087,
                                    -1572896587, false, "",
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                                        Int::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondIndex = state.secondRow * width.code + state.secondColumn
                        result[state.position] = table!![firstIndex]
                        result[state.position + 1] = table[secondIndex]
                    } else if (state.firstRow == state.secondRow) {
                        state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                        state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                        val firstIndex = state.firstRow * width.code + state.firstColumn
                        val secondIndex = state.secondRow * width.code + state.secondColumn
                        result[state.position] = table!![firstIndex]
                        result[state.position + 1] = table[secondIndex]
                    } else {
                        val firstIndex = state.firstRow * width.code + state.secondColumn
                        val secondIndex = state.secondRow * width.code + state.firstColumn
                        result[state.position] = table!![firstIndex]
                        result[state.position + 1] = table[secondIndex]
                    }
                }
                // Moves past the pair just handled; because limit is even, position + 1 never
                // passes limit - 1.
                state.position += 2
            }
        }
        // Final step: every character, including the shifted odd one, is XORed with a fixed mask
        // before the string is built.
        for (index in 0 until length) {
            result[index] = (result[index].code xor 0x359a).toChar()
        }
        // The result goes back through the one-slot out array rather than a return value;
        // apiCallEvents reads slot 0 and casts it to String.
        out[0] = String(result)
    }

    @Synchronized
    private fun logEventsToFirebase( eventName: String, params: java.util.HashMap<String, String> ) {
        launch {
            Bundle().apply {
                for (elem in params) {
                    // A null value makes the chain return null, so ?.let skips it and the key is
                    // left out; this is how the null entries from bannerClickEvent are dropped.
                    if (elem.value.isNullOrEmpty()) {
                        elem.value?.replace("", "/")?.substring(0, kotlin.comparisons.minOf(elem.value.length, 100))
                    } else {
                        // Values are cut to at most 100 characters; a 150-character value keeps
                        // its first 100.
                        elem.value.substring(0, kotlin.comparisons.minOf(elem.value.length, 100))
                    }?.let {
                        putString(elem.key.replace("", "_")?.substring(0, kotlin.comparisons.minOf(elem.key.length, 39)), it)
                    }
                }
            }.let { bundle ->
                mFirebaseAnalytics?.logEvent(eventName.replace("", "_").substring(0, kotlin.comparisons.minOf(eventName.length, 39)), bundle)
            }
        }
    }

    /**
     * Initializes the loggers first, then publishes and stores the user property only when
     * Tools.hasValue accepts both key and value. Locking on the object keeps concurrent property
     * updates in sequence with the synchronized logging methods.
     */
    fun setProperty(context: Context, key: String, value: String) {
        synchronized(this) {
            initializeInstance(context)
            try {
                if (Tools.hasValue(key) && Tools.hasValue(value)) {
                    UserProperties.publishProperty(key, value)
                    UserProperties.storeProperty(key, value)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }

    /**
     * Does nothing until initializeInstance has created the Firebase instance.
     */
    fun setUserIDToFirebase(id: String) {
        mFirebaseAnalytics?.setUserId(id)
    }

    /**
     * take(100) keeps at most the first 100 characters of the issue; shorter text passes through
     * unchanged.
     */
    fun forLifeCycle(state: String, issue: String) {
        val lifeParam = HashMap<String, String>()
        lifeParam["state"] = state
        lifeParam["issue"] = issue.take(100)
        logEventsToLibrary("lifeCycle", lifeParam)
    }

    fun biometricWithPrompt(status: String) {
        val mMap = HashMap<String, String>()
        mMap.put("biometric_authentication_status", status)
        logEventsToLibrary("biometric_login_enabled", mMap)
    }

    /**
     * A null description is logged as "-"; the code is passed through as given.
     */
    fun biometricLoginStatus(codeDescription: CodeDescription) {
        val mMap = HashMap<String, String>()
        mMap.put("response_code", codeDescription.code)
        mMap.put("response_description", codeDescription.description ?: "-")
        logEventsToLibrary("biometric_login_status", mMap)
    }

    /**
     * Sends both ends of the message, 100 characters each; a message of 100 characters or fewer
     * appears the same in both keys.
     */
    fun loadMenuEvent(errorMessage: String, name: String) {
        val params = HashMap<String, String>()
        params["error_last"] = errorMessage.takeLast(100)
        params["error_first"] = errorMessage.take(100)
        logEventsToLibrary(name, params)
    }

    fun biometricVerification(status: String, description: String) {
        val mMap = HashMap<String, String>()
        mMap.put("verification_status", status)
        mMap.put("description", description)
        logEventsToLibrary("biometric_verification", mMap)
    }

    /**
     * Logs to Firebase through the common path, then sends a parameterless Facebook event on a new
     * IO coroutine so the caller does not wait on it.
     */
    fun loginSuccessEvent() {
        val mMap = HashMap<String, String>()
        mMap.put("successful_login", "success")
        logEventsToLibrary("successful_login", mMap)
        CoroutineScope(Dispatchers.IO).launch {
            logEventsToFacebook("successful_login")
        }
    }

    /**
     * Sends the same name to Facebook on the calling thread and to TikTok on an IO coroutine; the
     * name defaults to "-".
     */
    fun socialMediaEvents(name: String = "-") {
        logEventsToFacebook(name)
        eventsTikTok(name)
    }

    fun getUniqueIdEvent(errorMessage: String) {
        val params = HashMap<String, String>()
        params["error"] = errorMessage
        logEventsToLibrary("getUniqueIdEvent", params)
    }

    /**
     * Clears the Facebook user ID and flushes queued TikTok events; an exception from either is
     * printed and swallowed, so a failure in the first skips the flush.
     */
    fun clearUserData() {
        try {
            AppEventsLogger.clearUserID()
            TikTokBusinessSdk.flush()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Facebook log events
     */
    @Synchronized
    private fun logEventsToFacebook(eventName: String, params: HashMap<String, String>) {
        // Cuts the event name and each key to at most 39 characters after the Regex replacement;
        // values are passed without trimming, and any exception is printed and swallowed.
        try {
            val newEventName = Regex("").replace(eventName, "_")
            val parsedEventName = newEventName.substring(0, min(newEventName.length, 39))
            val mBundleParams = Bundle()
            for (elem in params.entries.iterator()) {
                val newKey = Regex("").replace(elem.key, "_")
                val parsedKey = newKey.substring(0, min(newKey.length, 39))
                mBundleParams.putString(parsedKey, elem.value)
            }
            fbLogger?.logEvent(parsedEventName, mBundleParams)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Synchronized
    fun logEventsToFacebook(eventName: String) {
        try {
            val newEventName = Regex("").replace(eventName, "_")
            val parsedEventName = newEventName.substring(0, min(newEventName.length, 39))
            fbLogger?.logEvent(parsedEventName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Tik Tok log events
     */
    @Synchronized
    fun eventsTikTok(eventName: String) {
        try {
            CoroutineScope(Dispatchers.IO).launch {
                TikTokBusinessSdk.trackEvent(eventName)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a TikTok configuration from the given context, then initializes the SDK and starts
     * tracking; called from initializeInstance on every call.
     */
    private fun tikTokSdkInitialization(context: Context?) {
        val builder = TikTokBusinessSdk.TTConfig(context).setAppId("YOUR_APP_ID").setTTAppId("")
        TikTokBusinessSdk.initializeSdk(builder)
        TikTokBusinessSdk.startTrack()
    }

    /**
     * For "api_call" and "api_call_exception" events, checks whether the endpoint matches one of
     * two strings produced by decode and, if so, sends a generate_otp or verify_otp event through
     * otpEvent; other event names produce nothing here.
     */
    fun apiCallEvents(hashMap: ApiCallEventModel) {
        val mMap = HashMap<String, String>()
        mMap.put("endpoint", hashMap.endPoint)
        mMap.put("request_time", hashMap.timeStamp)
        mMap.put("response_time", hashMap.startTime)
        mMap.put("time_difference", hashMap.endTime)
        mMap.put("response_code", hashMap.title)
        mMap.put("response_description", hashMap.description)
        mMap.put("base_url", environment().fullPath(""))

        if (hashMap.eventName == "api_call" ||
            hashMap.eventName == "api_call_exception") {
            val endpoint = hashMap.endPoint
            val firstShift = (74 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toByte()
            val firstChars = charArrayOf()
            val firstLength = KeyEvent.getModifierMetaStateMask().toByte() + 56
            // One-slot output array that decode fills; its only element is cast to String below.
            val firstKnownEndpoint = arrayOfNulls<Any>(1)
            decode(firstShift, firstChars, firstLength, firstKnownEndpoint)
            // Kotlin == compares string contents, so interning the decoded value does not change
            // the result; a match logs generate_otp and returns, so the second comparison is
            // skipped.
            if (endpoint == (firstKnownEndpoint[0] as String).intern()) {
                otpEvent(hashMap.title, hashMap.description,
                    hashMap.endTime, hashMap.requestModel, "generate_otp")
                return
            }
            val secondShift = (42 - TextUtils.getTrimmedLength("")).toByte()
            val secondChars = charArrayOf()
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val secondLength = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 53
            val secondKnownEndpoint = arrayOfNulls<Any>(1)
            // Decoded only when the first comparison fails, so at most one OTP event is sent per
            // call.
            decode(secondShift, secondChars, secondLength, secondKnownEndpoint)
            if (endpoint == (secondKnownEndpoint[0] as String).intern()) {
                otpEvent(hashMap.title, hashMap.description,
                    hashMap.endTime, hashMap.requestModel, "verify_otp")
            }
        }
    }

    /**
     * Builds the OTP event map from whichever request type the model converts to; when the cast
     * fails or a field is null, "-" is logged for it.
     */
    private fun otpEvent(
        responseCode: String,
        responseDescription: String,
        timeDifference: String,
        requestModel: BaseRequestModel,
        eventName: String
    ) {
        // toRequestModel is called once for each cast, and one of the two casts is expected to
        // give null; only the one that matches eventName is read.
        val generateOtpRequest = requestModel.toRequestModel() as? GenerateOtpRequest
        val verifyOtpRequest = requestModel.toRequestModel() as? VerifyOtpRequest
        val mMap = HashMap<String, String>().apply {
            // Any eventName other than "generate_otp" takes the verify path, which also records
            // updateProfileNumber.
            if (eventName == "generate_otp") {
                put("useCase", generateOtpRequest?.useCase ?: "-")
                put("loginId", generateOtpRequest?.loginId ?: "-")
            } else {
                put("useCase", verifyOtpRequest?.useCase ?: "-")
                put("loginId", verifyOtpRequest?.loginId ?: "-")
                put("updateProfileNumber", verifyOtpRequest?.updateProfileNumber ?: "-")
            }
            put("response_code", responseCode)
            put("time_difference", timeDifference)
            put("response_description", responseDescription)
            put("base_url", environment().fullPath(""))
        }
        logEventsToLibrary(eventName, mMap)
    }

    fun clickVerifyOtp() {
        val mMap = HashMap<String, String>()
        mMap.put("clicked", "yes")
        logEventsToLibrary("verify_OTP_button_click", mMap)
    }
    fun clickResendOtp() {
        val mMap = HashMap<String, String>()
        mMap.put("clicked", "yes")
        logEventsToLibrary("resend_OTP_code_click", mMap)
    }
    fun clickProfileSwitch() {
        val mMap = HashMap<String, String>()
        mMap.put("clicked", "yes")
        logEventsToLibrary("profile_switch", mMap)
    }
    /**
     * Builds a map that can hold nulls and casts it unchecked to a non-null map; null name or
     * index values survive logEventsToLibrary and are then dropped in logEventsToFirebase. The
     * index key is used with its trailing space as written.
     */
    fun bannerClickEvent(name:String? = "-",index:String? = "-") {
        val mMap = HashMap<String, String?>()
        mMap.put("clicked", "yes")
        mMap.put("banner_name",name)
        mMap.put("banner_index ",index)
        @Suppress("UNCHECKED_CAST")
        logEventsToLibrary("banner_click", mMap as HashMap<String, String>)
    }
    fun addNumberProfileEvent() {
        val mMap = HashMap<String, String>()
        mMap.put("started", "yes")
        logEventsToLibrary("add_new_profile_attempt", mMap)
    }
    fun profileAddedEvent() {
        val mMap = HashMap<String, String>()
        mMap.put("profile_added", "yes")
        // The event name has a trailing space, which logEventsToLibrary trims before it reaches
        // Firebase.
        logEventsToLibrary("success_add_profile ", mMap)
    }
    /**
     * Adds the device ID from getDeviceId next to the given customer ID and guest flag; both
     * arguments have defaults.
     */
    fun activeUserEvent(customerID: String = "",isFromGuest:String="0") {
        val mMap = HashMap<String, String>()
        mMap.put("customerID", customerID)
        mMap.put("isFromGuest", isFromGuest)
        mMap.put("deviceid",getDeviceId())
        logEventsToLibrary("activeUsers", mMap)
    }
    fun isGuestLoginEvent() {
        val mMap = HashMap<String, String>()
        mMap.put("isGuestClick", "yes")
        mMap.put("deviceid",getDeviceId())
        logEventsToLibrary("isGuestLogin", mMap)
    }
    /**
     * Both defaults are "-", so with no arguments the event is named "-" and carries actionClick
     * "-".
     */
    fun clickEvents(eventName:String="-",actioNClick:String = "-") {
        val mMap = HashMap<String, String>()
        mMap.put("actionClick", actioNClick)
        logEventsToLibrary(eventName, mMap)
    }fun invalidHashApiEvent(endPoint:String = "-") {
        val mMap = HashMap<String, String>()
        mMap.put("endPoint", endPoint)
        mMap.put("currentNumber",getSecondaryMsisdn())
        logEventsToLibrary("invalid_hash_api", mMap,false)
    }
    fun selectedDealsViewed(dealName:String = "-") {
        val mMap = HashMap<String, String>()
        mMap.put("deal_name", dealName)
        logEventsToLibrary("deal_viewed", mMap)
    }
    fun offerRedeemedEvent(offerName:String = "-",offerId:String = "-") {
        val mMap = HashMap<String, String>()
        mMap.put("offer_name", offerName)
        mMap.put("offer_id", offerId)
        logEventsToLibrary("offer_redeemed", mMap)
    }
    fun loyaltySubscribedEvent() {
        val mMap = HashMap<String, String>()
        mMap.put("status", "Subscribed")
        logEventsToLibrary("loyalty_subscribe", mMap)
    }
    /**
     * Sends device build details straight to logEventsToFirebase, so none of the shared fields
     * from logEventsToLibrary are added. The rf_device value joins manufacturer, model and product
     * with " - ".
     */
    fun eventsForRoots(rootFilePath:String,localDeviceName:String) {
        val mMap = HashMap<String, String>()
        mMap.put("rf_name", rootFilePath)
        mMap.put("rf_version", Build.VERSION.SDK_INT.toString())
        mMap.put("rf_device", Build.MANUFACTURER + " " + "-" + " " + Build.MODEL + " " + "-" + " " + Build.PRODUCT)
        mMap.put("rf_deviceID", localDeviceName)
        launch {
            logEventsToFirebase("rooteFFound", mMap)
        }
    }
    /**
     * Logs ad events directly to Firebase without the shared fields; the call is wrapped in
     * launchOnIO, and logEventsToFirebase starts its own coroutine inside that.
     */
    fun eventsForAdMob(eventName:String,placementId:String,adStatus:String,screenName:String) {
        val mMap = HashMap<String, String>()
        mMap.put("ad_type", eventName)
        mMap.put("", placementId)
        mMap.put("ad_status", adStatus)
        mMap.put("ad_screen", screenName)
        launch {
            logEventsToFirebase("adEventLog", mMap)
        }
    }
    /**
     * Like eventsForRoots, this skips logEventsToLibrary and posts its map to Firebase through
     * launchOnIO.
     */
    fun eventsForNew(rootDeviceName:String,localDeviceName:String) {
        val mMap = HashMap<String, String>()
        mMap.put("", rootDeviceName)
        mMap.put("", Build.VERSION.SDK_INT.toString())
        mMap.put("", Build.MANUFACTURER + " " + "-" + " " + Build.MODEL + " " + "-" + " " + Build.PRODUCT)
        mMap.put("", localDeviceName)
        launch {
            logEventsToFirebase("emulator", mMap)
        }
    }

    /**
     * Called only from the init block; sets the table and seed that decode reads.
     */
    private fun loadCipherTable() {
        cipherTable = charArrayOf()
        cipherSeed = '\u450d'
    }

    /**
     * Builds a string of count * 2 + 1 characters. The first byte is 67 - offset, and each later
     * byte subtracts the next byte read from nameBytes, starting at index 4 - start * 2. With
     * count 0, the loop stores one byte and returns before reading nameBytes.
     */
    private fun buildName(count: Short, offset: Byte, start: Byte): String {
        var value = 67 - offset
        val size = count * 2 + 1
        val source = nameBytes
        var index = 3 - start * 2
        val bytes = ByteArray(size)
        var position = 0
        while (true) {
            val next = position + 1
            bytes[position] = value.toByte()
            index++
            if (next == size) {
                // Masks each byte with 0xff so it becomes a character from 0 to 255 rather than a
                // negative value.
                return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
            }
            value += -source[index]
            position = next
        }
    }
}
