/*
 * Consumes saved-wallet request results and keeps the shared loader state in step with
 * loadingStartCoroutine. Each emission ends one counted load, and the loader hides when the count
 * reaches zero or 15 seconds after the latest load start. Error and success results are handled
 * the same way: the response code is wrapped, an error dialog is raised when showDialog is set,
 * and any wallet list in the data is sorted by id and then by primary flag before it replaces the
 * view model's savedWallets.
 */
package work.space.superapp.presentation.viewModels.dashbaord

import java.util.Calendar

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

import model.SavedWallet
import model.SavedWalletList

import work.space.superapp.config.common.launchInScope
import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.timeInLong

internal class SavedWalletsCollector<T>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val viewModel: DashboardPaymentViewModel
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {

    override suspend fun emit(value: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        if (showLoader) {
            loaderCount -= 1
            logE(loaderCount.toString(), "currentCount_")
            // Each emission ends one load counted by loadingStartCoroutine, and a count that drops
            // below zero is clamped back to 0 before the loader hides.
            if (loaderCount <= 0) {
                loaderCount = 0
                hideLoading()
            } else {
                // Other calls are still pending: hide the loader anyway once 15 seconds pass without a new call
                launchOnIOWithMainCompletion({ delay(15000L) }) {
                    val currentTime = Calendar.getInstance().timeInMillis
                    logE("$currentTime - $timeInLong ${currentTime - timeInLong > 15000L}", "currentCount_")
                    // timeInLong holds the latest load start. For example, a start at 1000 ms
                    // checked at 17000 ms gives 16000 > 15000, so the loader hides; a newer start
                    // moves that window forward.
                    if (currentTime - timeInLong > 15000L) {
                        loaderCount = 0
                        hideLoading()
                    }
                }
            }
        }
        when (value) {
            is BaseResult.Error -> {
                val response = value.cacheResponse
                CodeDescription(response.responseCode ?: "0", response.responseDesc)
                if (showDialog) {
                    ErrorDialogHandler.errorHandle(response.responseCode ?: "0", response, showLoader)
                }
                (response.data as SavedWalletList?)?.list
                    ?.sortedWith(SavedWalletComparator<Any>())
                    ?.let { updateSavedWallets(it) }
            }
            is BaseResult.Success -> {
                val response = value.responseData
                CodeDescription(response.responseCode ?: "0", response.responseDesc)
                if (showDialog) {
                    ErrorDialogHandler.errorHandle(response.responseCode ?: "0", response, showLoader)
                }
                val data = response.data
                response.responseCode == "993"
                (data as SavedWalletList?)?.list
                    ?.sortedWith(SavedWalletComparator<Any>())
                    ?.let { updateSavedWallets(it) }
            }
        }
    }

    private fun updateSavedWallets(list: List<SavedWallet>) {
        launchInScope {
            val wallets = ArrayList(list)
            // sortedWith is stable, so primary wallets come first and each group keeps the
            // id-descending order from the caller. For example, ids 3, 7 and 5 with only 5 primary
            // give 5, 7, 3.
            viewModel.savedWallets.update { ArrayList(wallets.sortedWith(PrimaryComparator<Any>())) }
        }
    }
}
