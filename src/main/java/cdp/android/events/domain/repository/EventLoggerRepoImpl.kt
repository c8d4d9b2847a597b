/*
 * Sends one event request and passes its result back through a callback. The suspend function
 * hands the base URL type, URL, body string, optional headers and method straight to
 * NetworkRequest, and relays each response to the caller only when it is non-null. A request that
 * produces null therefore ends without any callback, so callers must not wait on one to finish.
 */
package cdp.android.events.domain.repository

import android.content.Context

import cdp.android.events.data.model.BaseURLTypeModel
import cdp.android.events.data.model.CDPEventResponseHelperModel
import cdp.android.events.data.network.NetworkRequest
import cdp.android.events.data.utils.CDPNetworkRequestMethodType

 class EventLoggerRepoImpl {
    /**
     * ongoingCallback runs only for non-null responses, so callers never receive null.
     */
    suspend fun logCPDEvent(baseUrlType: BaseURLTypeModel,
                         context: Context,
                         mainURL: String,
                         bodyParams: String,
                         requestMethod: CDPNetworkRequestMethodType,
                         additionalHeaders: Map<String, String>? = null,
                            ongoingCallback: ((CDPEventResponseHelperModel<Any>) -> Unit)) {
        // A new NetworkRequest is built on every call, so no instance is reused between events.
        val networkRequest = NetworkRequest()
        // The timeout values and the boolean flag keep NetworkRequest's defaults
        networkRequest.callNetworkAPI(baseUrlType,
            context,
            mainURL,
            requestBodyModel = bodyParams,
            headerDictionary = additionalHeaders,
            cdpNetworkRequestMethodType = requestMethod) { eventResponseData ->
            eventResponseData?.let(ongoingCallback)
        }
    }
}
