/*
 * Sends a POST request through a Ktor client built for each call, and reports the outcome only
 * through a callback. The report is a CDPEventResponseHelperModel holding a success flag, a
 * message, the request and response text, and a RequestCompletionStatusEnums value. callNetworkAPI
 * logs the call, creates the client, checks connectivity and passes Post requests to
 * processPostRequest, then closes the client in a finally block. processPostRequest builds the
 * request, with setRequestBody attaching the body, and times the exchange. It then turns the HTTP
 * status, JSON validity or a thrown exception into one status value for the callback.
 */
package cdp.android.events.data.network

import android.content.Context
import cdp.android.events.data.ktorclient.KtorClientFactory
import cdp.android.events.data.model.BaseURLTypeModel
import cdp.android.events.data.model.CDPEventResponseHelperModel
import cdp.android.events.data.utils.CDPNetworkRequestMethodType
import cdp.android.events.data.utils.RequestCompletionStatusEnums
import cdp.android.events.data.utils.Tools
import io.ktor.client.HttpClient
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.http.content.NullBody
import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.InternalAPI
import io.ktor.util.reflect.TypeInfo
import kotlinx.serialization.json.Json
import java.net.SocketTimeoutException
import kotlin.coroutines.cancellation.CancellationException
import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * Has no fields; each call builds and closes its own client, so calls share no state through an
 * instance.
 */
class NetworkRequest {

    /**
     * Runs one request and reports through callback rather than a return value; the three timeouts
     * default to 30 each and go unchanged to KtorClientFactory.
     */
    suspend fun callNetworkAPI(
        appName: BaseURLTypeModel?,
        context: Context,
        apiMethod: String,
        connectTimeout: Int = 30,
        socketTimeout: Int = 30,
        requestTimeout: Int = 30,
        requestBodyModel: String? = null,
        headerDictionary: Map<String, String>? = null,
        cdpNetworkAPILog: Boolean = true,
        cdpNetworkRequestMethodType: CDPNetworkRequestMethodType,
        callback: (CDPEventResponseHelperModel<Any>?) -> Unit,
    ) {
        // Only these entry logs depend on cdpNetworkAPILog; the timing and raw-response logs in
        // processPostRequest are written every time.
        if (cdpNetworkAPILog) {
            Tools.showLog("requestBody::${requestBodyModel}${appName} requestMethodType::${cdpNetworkRequestMethodType}")
        }
        // A new client per call, so the timeouts given here apply to this request alone.
        val ktorClient =
            KtorClientFactory.createKtorClient(connectTimeout, socketTimeout, requestTimeout)
        // The try/finally closes the client on every path, including when cancellation is rethrown
        // from processPostRequest.
        try {
        // Connectivity is checked before anything is sent; when offline, the callback gets success
        // false, no bodies and NoInternetConnection.
        if (Tools.checkInternet(context)) {
            // Only Post is handled; for any other method type no request is sent and the callback
            // is not invoked.
            when (cdpNetworkRequestMethodType) {
                CDPNetworkRequestMethodType.Post -> {
                    if (cdpNetworkAPILog) {
                        Tools.showLog("baseURL::${appName?.baseURL}$apiMethod requestMethodType::$cdpNetworkRequestMethodType")
                    }
                    // This suspends until processPostRequest has finished, so its callback has
                    // already run before the finally block closes the client.
                    processPostRequest(
                        appName,
                        apiMethod,
                        requestBodyModel,
                        headerDictionary,
                        ktorClient,
                        callback
                    )
                }
                else -> {}
            }
        } else {
            val requestCompletionStatusEnums: RequestCompletionStatusEnums =
                RequestCompletionStatusEnums.NoInternetConnection
            callback(
                CDPEventResponseHelperModel(
                    false,
                    "No Internet Connection Available!",
                    null,
                    null,
                    requestCompletionStatusEnums
                )
            )
        }
        } finally {
            ktorClient.close()
        }
    }

    /**
     * Sends the POST and invokes callback with exactly one outcome on each normal path: a status
     * error, invalid JSON, success, or a caught exception.
     */
    private suspend fun processPostRequest(
        urlAPI: BaseURLTypeModel?,
        apiMethod: String,
        requestBodyModel: String? = null,
        headerDictionary: Map<String, String>?,
        ktorClient: HttpClient,
        callback: (CDPEventResponseHelperModel<Any>?) -> Unit,
    ) {
        // When the Tools.dontCallAPI switch is on, no network call is made and the callback gets
        // success true paired with RequestResponseInValid and no bodies.
        if (Tools.dontCallAPI) {
            val requestCompletionStatusEnums: RequestCompletionStatusEnums =
                RequestCompletionStatusEnums.RequestResponseInValid
            callback(
                CDPEventResponseHelperModel(
                    true,
                    "Api is stop forceFully",
                    null,
                    null,
                    requestCompletionStatusEnums
                )
            )

        } else {
            try {
                // Wall-clock time around the post call only, logged in milliseconds below.
                val startTime = System.currentTimeMillis()
                val restResponse =
                    ktorClient.post(HttpRequestBuilder().apply {
                        method = HttpMethod.Post
                        url {
                            // The host text is the base URL joined directly to apiMethod, with no
                            // separator added; the scheme comes from protocol below, not from this
                            // string.
                            host = "${urlAPI?.baseURL}$apiMethod"
                            // HTTPS only when urlAPI is non-null and its isUrlHttps flag is true;
                            // a null urlAPI falls back to HTTP.
                            protocol =
                                if (urlAPI != null && urlAPI.isUrlHttps) URLProtocol.HTTPS else URLProtocol.HTTP
                            headers {
                                // Caller headers are appended one by one, so a key given here is
                                // added alongside any value set elsewhere rather than replacing
                                // it.
                                headerDictionary?.forEach { (key, value) -> append(key, value) }
                                // Called inside the headers block, but it receives the outer
                                // request builder through the label and sets the body on that
                                // builder.
                                setRequestBody(
                                    this@apply,
                                    requestBodyModel,
                                    this@headers
                                )
                            }
                        }
                        // The JSON content type is set on every request, including one sent with
                        // NullBody.
                        contentType(ContentType.Application.Json)
                        method = HttpMethod.Post
                    })
                val elapsedTimeDuration = System.currentTimeMillis() - startTime
                val elapsedTime = "$elapsedTimeDuration"
                // These two logs run whatever cdpNetworkAPILog says; the second prints the
                // response object's string form, not its body.
                Tools.showLog("URL:::${urlAPI}$apiMethod elapsedTimeDuration:::$elapsedTime")
                Tools.showLog("URL:::${urlAPI}$apiMethod RawResponseFromServer:::$restResponse")

                // isSuccess covers the 2xx range; any other status is mapped below and returns
                // without reading the body.
                if (!restResponse.status.isSuccess()) {
                    val requestCompletionStatusEnums: RequestCompletionStatusEnums
                    // The code is compared as text; for example 404 gives NotFound, while 502
                    // matches no branch and falls through to UnknownStatus.
                    when (restResponse.status.value.toString()) {
                        "201" -> {
                            requestCompletionStatusEnums = RequestCompletionStatusEnums.NoContent
                            callback(
                                CDPEventResponseHelperModel(
                                    false,
                                    "No content (201).",
                                    null,
                                    null,
                                    requestCompletionStatusEnums
                                )
                            )
                            return
                        }
                        "400" -> {
                            requestCompletionStatusEnums = RequestCompletionStatusEnums.BadRequest
                            callback(
                                CDPEventResponseHelperModel(
                                    false,
                                    "Bad Request (400).",
                                    null,
                                    null,
                                    requestCompletionStatusEnums
                                )
                            )
                            return
                        }
                        "401" -> {
                            requestCompletionStatusEnums =
                                RequestCompletionStatusEnums.UnAuthorised
                            callback(
                                CDPEventResponseHelperModel(
                                    false,
                                    "UnAuthorised (401).",
                                    null,
                                    null,
                                    requestCompletionStatusEnums
                                )
                            )
                            return
                        }
                        "403" -> {
                            requestCompletionStatusEnums = RequestCompletionStatusEnums.Forbidden
                            callback(
                                CDPEventResponseHelperModel(
                                    false,
                                    "Forbidden (403).",
                                    null,
                                    null,
                                    requestCompletionStatusEnums
                                )
                            )
                            return
                        }
                        "404" -> {
                            requestCompletionStatusEnums = RequestCompletionStatusEnums.NotFound
                            callback(
                                CDPEventResponseHelperModel(
                                    false,
                                    "Not found (404).",
                                    null,
                                    null,
                                    requestCompletionStatusEnums
                                )
                            )
                            return
                        }
                        "500" -> {
                            requestCompletionStatusEnums =
                                RequestCompletionStatusEnums.InternalServerError
                            callback(
                                CDPEventResponseHelperModel(
                                    false,
                                    "Internal Server Error (500).",
                                    null,
                                    null,
                                    requestCompletionStatusEnums
                                )
                            )
                            return
                        }
                    }
                    // Reached for any non-2xx code not listed above, such as 302 or 503.
                    requestCompletionStatusEnums = RequestCompletionStatusEnums.UnknownStatus
                    callback(
                        CDPEventResponseHelperModel(
                            false,
                            "Unknown status code from server.",
                            null,
                            null,
                            requestCompletionStatusEnums
                        )
                    )
                    return
                }
                // Only 2xx responses get here; the body must parse as JSON and be non-empty, or
                // the callback gets RequestResponseInValid.
                if (!isValidResponseJson(restResponse)) {
                    val requestCompletionStatusEnums: RequestCompletionStatusEnums =
                        RequestCompletionStatusEnums.RequestResponseInValid

                    callback(
                        CDPEventResponseHelperModel(
                            false,
                            "Request response is not valid.",
                            null,
                            null,
                            requestCompletionStatusEnums
                        )
                    )
                    return
                }
                // Both fields of the success model are filled from the response text; no copy of
                // the outgoing body is kept here.
                val requestBody = restResponse.bodyAsText()
                val responseBody =  restResponse.bodyAsText()
                // Only this path reports Success with success true and non-null bodies.
                val cdpSelectUserMappingToProduct: RequestCompletionStatusEnums =
                    RequestCompletionStatusEnums.Success
                callback(
                    CDPEventResponseHelperModel(
                        true,
                        "Success (200).",
                        requestBody,
                        responseBody,
                        cdpSelectUserMappingToProduct
                    )
                )
                return
            } catch (ex: HttpRequestTimeoutException) {
                // A whole-request timeout is reported as UnknownStatus, with the exception's text
                // appended to the message.
                val requestCompletionStatusEnums: RequestCompletionStatusEnums =
                    RequestCompletionStatusEnums.UnknownStatus
                callback(
                    CDPEventResponseHelperModel(
                        false,
                        "Unknown status code from server $ex",
                        null,
                        null,
                        requestCompletionStatusEnums
                    )
                )
            } catch (ex: SocketTimeoutException) {
                // A timeout while waiting on the socket maps to SocketTimeOut.
                val requestCompletionStatusEnums: RequestCompletionStatusEnums =
                    RequestCompletionStatusEnums.SocketTimeOut
                callback(
                    CDPEventResponseHelperModel(
                        false,
                        "Socket Timeout. (Ktor) $ex",
                        null,
                        null,
                        requestCompletionStatusEnums
                    )
                )
            } catch (ex: ConnectTimeoutException) {
                // A failure to connect within the connect timeout maps to ConnectTimeOut.
                val requestCompletionStatusEnums: RequestCompletionStatusEnums =
                    RequestCompletionStatusEnums.ConnectTimeOut
                callback(
                    CDPEventResponseHelperModel(
                        false,
                        "Connection Timeout. (Ktor) $ex",
                        null,
                        null,
                        requestCompletionStatusEnums
                    )
                )
            } catch (ex: CancellationException) {
                // Rethrown so coroutine cancellation reaches the caller; no callback is made on
                // this path, and callNetworkAPI still closes the client.
                throw ex
            } catch (ex: Exception) {
                // Any other Exception ends in UnknownStatus with its text in the message.
                val requestCompletionStatusEnums: RequestCompletionStatusEnums =
                    RequestCompletionStatusEnums.UnknownStatus
                callback(
                    CDPEventResponseHelperModel(
                        false,
                        "Unknown Ktor Exception. (Ktor) $ex",
                        null,
                        null,
                        requestCompletionStatusEnums
                    )
                )
            }
        }
    }

    /**
     * Puts the body into the builder through its internal body and bodyType fields: null becomes
     * NullBody, OutgoingContent is sent as it is with no type, and any other value is sent with a
     * String type. A JSON string from processPostRequest therefore takes the last branch.
     */
    @OptIn(InternalAPI::class)
    private fun setRequestBody(
        builder: HttpRequestBuilder,
        body: Any?,
        headers: HeadersBuilder
    ) {
        if (body == null) {
            builder.body = NullBody
            builder.bodyType = getType(typeOf<String?>())
        } else if (body is OutgoingContent) {
            builder.body = body
            builder.bodyType = null
        } else {
            builder.body = body
            builder.bodyType = getType(typeOf<String?>())
        }
    }

    /**
     * Always uses String as the class and only varies the KType, so every body it describes counts
     * as String for Ktor's conversion.
     */
    private fun getType(type: KType): TypeInfo {
        return TypeInfo(String::class, type)
    }

    // Check if JSON is valid by attempting to parse it
    private suspend fun isValidResponseJson(response: HttpResponse): Boolean {
        // Reads the whole body as text; processPostRequest reads it again after this check
        // succeeds.
        val responseBody = response.bodyAsText()
        try {
            // Throws on malformed text; for example "{}" parses and returns true, while "abc"
            // lands in the catch and returns false.
            Json.parseToJsonElement(responseBody)
            // An empty body can never return true, because isNotEmpty is false for it.
            return responseBody.isNotEmpty()
        } catch (e: Exception) {
            return false
        }
    }
}
