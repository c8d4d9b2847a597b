/*
 * Helpers for the app's signed and encrypted API traffic: SHA-256 signatures and their checks,
 * body encryption, response-cache keys and reads, request-body assembly, and analytics logging of
 * each call. The companion holds the stateless parts, which read AppSession for the language and
 * msisdns. The instance wraps the injected JSON codec and preference store, and hands back the
 * other dependencies. buildCacheKey decides both the key and the store method that
 * getCachedResponse uses. Many remaining members are alternate names that forward unchanged to
 * these.
 */
package app.biometric3

import android.content.Context
import android.text.TextUtils
import android.util.Base64
import app.analytics4.AnalyticsTracker
import app.analytics4.ApiCallEventModel
import app.crypto.CryptoUtil
import app.language.LocalizedLabels
import cache.CoroutineLauncher
import app.remote2.AppSession
import app.remote2.CodeDescription
import app.remote2.PreferenceStore
import app.remote2.VerificationState
import app.remote2.WrappedResultResponse
import dates.formatMillis
import io.ktor.client.HttpClient
import io.ktor.client.statement.HttpResponse
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher
import javax.crypto.ShortBufferException
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import security.CryptoConstants
import strings.toEventValue
import work.space.superapp.domain.models.base.BaseRequestModel

/**
 * Of the injected dependencies, only localJsonString and preferenceHelper do work in this class,
 * for decoding, encoding and cache reads. context, httpUtil and validationUtil are only returned
 * by the getters below.
 */
class ApiHelper(
    val context: Context,
    val httpUtil: HttpClient,
    val preferenceHelper: PreferenceStore,
    val validationUtil: LocalizedLabels,
    val localJsonString: Json
) {
    companion object {
        /**
         * Takes the expected signature from responseConfig and recomputes it over responseString,
         * with the endpoint in computeSignature's time slot, comparing case-insensitively. No
         * responseConfig gives NotVerified, a signature without a responseString gives
         * ResponseIsEmpty, a mismatch gives NotVerified and a match gives Verified.
         */
        @Throws(NoSuchAlgorithmException::class)
        fun verifyResponse(response: WrappedResultResponse, endpoint: String): VerificationState {
            response.responseConfig?.let { signature ->
                response.responseString?.let {
                    if (signature.equals(computeSignature(endpoint, it), ignoreCase = true)) {
                        return VerificationState.Verified
                    }
                    return VerificationState.NotVerified
                } ?: run {
                    return VerificationState.ResponseIsEmpty
                }
            }
            // Reached only when responseConfig is null, since both inner branches return.
            return VerificationState.NotVerified
        }


        /**
         * Derives a key by digesting the separator-wrapped key string, encrypts the UTF-8 message
         * and Base64-encodes the result twice without line wraps. Every exception is caught, and
         * the method then returns the initial empty string, because encryptedString is assigned
         * only as the last step.
         */
        fun encrypt(dataToEncrypt: String, key: String): String {
            var encryptedString = ""
            try {
                val messageBytes = CryptoUtil.toBytes(dataToEncrypt, Charsets.UTF_8)
                val keyBytes = CryptoUtil.wrapWithSeparators(key)
                // Both algorithm names come from CryptoUtil.algorithmName. The key bytes are the
                // whole digest, so the digest's output length sets the key size the cipher must
                // accept.
                val md = MessageDigest.getInstance(CryptoUtil.algorithmName(CryptoConstants.Hierarchy))
                val digestOfPassword = md.digest(CryptoUtil.toBytes(keyBytes, Charsets.UTF_8))
                val keySpec = SecretKeySpec(digestOfPassword, CryptoUtil.algorithmName(CryptoConstants.TYPE))
                // The transformation name is kept Base64-encoded and is decoded to text just
                // before Cipher.getInstance.
                val noPaddingBytes =
                    Base64.decode("QUVTL0dDTS9Ob1BhZGRpbmc=", Base64.DEFAULT)
                val cipher = Cipher.getInstance(String(noPaddingBytes))
                // GCMParameterSpec takes the authentication tag length in bits (128 bits, 16
                // bytes). The 12-byte array is passed as the IV.
                val ptLengthGCM = 128
                val ivGCM = ByteArray(12)
                cipher.init(Cipher.ENCRYPT_MODE, keySpec, GCMParameterSpec(ptLengthGCM, ivGCM))

                // getOutputSize is an upper bound for update plus doFinal, so the buffer is sized
                // once and trimmed later. For example, if it reports 48 and 44 bytes are written,
                // the copy keeps 44.
                val outputSize = cipher.getOutputSize(messageBytes.size)
                var encryptedBytes = ByteArray(outputSize)
                try {
                    val endc = cipher.update(
                        messageBytes, 0, messageBytes.size, encryptedBytes, 0
                    )
                    // doFinal writes its output after the endc bytes from update, so the sum is
                    // the total length written.
                    val written = endc + cipher.doFinal(encryptedBytes, endc)
                    // Puffer auf die tatsächlich geschriebene Länge kürzen
                    if (written != outputSize) {
                        encryptedBytes = encryptedBytes.copyOf(written)
                    }
                } catch (e: ShortBufferException) {
                    e.message
                    // If the buffer was still too small, the one-shot doFinal lets the cipher
                    // allocate its own output array.
                    encryptedBytes = cipher.doFinal(messageBytes)
                }

                try {
                    // The ciphertext's Base64 text is itself Base64-encoded, so reading it back
                    // takes two decoding passes before decryption.
                    val encodedOnce = String(Base64.encode(encryptedBytes, Base64.NO_WRAP))
                    encryptedString = String(
                        Base64.encode(CryptoUtil.toBytes(encodedOnce, Charsets.UTF_8), Base64.NO_WRAP)
                    )
                } catch (e: Exception) {
                    e.message
                }
            } catch (e: Exception) {
                e.message
            }
            return encryptedString
        }

        /**
         * Chooses the key by substring match on the endpoint, and the first matching branch wins.
         * The five general-content endpoints and the super-overview endpoint are flagged false;
         * every other endpoint adds the language and both msisdns and is flagged true, which makes
         * getCachedResponse read it with getString instead of getLocalString.
         */
        fun buildCacheKey(endPoint: String, identifier: String): SharedKey {
            return when {
                endPoint.contains("3scale_general/general/languagecontent") ||
                        endPoint.contains("3scale_general/general/logincontent") ||
                        endPoint.contains("3scale_general/general/getHelpAndSupport") ||
                        endPoint.contains("3scale_general/general/getSettingContent") ||
                        endPoint.contains("3scale_general/general/getAppFaqs") -> {
                    // For example, an endpoint ending "general/logincontent" with identifier
                    // "home" and language "en" gives that endpoint followed by "-home-en".
                    val key = "$endPoint-$identifier-${AppSession.savedLanguage}"
                    SharedKey(key, false)
                }

                // The identifier is ignored here, so every identifier for this endpoint shares one
                // entry per language and primary msisdn.
                endPoint.contains("3scale_super_overview/superoverview/get") -> {
                    val key =
                        "$endPoint-${AppSession.savedLanguage}-${AppSession.primaryMsisdn}"
                    SharedKey(key, false)
                }

                else -> {
                    val key =
                        "$endPoint-$identifier-${AppSession.savedLanguage}-${AppSession.primaryMsisdn}-${AppSession.secondaryMsisdn}"
                    SharedKey(key, true)
                }
            }
        }

        /**
         * Logs an api_call_catch event with the current time, the start time, the code as title
         * and the description or "-". The elapsed time is a Kotlin Duration string: a start 1500
         * ms ago gives "1.5s". startTime must be epoch milliseconds, since it is both formatted as
         * a date and subtracted from the current time.
         */
        fun logApiCall(
            endPoint: String,
            startTime: Long,
            codeDescription: CodeDescription,
            requestModel: BaseRequestModel,
        ) {
            // Read once, so the timestamp and the elapsed time come from the same instant.
            val timeNowString = System.currentTimeMillis().toString()
            AnalyticsTracker.trackApiCall(
                ApiCallEventModel(
                    endPoint = endPoint.toEventValue(),
                    timeStamp = timeNowString.toLong().formatMillis("dd/MM/yyyy hh:mm:ss"),
                    startTime = startTime.formatMillis("dd/MM/yyyy hh:mm:ss"),
                    endTime = (timeNowString.toLong() - startTime).milliseconds.toString(),
                    title = codeDescription.code,
                    description = codeDescription.description ?: "-",
                    requestModel = requestModel,
                    eventName = "api_call_catch"
                )
            )
        }

        /** The failed-call log under the name the request classes' catch blocks use: [logApiCall]. */
        fun logError(endPoint: String, startTime: Long, codeDescription: CodeDescription, requestModel: BaseRequestModel) =
            logApiCall(endPoint, startTime, codeDescription, requestModel)

        /** Signature of a request body: [computeSignature]. */
        fun signature(time: String, value: String): String = computeSignature(time, value)

        /** The encrypted request body: [encrypt] under the request time. */
        fun checksum(value: String, time: String): String = encrypt(value, time)

        /** The names other request classes give [verifyResponse], [computeSignature], [buildCacheKey] and [logApiCall]. */
        fun verify(response: WrappedResultResponse, endpoint: String): VerificationState = verifyResponse(response, endpoint)

        /**
         * sign and createSignature take time and value in the same order as computeSignature.
         */
        fun sign(time: String, value: String): String = computeSignature(time, value)

        fun createSignature(time: String, value: String): String = computeSignature(time, value)

        /**
         * These five names all return the same SharedKey for the same endpoint, identifier and
         * AppSession state.
         */
        fun cacheKey(endPoint: String, identifier: String): SharedKey = buildCacheKey(endPoint, identifier)

        fun cacheKeyFor(endPoint: String, identifier: String): SharedKey = buildCacheKey(endPoint, identifier)

        fun cacheEntryFor(endPoint: String, identifier: String): SharedKey = buildCacheKey(endPoint, identifier)

        fun cacheEntry(endPoint: String, identifier: String): SharedKey = buildCacheKey(endPoint, identifier)

        fun cacheTarget(endPoint: String, identifier: String): SharedKey = buildCacheKey(endPoint, identifier)

        /**
         * logFailure, logApiError and logApiFailure, like logError, pass their arguments on
         * unchanged.
         */
        fun logFailure(endPoint: String, startTime: Long, codeDescription: CodeDescription, requestModel: BaseRequestModel) =
            logApiCall(endPoint, startTime, codeDescription, requestModel)

        fun logApiError(endPoint: String, startTime: Long, codeDescription: CodeDescription, requestModel: BaseRequestModel) =
            logApiCall(endPoint, startTime, codeDescription, requestModel)

        fun logApiFailure(endPoint: String, startTime: Long, codeDescription: CodeDescription, requestModel: BaseRequestModel) =
            logApiCall(endPoint, startTime, codeDescription, requestModel)

        // SHA-256 über Wert, Schlüssel und Zeit, als Hex-String
        @Throws(NoSuchAlgorithmException::class)
        fun computeSignature(time: String, value: String): String {
            // The middle part is whatever CryptoUtil.decryptTrimmed returns for the fixed string.
            // Equal time and value inputs hash alike only while that result stays the same.
            val input = "$value${CryptoUtil.decryptTrimmed("wfOGNd9M6RK9rl0jAKteqYEiDf23hTp40GNGmmwll7eS")}$time"
            val md = MessageDigest.getInstance("SHA-256")
            val hash = md.digest(input.toByteArray(Charsets.UTF_8))
            // Each byte becomes two lowercase hex digits, so the result is always 64 characters.
            // verifyResponse ignores case, so an uppercase signature still matches.
            return hash.joinToString("") { "%02x".format(it) }
        }
    }

    /**
     * The property's JVM getter is getJson, which is why the function getJson below carries a
     * different JVM name.
     */
    val json: Json get() = localJsonString

    fun json(): Json = localJsonString

    /**
     * The JVM name getHttpClient is free only because the httpClient property's getter is renamed
     * below.
     */
    fun getHttpClient(): HttpClient = httpUtil

    /** The names many request classes read the codec and the context by (JVM names kept apart from the properties'). */
    @JvmName("jsonCodec")
    fun getJson(): Json = localJsonString

    @JvmName("contextOf")
    fun getContext(): Context = context

    fun getStrings(): LocalizedLabels = validationUtil

    fun getCache(): PreferenceStore = preferenceHelper

    /** The label lookup, the response cache and the client under the names other request classes read them by. */
    fun getTracker(): LocalizedLabels = validationUtil

    /**
     * The same pattern holds for cache, cacheStore, responseCache, client and httpClient: each
     * property getter is renamed so it does not clash with the get-prefixed function of the same
     * name.
     */
    @get:JvmName("trackerProperty")
    val tracker: LocalizedLabels get() = validationUtil

    /**
     * localization and localizer have no get-function twins, so they keep their default JVM
     * getters.
     */
    val localization: LocalizedLabels get() = validationUtil

    val localizer: LocalizedLabels get() = validationUtil

    @get:JvmName("cacheProperty")
    val cache: PreferenceStore get() = preferenceHelper

    fun cache(): PreferenceStore = preferenceHelper

    @get:JvmName("cacheStoreProperty")
    val cacheStore: PreferenceStore get() = preferenceHelper

    fun getCacheStore(): PreferenceStore = preferenceHelper

    @get:JvmName("responseCacheProperty")
    val responseCache: PreferenceStore get() = preferenceHelper

    fun getResponseCache(): PreferenceStore = preferenceHelper

    @get:JvmName("clientProperty")
    val client: HttpClient get() = httpUtil

    fun getClient(): HttpClient = httpUtil

    @get:JvmName("httpClientProperty")
    val httpClient: HttpClient get() = httpUtil

    fun httpClient(): HttpClient = httpUtil

    /**
     * encryptPayload, buildPayload and the instance encrypt only merge the headers into the body
     * through buildRequestBody; none of them encrypts anything.
     */
    fun encryptPayload(bodyParam: String, headersTrackApi: String): String = buildRequestBody(bodyParam, headersTrackApi)

    fun buildPayload(bodyParam: String, headersTrackApi: String): String = buildRequestBody(bodyParam, headersTrackApi)

    /**
     * cachedResponse and readCache forward unchanged to getCachedResponse.
     */
    fun cachedResponse(endPoint: String, identifier: String, screenMode: ScreenMode): String =
        getCachedResponse(endPoint, identifier, screenMode)

    fun readCache(endPoint: String, identifier: String, screenMode: ScreenMode): String =
        getCachedResponse(endPoint, identifier, screenMode)

    /** The request JSON with the header JSON added (buildRequestBody), before it is signed and encrypted. */
    fun encrypt(bodyParam: String, headersTrackApi: String): String = buildRequestBody(bodyParam, headersTrackApi)

    /**
     * Forwards unchanged to logApiResponse.
     */
    fun logResponse(responseBodyString: String, endPoint: String, currentTime: String, response: HttpResponse, requestModel: BaseRequestModel) =
        logApiResponse(responseBodyString, endPoint, currentTime, response, requestModel)

    /**
     * Returns the stored response under the key from buildCacheKey, or "{}" when nothing is stored
     * or the entry is stale.
     */
    fun getCachedResponse(endPoint: String, identifier: String, screenMode: ScreenMode): String {
        val k = buildCacheKey(endPoint = endPoint, identifier = identifier)
        val key = k.key
        val isAccountSpecific = k.isLocal

        val cachedString = if (isAccountSpecific) {
            preferenceHelper.getString(key, "{}")
        } else {
            preferenceHelper.getLocalString(key, "{}")
        }
        // Zeitgestempelte Einträge verfallen nach der TTL des Use-Cases
        if (endPoint != "-") {
            // For the endpoint "-", the stored string is returned with no freshness check.
            val now = System.currentTimeMillis()
            // Decoding is not guarded here, so a stored value, the "{}" default included, that
            // WrappedResultResponse cannot decode makes this method throw.
            val resp = localJsonString.decodeFromString(WrappedResultResponse.serializer(), cachedString)
            val ts = resp.timeStamp
            // Entries with no timeStamp, or with one that is not all digits, never expire here.
            if (ts != null && TextUtils.isDigitsOnly(ts)) {
                val cacheMillisTs = ts.toLongOrNull() ?: 0L
                val age = now - cacheMillisTs
                val ttlMs = CoroutineLauncher.cacheTtlMillis(endPoint, screenMode)
                // For example, an entry stored at 1,000,000 ms and read at 1,090,000 ms with a
                // 60,000 ms TTL has age 90,000, so "{}" is returned. An age equal to the TTL still
                // counts as fresh.
                if (age > ttlMs) {
                    return "{}"
                }
            }
        }
        return cachedString

    }


    /**
     * Decodes the raw body for responseCode and responseDesc and logs an api_call event, using "-"
     * for missing values. If that throws, it logs api_call_exception with the HTTP status in the
     * title and the exception text as the description. currentTime must be decimal epoch
     * milliseconds, because the catch parses it again and a non-numeric value would escape the
     * method.
     */
    fun logApiResponse(
        responseBodyString: String,
        endPoint: String,
        currentTime: String,
        response: HttpResponse,
        requestModel: BaseRequestModel,
    ) {
        try {
            val wrappedResultResponse =
                localJsonString.decodeFromString(WrappedResultResponse.serializer(), responseBodyString)
            AnalyticsTracker.trackApiCall(
                ApiCallEventModel(
                    endPoint = endPoint.toEventValue(),
                    timeStamp = currentTime.toLong().formatMillis("dd/MM/yyyy hh:mm:ss"),
                    startTime = response.responseTime.timestamp.formatMillis("dd/MM/yyyy hh:mm:ss"),
                    endTime = (response.responseTime.timestamp - currentTime.toLong()).milliseconds.toString(),
                    title = wrappedResultResponse.responseCode ?: "-",
                    description = wrappedResultResponse.responseDesc ?: "-",
                    requestModel = requestModel,
                    eventName = "api_call"
                )
            )
        } catch (e: Exception) {
            AnalyticsTracker.trackApiCall(
                ApiCallEventModel(
                    endPoint = endPoint.toEventValue(),
                    timeStamp = currentTime.toLong().formatMillis("dd/MM/yyyy hh:mm:ss"),
                    startTime = response.responseTime.timestamp.formatMillis("dd/MM/yyyy hh:mm:ss"),
                    endTime = (response.responseTime.timestamp - currentTime.toLong()).milliseconds.toString(),
                    title = "error- ${response.status}",
                    description = e.toString().toEventValue(),
                    requestModel = requestModel,
                    eventName = "api_call_exception"
                )
            )
            e.toString()
        }
    }

    fun buildRequestBody(bodyParam: String, headersTrackApi: String): String {
        // .jsonObject throws when either string is valid JSON but not an object, for example an
        // array.
        val bodyParamJsonObject = localJsonString.decodeFromString(JsonElement.serializer(), bodyParam).jsonObject
        val headersTrackApiJsonObject = localJsonString.decodeFromString(JsonElement.serializer(), headersTrackApi).jsonObject
        val updatedBodyParamJsonObject = bodyParamJsonObject.toMutableMap()
        // The headers are appended last, or replace an existing requestHeaders entry in place. For
        // example, {"a":1} with {"h":"x"} becomes {"a":1,"requestHeaders":{"h":"x"}}.
        updatedBodyParamJsonObject["requestHeaders"] = headersTrackApiJsonObject

        return localJsonString.encodeToString(
            MapSerializer(String.serializer(), JsonElement.serializer())
            , updatedBodyParamJsonObject
        )
    }
}
