/*
 * Handles each login result emitted to a flow. The collector first releases its share of the
 * shared loader count, then reports the response code and, when asked, shows the error dialog.
 * LoginContentResultCollector goes on to copy LoginData fields into the view model's screen state
 * for both success and error results, and passes the login video to the proxy server.
 * LoginResultCollector instead ends every emission by telling the view model the result is handled
 * and then restoring the given language. Both rely on a start function having raised loaderCount
 * and stamped timeInLong before the result arrives.
 */
package work.space.superapp.presentation.viewModels.authenticate

import android.content.Context

import java.util.Calendar

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

import shared.LoginData
import shared.ProxyProvider

import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.invoke
import work.space.superapp.config.common.logE
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.timeInLong
import model.AppLanguage
import work.space.superapp.data.common.languages.Language

/**
 * T is generic only in the signature. Whenever a result carries data, that data is cast to
 * LoginData, so T must be LoginData for any result with non-null data.
 */
class LoginContentResultCollector<T>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val model: LoginMainViewModel
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {
    override suspend fun emit(
        value: BaseResult<WrappedResponse<T>, WrappedResponse<T>>
    ) {
        // Undoes the increment made when the request started with showLoader, so the start and the
        // collector must be given the same showLoader value to keep the count balanced.
        if (showLoader) {
            loaderCount--
            logE(loaderCount.toString(), "currentCount_")
            // Clamping to zero keeps the count from going negative when emissions outnumber
            // starts.
            if (loaderCount <= 0) {
                loaderCount = 0
                hideLoading()
            } else {
                // Hide the loader after 15 s unless a newer request has started in the meantime
                launchOnIOWithMainCompletion({ delay(15000L) }) {
                    val now = Calendar.getInstance().timeInMillis
                    logE((now.toString() + " - " + timeInLong + " " + ((now - timeInLong) > 15000L)), "currentCount_")
                    // Example: the newest start stamped timeInLong at 10,000 ms, and this emission
                    // at 12,000 lowers the count from 2 to 1. After the delay, now is about
                    // 27,000, the gap of 17,000 exceeds 15,000, and the loader is forced off. Had
                    // another request started at 20,000, the gap would be about 7,000 and the
                    // loader would stay.
                    if ((now - timeInLong) > 15000L) {
                        loaderCount = 0
                        hideLoading()
                    }
                }
            }
        }
        // Both branches follow the same steps, reading cacheResponse on error and responseData on
        // success.
        when (value) {
            is BaseResult.Error<*, *> -> {
                // A missing response code is passed as "0" here and to the dialog.
                CodeDescription(
                    code = (value.cacheResponse as WrappedResponse<*>).responseCode ?: "0",
                    description = (value.cacheResponse as WrappedResponse<*>).responseDesc
                )
                if (showDialog) {
                    ErrorDialogHandler.errorHandle(
                        message = (value.cacheResponse as WrappedResponse<*>).responseCode ?: "0",
                        result = value.cacheResponse as WrappedResponse<*>,
                        isLoaderShown = showLoader
                    )
                }
                (value.cacheResponse as WrappedResponse<*>).data?.let { data ->
                    val d = data as LoginData
                    // Each field feeds one state holder on the view model. The three display flags
                    // go through the imported invoke before being stored.
                    model.loginVideoState.value = d.loginVideo
                    model.getNumberFieldVisible().value = d.showHelpAndSupport.invoke()
                    model.getGuestButtonState().value = d.guestButtonDisplay.invoke()
                    model.getBiometricState().value = d.biometricDisplay.invoke()
                    model.getBannerImageState().value = d.bannerImage
                    model.getAppIconState().value = d.appIcon
                    model.getTitleState().value = d.redirectionUrl
                    // Passes the login video to the proxy server obtained from the view model's
                    // context, which must be a Context for the cast to succeed.
                    ProxyProvider.getProxyServer(model.context as Context).getProxyUrl(
                        d.loginVideo ?: "",
                        true
                    )
                    logE(d.toString(), "Login data_")
                }
            }

            is BaseResult.Success<*, *> -> {
                CodeDescription(
                    code = (value.responseData as WrappedResponse<*>).responseCode ?: "0",
                    description = (value.responseData as WrappedResponse<*>).responseDesc
                )
                // On success the dialog handler also runs when showDialog is set, and it receives
                // the success response.
                if (showDialog) {
                    ErrorDialogHandler.errorHandle(
                        message = (value.responseData as WrappedResponse<*>).responseCode ?: "0",
                        result = value.responseData as WrappedResponse<*>,
                        isLoaderShown = showLoader
                    )
                }
                // The result of this check is not used; the state is updated either way
                (value.responseData as WrappedResponse<*>).responseCode == "993"
                (value.responseData as WrappedResponse<*>).data?.let { data ->
                    val d = data as LoginData
                    model.loginVideoState.value = d.loginVideo
                    model.getNumberFieldVisible().value = d.showHelpAndSupport.invoke()
                    model.getGuestButtonState().value = d.guestButtonDisplay.invoke()
                    model.getBiometricState().value = d.biometricDisplay.invoke()
                    model.getBannerImageState().value = d.bannerImage
                    model.getAppIconState().value = d.appIcon
                    model.getTitleState().value = d.redirectionUrl
                    ProxyProvider.getProxyServer(model.context as Context).getProxyUrl(
                        d.loginVideo ?: "",
                        true
                    )
                    logE(d.toString(), "Login data_")
                }
            }
        }
    }
}

/**
 * Uses the same loader release and dialog handling as LoginContentResultCollector. Results are
 * typed by T, so no casts are needed, and no screen state is filled from the data.
 */
internal class LoginResultCollector<T: Any>(
        private val showLoader: Boolean,
        private val showDialog: Boolean,
        private val viewModel: LoginMainViewModel,
        private val lang: AppLanguage
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {

    override suspend fun emit(value: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        if (showLoader) {
            loaderCount -= 1
            logE("${loaderCount}","currentCount_")
            if (loaderCount <= 0) {
                loaderCount = 0
                hideLoading()
            }
            else{
                // While other requests are still counted, the delayed check is handed to
                // LoaderDelayLambda and LoaderTimeoutCheck instead of being written inline.
                launchOnIOWithMainCompletion(
                        { LoaderDelayLambda() },
                        ::LoaderTimeoutCheck
                )
            }
        }

        when (value) {
            is BaseResult.Success -> {

                // CodeDescription handler
                CodeDescription(
                        value.responseData.responseCode ?: "0",
                        value.responseData.responseDesc
                )

                // Show error dialog
                if (showDialog){
                    ErrorDialogHandler.errorHandle(
                            value.responseData.responseCode ?: "0",
                            value.responseData,
                            showLoader
                    )
                }

                val data = value.responseData.data
                val success = value.responseData.responseCode == "993"
            }

            is BaseResult.Error -> {

                // CodeDescription handler
                CodeDescription(
                        value.cacheResponse.responseCode ?: "0",
                        value.cacheResponse.responseDesc
                )

                // Show error dialog
                if (showDialog) {
                    ErrorDialogHandler.errorHandle(
                            value.cacheResponse.responseCode ?: "0",
                            value.cacheResponse,
                            showLoader
                    )
                }

                value.cacheResponse.data
            }
        }

        // These two calls run after either branch, on every emission, in this order: the view
        // model is notified first, then the language passed at construction is applied.
        viewModel.onResultHandled()
        Language.setLanguage(lang)

    }

}
