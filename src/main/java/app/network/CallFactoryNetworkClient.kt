/*
 * Runs a Coil network request over OkHttp by converting it with UiHelpers, creating a call from
 * the wrapped Call.Factory, enqueuing it through FirebasePerfOkHttpClient and suspending until the
 * callback resumes with a Response, which is then mapped by block.
 */
package app.network

import app.ixvivan.IxviVanCallbacks
import app.ui.util.UiHelpers
import coil3.network.NetworkRequest
import coil3.network.NetworkResponse
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import app.http.Response

@JvmInline
value class CallFactoryNetworkClient(
    val callFactory: Call.Factory
) {
  suspend fun <R> execute(request: NetworkRequest, block: suspend (NetworkResponse) -> R): R {
    val httpRequest = UiHelpers.toHttpRequest(request)
    val call = callFactory.newCall(httpRequest)
    // Enqueue the call and suspend until its callback resumes the continuation
    val response = suspendCancellableCoroutine<Response> { continuation ->
      val callback = IxviVanCallbacks(9, call, continuation)
      FirebasePerfOkHttpClient.enqueue(call, callback)
      // The same IxviVanCallbacks object serves as the enqueue callback and the cancellation
      // handler, so it must fill both roles.
      continuation.invokeOnCancellation(callback)
    }
    // use closes the Response after block returns or throws, so block runs while the response is
    // still open.
    return response.use {
      block(UiHelpers.toNetworkResponse(it))
    }
  }
}
