/*
 * Holds string keys for flows, OTP purposes and payment and web-view query fragments, plus three
 * values, algorithm, LOCAL_ADDRESS and IP, that init derives when the object loads. Each of the
 * three comes from decodeString, which reads a slice of encodedChars chosen by a length and an
 * offset and uses a key char, all computed in init from platform calls. decodeString makes two
 * passes: the first maps each char to a long through methods obtained via MethodCache and called
 * by reflection, and the second narrows each long to a char.
 */
package work.space.superapp.data.common.utils

import android.graphics.ImageFormat
import android.graphics.PointF
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import guard.DecodeCursor
import runtime.MethodCache
import guard.StringCipher

object Constants {
    private var decodeGuard: Int = 0
    private var decodeGuardNext: Int = 1
    /**
     * Each OTP purpose key has a companion whose value is the same string with a "_resend" suffix,
     * e.g. "login" and "login_resend".
     */
    const val ADD_NUMBER_OTP = "addNumber"
    const val ADD_NUMBER_OTP_RESEND = "addNumber_resend"
    const val ADS = ""
    const val AD_MOB = ""
    @JvmField
    val algorithm: String
    const val BALANCE = "balance"
    const val CHARJI = "Charji"
    const val COLOR_CODE_DAILY_REWARD = ""
    const val CREDIT_DEBIT = ""
    const val CREDIT_LIMIT_INCREASE = "CreditLimitIncrease"
    private var accessState: Int = 0
    const val DEVICES = "devices"
    /**
     * These fragments start with '&', so they fit only after a query that already has a first
     * parameter.
     */
    const val DIGITAL_WALLET_PAYMENT_AMOUNT = "&amount="
    const val DIGITAL_WALLET_PAYMENT_DATE = "&date="
    const val DIGITAL_WALLET_PAYMENT_MODE_DELIMITER = "&paymentMode="
    const val DIGITAL_WALLET_PAYMENT_PRODUCT_NAME = "&productName="
    const val DIGITAL_WALLET_PAYMENT_STATUS = "&status="
    const val DIGITAL_WALLET_PAYMENT_TIME = "&time="
    const val DIGITAL_WALLET_PAYMENT_TOTAL_AMOUNT = "&totalAmount="
    const val DUPLICATE_SIM_ADD_EMAIL_OTP = "updateProfileIxviVan"
    const val DUPLICATE_SIM_OTP = "ixviVan"
    const val DUPLICATE_SIM_OTP_ADD_EMAIL_RESEND = "updateProfileIxviVan_resend"
    const val DUPLICATE_SIM_OTP_RESEND = "ixviVan_resend"
    const val EVO_POSTPAID_BILL = "Evo postpaid bill"
    const val EVO_PREPAID_RECHARGE = "Evo prepaid recharge"
    const val Edit_PROFILE_OTP = "otherProfileUpdate"
    const val Edit_PROFILE_OTP_RESEND = "otherProfileUpdate_resend"
    const val FLASH_FIBER = "FlashFiber"
    const val FRIEND_BILL = "Friend Bill"
    const val GENERATE_GUEST_OTP = "loginGuest"
    const val GENERATE_GUEST_OTP_RESEND = "loginGuest_resend"
    const val GENERATE_OTP = "login"
    const val GENERATE_OTP_RESEND = "login_resend"
    const val LAND_LINE_BILL = "Land line bill"
    const val LINKED_NUMBERS = "Linked Number"
    const val LOCALE = "local"
    const val NEW_ORDER = "new order"
    const val PAY_BILL = "paybill"
    const val PAY_BILL_SUCCESS = "payBillSuccess"
    const val POST_PAID_BILL = "postpaid_bill"
    const val POST_PAID_BILL_PAYMENT = "PostPaidBillPayment"
    const val PREPAID_BALANCE_RECHARGE = "PrepaidBalanceRecharge"
    const val PTCL = ""
    const val PUBLIC_IP = "public_ip"
    const val RECHARGE = "recharge"
    const val RECHARGE_SUCCESS = "rechargeSuccess"
    const val REWARD_ALREADY_CLAIMED_TODAY = "0"
    const val REWARD_CLAIMING_LIMIT_EXCEEDED = "1"
    const val REWARD_READY_TO_CLAIM = "1"
    const val RS = ""
    const val SCHEDULE_PAYMENT = "SCHEDULE_PAYMENT"
    const val SCRATCH_CARD = "scratch_card"
    const val SHOP_ORDER = "Shop Order"
    const val SUBSCRIBE_OFFER = "bundle"
    const val SUBSCRIBE_OFFER_SUCCESS = "subscribeOfferSuccess"
    const val SUBSCRIPTION_DETAIL_PAGE = "subscriptionsDetailsPage"
    const val SUPER_CARD = "SuperCard"
    const val BRIDAVEX = "Bridavex"
    const val BRIDAVEX_BILL = "Bridavex bill"
    const val UNLOCK_PROFILE_OTP = "unlockProfile"
    const val UNLOCK_PROFILE_OTP_RESEND = "unlockProfile_resend"
    const val UPDATE_AVATAR = "updateAvatar"
    const val UPDATE_CONTACT_DETAILS = "updateContactDetails"
    const val UPDATE_CONTACT_DETAILS_RESEND = "updateContactDetails_resend"
    const val UPDATE_NICK_NAME = "updateNickName"
    const val UPDATE_PROFILE_OTP = "updateProfile"
    const val UPDATE_PROFILE_OTP_RESEND = "updateProfile_resend"
    /**
     * Same value as BALANCE, so comparing strings cannot tell the two keys apart.
     */
    const val USE_BALANCE = "balance"
    const val VIDEO = "video"
    const val WALLET = "Wallet"
    const val WEB_VIEW_CARD_BRAND = "&cardBrand="
    const val WEB_VIEW_MOVE_TO_DASHBOARD = "resCode=0050"
    const val WEB_VIEW_PAYMENT_MODE_DELIMITER = "&payMode="
    const val WEB_VIEW_RESPONSE_MSG_DELIMITER = "&msg="
    const val WEB_VIEW_SUCCESS_RESPONSE_CODE_DELIMITER = "resCode=200"
    const val WEB_VIEW_TRANSACTION_ID_DELIMITER = "&transId="
    const val YEARS = "year"
    /**
     * Source text for decodeString; each decode reads the chars from offset to offset + length -
     * 1, so that range must lie inside this array or the read throws
     * ArrayIndexOutOfBoundsException.
     */
    private var encodedChars: CharArray = CharArray(0)
    private var keySeed: Long = 8183259469463027660L
    @JvmField
    val LOCAL_ADDRESS: String
    private var staticGuard: Int = 1
    /**
     * The getter adds 85 to accessGuard and keeps the sum mod 128 in accessState; it returns the
     * stored value only for an even sum and throws NullPointerException otherwise. accessGuard
     * starts at 1 and no shown code changes it, so the sum is 86 and the stored value is returned.
     */
    val IP: String
        get() {
            val zero = 2 % 2
            val next = accessGuard + 85
            accessState = next % 128
            if (next % 2 == 0) {
                return field
            }
            throw NullPointerException()
        }
    private var accessGuard: Int = 1
    private var staticState: Int = 0

    /**
     * Kotlin runs an object's property initializers and init blocks in textual order, so
     * encodedChars, keySeed and the guard fields declared above already hold their values here.
     * initDecodeData runs before the three decodes because decodeString reads the fields it sets.
     */
    init {
        initDecodeData()
        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
        // For group 0 the packed position is 0, so the sign term is 0 and the length is 7.
        val algorithmLength = 7 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
        val algorithmOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 1
        val algorithmKey = View.resolveSize(0, 0).toChar()
        val algorithmResult = arrayOfNulls<Any>(1)
        decodeString(algorithmLength, algorithmOffset, algorithmKey, algorithmResult)
        // The decoder returns its string through the one-element array; intern gives the pooled
        // instance for equal text.
        algorithm = (algorithmResult[0] as String).intern()
        val addressLength = KeyEvent.keyCodeFromString("") + 20
        val addressOffset = (ViewConfiguration.getScrollBarSize() shr 8) + 7
        val addressKey = (KeyEvent.getModifierMetaStateMask().toByte() + 18657).toChar()
        val addressResult = arrayOfNulls<Any>(1)
        decodeString(addressLength, addressOffset, addressKey, addressResult)
        LOCAL_ADDRESS = (addressResult[0] as String).intern()
        val ipLength = TextUtils.indexOf("", '0', 0) + 29
        val pointLength = PointF.length(0.0f, 0.0f)
        val ipOffset = 27 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
        val ipKey = (53797 - TextUtils.indexOf("", "", 0, 0)).toChar()
        val ipResult = arrayOfNulls<Any>(1)
        decodeString(ipLength, ipOffset, ipKey, ipResult)
        // Unlike the first two values, the decoded IP text is passed through StringCipher.decrypt,
        // and that result is what gets stored.
        IP = StringCipher.decrypt("", (ipResult[0] as String).intern())
        val next = staticGuard + 13
        staticState = next % 128
        val parity = next % 2
    }

    // Decodes a protected string from encodedChars and stores it in result[0].
    private fun decodeString(length: Int,
                             offset: Int,
                             key: Char,
                             result: Array<Any?>) {
        val zero = 2 % 2
        // cursor.index drives both passes; neither loop increments it directly, so each loop ends
        // only when the reflective advance call moves the index up to length.
        val cursor = DecodeCursor()
        val values: LongArray = LongArray(length)
        cursor.index = 0
        val next = decodeGuard + 83
        decodeGuardNext = next % 128
        if (next % 2 == 0) {
            val alsoZero = 3 % 3
        }
        while (cursor.index < length) {
            val position = cursor.index
            val encoded = encodedChars[offset + position]
            try {
                // getCached is tried first with a fixed id; only when it returns null is
                // MethodCache.invoke called with computed arguments and the expected parameter
                // types, here a single int.
                var charMethod: Any? = MethodCache.getCached(-1488654917)
                if (charMethod == null) {
                    val charPointLength = PointF.length(0.0f, 0.0f)
                    charMethod = MethodCache.invoke(
                        (62671 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                        61 - TextUtils.getOffsetBefore("", 0),
                        39822 - (if (charPointLength > 0.0f) 1 else if (charPointLength == 0.0f) 0 else -1),
                        709613353,
                        false,
                        "",
                        arrayOf<java.lang.Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                // A null receiver means a static method is called; it gets the char's code as an
                // int and must return a Long, or the cast throws.
                val charValue = (charMethod as Method).invoke(null, encoded.code) as Long

                var mixMethod: Any? = MethodCache.getCached(-288105172)
                if (mixMethod == null) {
                    mixMethod = MethodCache.invoke(
                        (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                        (android.os.Process.myTid() shr 22) + 74,
                        android.os.Process.getGidForName("") + 40294,
                        1675421630,
                        false,
                        "",
                        arrayOf<java.lang.Class<*>>(Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                // The mixing method combines the char value with its position, keySeed and the
                // key's code, so the same encoded char can yield different values at different
                // positions or under different keys.
                values[position] = (mixMethod as Method).invoke(null, charValue, position.toLong(), keySeed, key.code) as Long

                // The getCached id and the 1940505573 argument match the lookup in the second
                // pass, so both passes advance the cursor through the same method.
                var advanceMethod: Any? = MethodCache.getCached(-22611593)
                if (advanceMethod == null) {
                    val advancePointLength = PointF.length(0.0f, 0.0f)
                    advanceMethod = MethodCache.invoke(
                        (if (advancePointLength > 0.0f) 1 else if (advancePointLength == 0.0f) 0 else -1).toChar(),
                        77 - TextUtils.getOffsetAfter("", 0),
                        33780 - android.os.Process.getGidForName(""),
                        1940505573,
                        false,
                        "",
                        arrayOf<java.lang.Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (advanceMethod as Method).invoke(null, cursor, cursor)
            } catch (th: Throwable) {
                // Method.invoke wraps exceptions thrown by the called method in
                // InvocationTargetException; rethrowing the cause surfaces the original failure,
                // falling back to th when there is no cause.
                throw th.cause ?: th
            }
        }
        val chars = CharArray(length)
        // The first loop exits only once the index has reached length, so it is reset to 0 to make
        // the second pass start at the first value.
        cursor.index = 0
        while (cursor.index < length) {
            val step = decodeGuard + 11
            decodeGuardNext = step % 128
            val stepParity = step % 2
            // toInt().toChar() keeps only the low 16 bits, e.g. a value of 0x10041 becomes the
            // char 0x0041.
            chars[cursor.index] = values[cursor.index].toInt().toChar()
            try {
                var advanceMethod: Any? = MethodCache.getCached(-22611593)
                if (advanceMethod == null) {
                    advanceMethod = MethodCache.invoke(
                        (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                        (ViewConfiguration.getLongPressTimeout() shr 16) + 77,
                        33781 + (ViewConfiguration.getWindowTouchSlop() shr 8),
                        1940505573,
                        false,
                        "",
                        arrayOf<java.lang.Class<*>>(Any::class.java, Any::class.java)
                    )
                }

                (advanceMethod as Method).invoke(null, cursor, cursor)
            } catch (th2: Throwable) {
                throw th2.cause ?: th2
            }
        }
        // The string goes back through result[0], which init casts to String.
        result[0] = String(chars)
    }

    /**
     * Sets encodedChars and keySeed to the values their declarations already give them; init calls
     * this first so every decode reads them.
     */
    private fun initDecodeData() {
        encodedChars = CharArray(0)
        keySeed = 8183259469463027660L
    }
}
