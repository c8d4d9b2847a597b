/*
 * Fetches a cities list from one wallet service with a signed request and passes each outcome,
 * wrapped as SuccessResult or ErrorResult, to collector.l. invoke checks connectivity and a config
 * switch first, then fills device info in the session, encrypts and signs the payload with one
 * timestamp, sends it, and verifies the wrapped reply with that same timestamp. A verified reply
 * that carries data is written to the cache before its data is decoded. The cache is the fallback
 * source when the network, status, verification or parsing fails: cachedCities and
 * cachedCitiesOrEmpty rebuild a result from the cached body, and errorMessage picks the message
 * text.
 */
package payment

import go.l
import io.ktor.client.plugins.HttpRequestTimeoutException
import app.settings.DeviceInfoRequest
import app.settings.SignedRequest
import app.session5.EmptyModel
import payment.response.upaisa.UpaisaCitiesResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import kotlin.reflect.typeOf
import app.session5.SessionManager
import app.crypto.CryptoUtil
import oq.ErrorResult
import oq.SuccessResult
import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.remote2.CodeDescription
import app.remote2.DeviceUtils
import app.remote2.Environment2
import app.remote2.ResponseReaderHolder
import app.remote2.WrappedResponse
import app.remote2.WrappedResponseError
import appstate.AppUtils
import app.analytics4.VerificationTracker
import app.json.decode
import app.json.encode

class IxrorixCitiesFetchCoroutine(
    private val dependencies: ApiHelper,
    private val session: SessionManager,
    private val endpointResolver: Environment2
) {

    /**
     * Used as the key for URL resolution, response and error logging, cache reads and cache
     * writes, so all of them refer to the same entry.
     */
    private val serviceName = "3scale_wallet_ixrorix/walletupaisa/get/area"

    suspend operator fun invoke(collector: kotlinx.coroutines.channels.ProducerScope<Any?>) {
        // When offline, no request is built: the result is read from the cache with code "900" and
        // the config text for the internet message.
        if (!AppUtils.isNetworkConnected(dependencies.getContext())) {
            collector.l(
                ErrorResult(
                    cachedCities(
                        "900",
                        dependencies.getConfig().getString("Please Check your Internet")
                    )
                )
            )
            return
        }

        // When this switch is on, no request is made; an empty JSON object is decoded into the
        // response type and returned as a success with code "992".
        if (AppUtils.isTrueConfig()) {
            val body = dependencies
                .getJson()
                .decode("{}", UpaisaCitiesResponse.serializer()) as UpaisaCitiesResponse
            collector.l(SuccessResult(ResponseReaderHolder(body, serviceName, "992")))
            return
        }

        // Captured once, this string is used for the signature, for response verification and
        // logging, and, parsed with toLong, for error logs; all of these must see the same value.
        val timeNow = System.currentTimeMillis().toString()

        try {
            val client = dependencies.httpClient()
            val builder = hm.c_2()
            builder.c(jd.b_2.O())
            val urlBuilder = builder.a
            urlBuilder.d(endpointResolver.resolveUrl(serviceName))
            urlBuilder.f(lm.a0_2.C)
            // The value paired with "user_key" is produced at runtime by CryptoUtil.decrypt from
            // the stored text.
            builder.c.D(
                "user_key",
                CryptoUtil.decrypt("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy")
            )

            // The cast fails with ClassCastException if the session holds another body type; that
            // reaches the generic catch and yields code "999".
            val requestJson = dependencies
                .getJson()
                .encode(EmptyModel.serializer(), session.getRequestBody() as EmptyModel)

            // Every device field is trimmed and set before the deviceInfo is serialized below;
            // moving these after the encode would send stale values.
            session.deviceInfo().setLatitude(DeviceUtils.latitude().trim().toString())
            session.deviceInfo().setLongitude(DeviceUtils.longitude().trim().toString())
            session.deviceInfo().setDeviceId(DeviceUtils.deviceId().trim().toString())
            session.deviceInfo().setDeviceModel(DeviceUtils.deviceModel().trim().toString())
            session.deviceInfo().setPlatform(DeviceUtils.platform().trim().toString())
            session.deviceInfo().setScreenSize(DeviceUtils.screenSize().trim().toString())
            session.deviceInfo().setOsVersion(DeviceUtils.osVersion().trim().toString())
            session.deviceInfo().setIpAddress(DeviceUtils.ipAddress().trim().toString())
            session.deviceInfo().setAppVersion(DeviceUtils.appVersion().trim().toString())
            session.deviceInfo().setNetworkType(DeviceUtils.networkType().trim().toString())
            session.deviceInfo().setBrand(DeviceUtils.brand().trim().toString())

            val deviceJson = dependencies
                .getJson()
                .encode(DeviceInfoRequest.serializer(), session.deviceInfo().toRequest())
            // The request and device JSON are encrypted together, then signed with timeNow, and
            // the signature, payload and timestamp travel together in SignedRequest.
            val payload = dependencies.encryptPayload(requestJson, deviceJson)
            val signature = ApiHelper.sign(timeNow, payload)
            builder.a(SignedRequest(signature, payload, timeNow))
            // The KType is optional in the body type info
            val requestType = try {
                typeOf<SignedRequest>()
            } catch (t: Throwable) {
                null
            }
            builder.b(io.ktor.util.reflect.TypeInfo(SignedRequest::class, requestType))
            ip.l.v(builder, lm.b_2.a())

            val response = im.i_2(builder, client).b()
            val call = response.b()
            val stringType = try {
                typeOf<String>()
            } catch (t: Throwable) {
                null
            }
            // The body is read as plain text so it can be logged, cached verbatim and decoded in
            // more than one shape.
            val body = call.a(io.ktor.util.reflect.TypeInfo(String::class, stringType)) as String

            // Logged before the status check, so both failing and passing replies are recorded.
            dependencies.logResponse(body, serviceName, timeNow, response, session)

            if (!kh.t1_2.B(response.g())) {
                // Here the code comes from response.g().a(), and errorMessage decodes the body as
                // WrappedResponseError unless that code is "993" or "995".
                val code = response.g().a().toString()
                val message = errorMessage(code, body)
                collector.l(ErrorResult(cachedCitiesOrEmpty(code, message)))
            } else {
                val wrapped = dependencies
                    .getJson()
                    .decode(body, WrappedResponse.serializer()) as WrappedResponse
                // Ordinal 0: the response passed verification, 1: it did not
                val holder = when (ApiHelper.verify(wrapped, timeNow).ordinal) {
                    0 -> try {
                        val data = wrapped.data
                        // Lowercasing with Locale.ENGLISH makes "NULL" or "Null" match "null"
                        // regardless of device locale, so such a reply falls back to the cache
                        // like a missing or blank one.
                        if (data == null || data.lowercase(Locale.ENGLISH) == "null" || data.isBlank()) {
                            val description = wrapped.description ?: ""
                            // A missing code in the reply becomes "508".
                            val code = wrapped.code ?: "508"
                            cachedCities(code, description)
                        } else {
                            val cacheKey = ApiHelper.cacheKey(serviceName, "")
                            if (cacheKey.isEncrypted()) {
                                // The whole wrapped body is stored, not just data, because
                                // cachedCities and cachedCitiesOrEmpty decode the cached text as
                                // WrappedResponse.
                                dependencies.getCache().putEncrypted(cacheKey.key(), body)
                            } else {
                                dependencies.getCache().put(cacheKey.key(), body)
                            }
                            val cities = dependencies
                                .getJson()
                                .decode(data, UpaisaCitiesResponse.serializer()) as UpaisaCitiesResponse
                            ResponseReaderHolder(cities, serviceName, wrapped.code, wrapped.description)
                        }
                    } catch (e: Exception) {
                        val description = wrapped.description ?: ""
                        val code = wrapped.code ?: "508"
                        cachedCities(code, description)
                    }

                    1 -> {
                        VerificationTracker.onNotVerified(serviceName)
                        // errorMessage is given an empty body, which is fine because for "993" it
                        // returns config text and never decodes the body.
                        cachedCitiesOrEmpty("993", errorMessage("993", ""))
                    }

                    2 -> cachedCitiesOrEmpty("995", errorMessage("995", ""))

                    else -> throw NoWhenBranchMatchedException()
                }
                // Every verification branch ends as a SuccessResult, even when the holder carries
                // code "993" or "995".
                collector.l(SuccessResult(holder))
            }
        } catch (e: HttpRequestTimeoutException) {
            ApiHelper.logError(serviceName, timeNow.toLong(), CodeDescription("994", ao.l.t1(e.toString())), session)
            collector.l(
                ErrorResult(
                    cachedCities("994", dependencies.getConfig().getString("COMMON_SCREEN_lbl_something_wrong"))
                )
            )
        } catch (e: ConnectException) {
            // This branch logs "900" while the result it produces carries "994", the same as the
            // two timeout branches.
            ApiHelper.logError(serviceName, timeNow.toLong(), CodeDescription("900", ao.l.t1(e.toString())), session)
            collector.l(
                ErrorResult(
                    cachedCities("994", dependencies.getConfig().getString("COMMON_SCREEN_lbl_something_wrong"))
                )
            )
        } catch (e: SocketTimeoutException) {
            ApiHelper.logError(serviceName, timeNow.toLong(), CodeDescription("994", ao.l.t1(e.toString())), session)
            collector.l(
                ErrorResult(
                    cachedCities("994", dependencies.getConfig().getString("COMMON_SCREEN_lbl_something_wrong"))
                )
            )
        } catch (e: Exception) {
            val message = e.message
            if (message != null && message.contains("504 Gateway", true)
                && serviceName == "3scale_payment/payment/epayment/wallet/payment"
            ) {
                collector.l(
                    ErrorResult(
                        cachedCities("994", dependencies.getConfig().getString("COMMON_SCREEN_lbl_something_wrong"))
                    )
                )
            } else {
                collector.l(
                    ErrorResult(
                        cachedCities("999", dependencies.getConfig().getString("COMMON_SCREEN_lbl_something_wrong"))
                    )
                )
            }
            val parseLong = timeNow.toLong()
            // Logging happens after the result is passed on, and always with code "999" whichever
            // result branch ran above.
            ApiHelper.logError(serviceName, parseLong, CodeDescription("999", ao.l.t1(e.toString())), session)
        }
    }

    // Builds the result from the cached response; decode failures are turned into an empty result
    private fun cachedCities(code: String, description: String?): ResponseReaderHolder<UpaisaCitiesResponse> {
        // If the cache cannot be read or decoded, the holder keeps only service and code, and the
        // description argument is dropped.
        val cached = try {
            dependencies.getJson().decode(
                dependencies.readCache(serviceName, "", ScreenMode.NORMAL),
                WrappedResponse.serializer()
            ) as WrappedResponse
        } catch (e: Exception) {
            return ResponseReaderHolder(service = serviceName, code = code)
        }
        return try {
            // Only null is tested here; blank data still goes to decode, and a decode failure
            // replaces the description with the exception text.
            if (cached.data == null) {
                ResponseReaderHolder(service = serviceName, code = code, description = description)
            } else {
                val cities = dependencies
                    .getJson()
                    .decode(cached.data!!, UpaisaCitiesResponse.serializer()) as UpaisaCitiesResponse
                ResponseReaderHolder(cities, serviceName, code, description)
            }
        } catch (e: Exception) {
            ResponseReaderHolder(service = serviceName, code = code, description = e.toString())
        }
    }

    /**
     * Unlike cachedCities, decode failures are not caught here; in invoke every call sits inside
     * the try, so such a failure reaches the generic catch and produces code "999".
     */
    private fun cachedCitiesOrEmpty(code: String, message: String?): ResponseReaderHolder<UpaisaCitiesResponse> {
        val cached = dependencies.getJson().decode(
            dependencies.readCache(serviceName, "", ScreenMode.NORMAL),
            WrappedResponse.serializer()
        ) as WrappedResponse
        val data = cached.data
        // Null or blank cached data gives a holder with no cities but with the given code and
        // message.
        return if (!data.isNullOrBlank()) {
            val cities = dependencies
                .getJson()
                .decode(cached.data!!, UpaisaCitiesResponse.serializer()) as UpaisaCitiesResponse
            ResponseReaderHolder(cities, serviceName, code, message)
        } else {
            ResponseReaderHolder(null, serviceName, code, message)
        }
    }

    /**
     * For "993" and "995" the body is ignored and config text is returned; for any other code the
     * body must decode as WrappedResponseError or this throws.
     */
    private fun errorMessage(code: String, body: String): String? =
        if (code != "993" && code != "995") {
            (dependencies.getJson().decode(body, WrappedResponseError.serializer()) as WrappedResponseError).message
        } else {
            dependencies.getConfig().getString("Please Check your Internet")
        }

}
