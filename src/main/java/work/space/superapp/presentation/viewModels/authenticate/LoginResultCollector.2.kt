package work.space.superapp.presentation.viewModels.authenticate

import kotlinx.coroutines.flow.FlowCollector
import model.AppLanguage
import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.languages.Language
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount

/**
 * Collects login results; each emission ends one counted request, then restores the app language.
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
            // Clamped at zero, so extra emissions or an earlier reset by LoaderTimeoutCheck cannot
            // leave the count negative.
            if (loaderCount <= 0) {
                loaderCount = 0
                hideLoading()
            }
            else{
                // Other requests are still counted; after 15 s the loader is hidden anyway if none
                // started meanwhile.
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
                    // A null response code is passed as "0" in both branches.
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

        // Runs after either branch, so the view model is notified for success and error alike.
        viewModel.onResultHandled()
        Language.setLanguage(lang)

    }

}
