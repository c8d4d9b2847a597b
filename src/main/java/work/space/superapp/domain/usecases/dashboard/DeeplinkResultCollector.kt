/*
 * Receives deeplink request results as a flow collector. Loading states are only logged. A
 * success, or an error carrying code 200, passes its payload as a DeeplinkResponse to onSuccess,
 * which hides tutorials and runs DeeplinkHandler on a new main-thread coroutine.
 */
package work.space.superapp.domain.usecases.dashboard

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import model.Resource
import work.space.superapp.data.common.network.ResponseState
import work.space.superapp.data.remote.dto.deeplink.DeeplinkResponse

internal class DeeplinkResultCollector<T>(
    private val showErrorMsg: Boolean, private val hideTutorials: () -> Unit, private val useCase: DashboardUseCase
) : FlowCollector<Resource<out T>> {

    override suspend fun emit(value: Resource<out T>) {
        val responseData = when (value) {
            // Loading
            is Resource.Loading -> {
                Log.e("api", "lunchApiRequest -> Loading....")
                return
            }
            is Resource.Success -> {
                val data = value.payload()
                value.responseState
                // A null payload returns without action, and a non-null payload that is not a
                // DeeplinkResponse makes the cast throw.
                onSuccess(data as DeeplinkResponse? ?: return)
                return
            }
            is Resource.Error -> {
                // Code and message go through toString, so a null error gives the string "null" as
                // its code.
                val responseState = onFailure(
                    code = value.error()?.errorCode.toString(),
                    message = value.error()?.errorMessage.toString(),
                    showErrorMsg = showErrorMsg
                )
                // the deeplink is still opened when the error carries code 200
                if (responseState.responseCode != "200") {
                    return
                }
                // For a code-200 error, the data carried by the error resource is handed on like a
                // success payload.
                value.data
            }
        }

        return onSuccess(responseData as DeeplinkResponse? ?: return)
    }

    private fun onFailure(code: String?, message: String?, showErrorMsg: Boolean): ResponseState {
        return ResponseState(code, message)
    }

    private fun onSuccess(response: DeeplinkResponse) {
        try {
            hideTutorials()
            val scope = CoroutineScope(Dispatchers.Main)
            val deeplinkHandler = DeeplinkHandler(response, useCase)
            // Exceptions thrown inside this coroutine are not caught by the surrounding try, only
            // those raised while building the scope and handler.
            scope.launch {
                deeplinkHandler.invokeScope(this)
            }
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }
}
