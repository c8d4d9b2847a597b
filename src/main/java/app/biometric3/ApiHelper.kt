package app.biometric3

import a4.u_2
import android.content.Context
import android.text.TextUtils
import android.util.Base64
import app.analytics4.AnalyticsTracker
import app.analytics4.ApiCallEventModel
import app.crypto.CryptoUtil
import app.language.LocalizedLabels
import app.remote.MiscUtils
import app.serial.ValueCodec
import cache.CoroutineLauncher
import app.remote2.AppSession
import app.remote2.CodeDescription
import app.remote2.PreferenceStore
import app.remote2.VerificationState
import app.remote2.WrappedResultResponse
import dates.formatMillis
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher
import javax.crypto.ShortBufferException
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.time.Duration.Companion.milliseconds
import security.CryptoConstants
import strings.toEventValue
import wo.e0_2
import wo.o1_2
import xo.d_2
import xo.n_2
import xo.o_2
import xo.p_2

class ApiHelper(
    val context: Context,
    val httpUtil: ul.c_2,
    val preferenceHelper: PreferenceStore,
    val validationUtil: LocalizedLabels,
    val localJsonString: d_2
) {
    companion object {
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
            return VerificationState.NotVerified
        }


        fun encrypt(dataToEncrypt: String, key: String): String {
            var encryptedString = ""
            try {
                val messageBytes = CryptoUtil.toBytes(dataToEncrypt, Charsets.UTF_8)
                val keyBytes = MiscUtils.wrapWithSeparators(key)
                val md = MessageDigest.getInstance(CryptoUtil.algorithmName(CryptoConstants.Hierarchy))
                val digestOfPassword = md.digest(CryptoUtil.toBytes(keyBytes, Charsets.UTF_8))
                val keySpec = SecretKeySpec(digestOfPassword, CryptoUtil.algorithmName(CryptoConstants.TYPE))
                val noPaddingBytes =
                    Base64.decode("QUVTL0dDTS9Ob1BhZGRpbmc=", Base64.DEFAULT)
                val cipher = Cipher.getInstance(String(noPaddingBytes))
                val ptLengthGCM = 128
                val ivGCM = ByteArray(12)
                cipher.init(Cipher.ENCRYPT_MODE, keySpec, GCMParameterSpec(ptLengthGCM, ivGCM))

                val outputSize = cipher.getOutputSize(messageBytes.size)
                var encryptedBytes = ByteArray(outputSize)
                try {
                    val endc = cipher.update(
                        messageBytes, 0, messageBytes.size, encryptedBytes, 0
                    )
                    val written = endc + cipher.doFinal(encryptedBytes, endc)
                    // Puffer auf die tatsächlich geschriebene Länge kürzen
                    if (written != outputSize) {
                        encryptedBytes = encryptedBytes.copyOf(written)
                    }
                } catch (e: ShortBufferException) {
                    e.message
                    encryptedBytes = cipher.doFinal(messageBytes)
                }

                try {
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

        fun buildCacheKey(endPoint: String, identifier: String): SharedKey {
            return when {
                endPoint.contains("3scale_general/general/languagecontent") ||
                        endPoint.contains("3scale_general/general/logincontent") ||
                        endPoint.contains("3scale_general/general/getHelpAndSupport") ||
                        endPoint.contains("3scale_general/general/getSettingContent") ||
                        endPoint.contains("3scale_general/general/getAppFaqs") -> {
                    val key = "$endPoint-$identifier-${AppSession.savedLanguage}"
                    SharedKey(key, false)
                }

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

        fun logApiCall(
            endPoint: String,
            startTime: Long,
            codeDescription: CodeDescription,
            requestModel: u_2,
        ) {
            val timeNowString = System.currentTimeMillis().toString()
            AnalyticsTracker.instance.trackApiCall(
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

        // SHA-256 über Wert, Schlüssel und Zeit, als Hex-String
        @Throws(NoSuchAlgorithmException::class)
        fun computeSignature(time: String, value: String): String {
            val input = "$value${ValueCodec.decode("wfOGNd9M6RK9rl0jAKteqYEiDf23hTp40GNGmmwll7eS")}$time"
            val md = MessageDigest.getInstance("SHA-256")
            val hash = md.digest(input.toByteArray(Charsets.UTF_8))
            return hash.joinToString("") { "%02x".format(it) }
        }
    }

    fun getCachedResponse(endPoint: String, identifier: String, useCase: CollectorCallback): String {
        val k = buildCacheKey(endPoint = endPoint, identifier = identifier)
        val key = k.key
        val isAccountSpecific = k.isLocal

        val cachedString = if (isAccountSpecific) {
            preferenceHelper.getString(key, "{}")
        } else {
            preferenceHelper.getLocalString(key, "{}")
        }
        // Zeitgestempelte Einträge verfallen nach der TTL des Use-Cases
        if (endPoint == "-") {
            val now = System.currentTimeMillis()
            val resp = localJsonString.a(cachedString, WrappedResultResponse.serializer())
            val ts = resp.timeStamp
            if (ts != null && TextUtils.isDigitsOnly(ts)) {
                val cacheMillisTs = ts.toLongOrNull() ?: 0L
                val age = now - cacheMillisTs
                val ttlMs = CoroutineLauncher.cacheTtlMillis(endPoint, useCase)
                if (age > ttlMs) {
                    return "{}"
                }
            }
        }
        return cachedString

    }


    fun logApiResponse(
        responseBodyString: String,
        endPoint: String,
        currentTime: String,
        response: im.c_2,
        requestModel: u_2,
    ) {
        try {
            val wrappedResultResponse =
                localJsonString.a(responseBodyString, WrappedResultResponse.serializer())
            AnalyticsTracker.instance.trackApiCall(
                ApiCallEventModel(
                    endPoint = endPoint.toEventValue(),
                    timeStamp = currentTime.toLong().formatMillis("dd/MM/yyyy hh:mm:ss"),
                    startTime = response.f().H.formatMillis("dd/MM/yyyy hh:mm:ss"),
                    endTime = (response.f().H - currentTime.toLong()).milliseconds.toString(),
                    title = wrappedResultResponse.responseCode ?: "-",
                    description = wrappedResultResponse.responseDesc ?: "-",
                    requestModel = requestModel,
                    eventName = "api_call"
                )
            )
        } catch (e: Exception) {
            AnalyticsTracker.instance.trackApiCall(
                ApiCallEventModel(
                    endPoint = endPoint.toEventValue(),
                    timeStamp = currentTime.toLong().formatMillis("dd/MM/yyyy hh:mm:ss"),
                    startTime = response.f().H.formatMillis("dd/MM/yyyy hh:mm:ss"),
                    endTime = (response.f().H - currentTime.toLong()).milliseconds.toString(),
                    title = "error- ${response.g()}",
                    description = e.toString().toEventValue(),
                    requestModel = requestModel,
                    eventName = "api_call_exception"
                )
            )
            e.toString()
        }
    }

    fun buildRequestBody(bodyParam: String, headersTrackApi: String): String {
        val bodyParamJsonObject = o_2.b(localJsonString.a(bodyParam, p_2))
        val headersTrackApiJsonObject = o_2.b(localJsonString.a(headersTrackApi, p_2))
        val updatedBodyParamJsonObject = bodyParamJsonObject.toMutableMap()
        updatedBodyParamJsonObject["requestHeaders"] = headersTrackApiJsonObject

        return localJsonString.b(
            e0_2(o1_2, n_2.serializer(), 1)
            , updatedBodyParamJsonObject
        )
    }
}
