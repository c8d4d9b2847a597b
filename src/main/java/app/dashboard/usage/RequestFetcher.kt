/*
 * POSTs a deeplink model to a configured URL and reports progress on a producer channel: Loading
 * first, then either ValueResult with the decoded DeeplinkResponse or ErrorResult. With no network
 * connection it only shows a message and sends nothing, so a collector waiting for an event
 * receives none. A non-2xx status yields an ErrorResult carrying the status code, while any thrown
 * exception, including a decode failure, yields one with a null code.
 */
package app.dashboard.usage

import app.biometric3.ApiHelper
import app.biometric3.ErrorResult
import app.biometric3.ErrorState
import app.biometric3.Loading
import app.biometric3.ValueResult
import app.forms.showMessage
import appstate.AppUtils
import deeplink.DeeplinkModel
import app.json.decode
import work.space.superapp.data.remote.dto.deeplink.DeeplinkResponse
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.channels.ProducerScope

class RequestFetcher(
    private val apiHelper: ApiHelper,
    private val url: String,
    private val deeplink: DeeplinkModel
) {

    suspend fun fetch(flow: ProducerScope<Any?>) {
        if (!AppUtils.isNetworkConnected(apiHelper.context)) {
            showMessage("INTERET ERROR")
        } else {
            flow.send(Loading())

            try {
                val client = apiHelper.httpUtil
                val response =
                    client.post(url) {
                        url {
                            // This sets the scheme to HTTPS, whatever scheme url carries.
                            protocol = URLProtocol.HTTPS
                        }

                        contentType(ContentType.Application.Json)
                        headers(HeadersConfigurator())

                        setBody(deeplink)
                    }

                val text = response.body<String>()
                if (!response.status.isSuccess()) {
                    // For example, a 404 reply sends errorCode "404" and a message naming the
                    // status. The return ends fetch here, so no decode is attempted.
                    return flow.send(
                        ErrorResult(
                            ErrorState(
                                errorMessage = "Request failed: ${response.status}",
                                errorCode = response.status.value.toString()
                            )
                        )
                    )
                }

                // A body that does not match DeeplinkResponse makes this throw and lands in the
                // catch below.
                val data = apiHelper.json.decode(
                    text,
                    DeeplinkResponse.serializer()
                )

                flow.send(ValueResult(data))
            } catch (e: Exception) {
                flow.send(
                    ErrorResult(
                        ErrorState(
                            errorMessage = "Request failed",
                            errorCode = null
                        )
                    )
                )
            }
        }
    }
}
