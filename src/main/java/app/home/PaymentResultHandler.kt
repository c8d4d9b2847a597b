/*
 * Routes each API result to one of three handlers, chosen by the fixed kind: 0 for the frequent
 * transition list, 1 for the favourite list and any other value for session validation. Kinds 0
 * and 1 first take one off the shared LoaderState.activeRequests counter. They hide the loader
 * once it reaches zero and otherwise launch the pending loader tasks. Every branch passes the
 * response code, or "0" when missing, to PaymentErrors.showError before reading the data.
 */
package app.home

import forms.hideLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import launcher.CoroutineLauncher
import work.space.superapp.config.constants.ApiResult
import network.ErrorResult
import network.SuccessResult
import app.model.orders.ManageFavouriteListResponse
import app.remote2.PaymentErrors
import app.splash.validatesession.ValidateSessionResponse
import state.LoaderState
import app.dto.transition.FrequentTransitionResponse
import launcher.launchBoth
import launcher.launchAsync

/**
 * kind is fixed at construction, so each instance only ever handles one kind of result.
 */
class PaymentResultHandler(val owner: HomeViewModel2, val kind: Int) :
    FlowCollector<ApiResult<*>> {
    override suspend fun emit(value: ApiResult<*>) {
        when (kind) {
            0 -> handleResult(value)
            1 -> handleBillResult(value)
            else -> handleSessionResult(value)
        }
    }

    private fun handleResult(result: ApiResult<*>) {
        val loading = owner.loadingState
        // coerceAtLeast(0) keeps the counter from going negative when more results arrive than
        // were counted, e.g. 0 - 1 = -1 becomes 0 and hideLoader runs.
        LoaderState.activeRequests = (LoaderState.activeRequests - 1).coerceAtLeast(0)
        if (LoaderState.activeRequests <= 0) {
            hideLoader()
        } else {
            CoroutineLauncher.launchBoth(PendingLoaderCheck(), PendingLoaderRefresh())
        }

        when (result) {
            is SuccessResult<*> -> {
                val wr = result.value
                val arg = wr.responseCode ?: "0"
                PaymentErrors.showError(arg, wr, true)
                // A null data gives a null list, so loadingState is cleared rather than left
                // holding the previous list.
                val resp = wr.data as FrequentTransitionResponse?
                val list = resp?.list?.sortedWith(ItemComparator(8))
                loading.value = list
            }
            is ErrorResult<*> -> {
                val wr = result.value
                val arg = wr.responseCode ?: "0"
                PaymentErrors.showError(arg, wr, true)
                val resp = wr.data as FrequentTransitionResponse?
                val list = resp?.list?.sortedWith(ItemComparator(8))
                loading.value = list
            }
        }
    }

    /**
     * Same counter handling as handleResult, but with the favourite variants of the pending loader
     * tasks.
     */
    private fun handleBillResult(result: ApiResult<*>) {
        LoaderState.activeRequests = (LoaderState.activeRequests - 1).coerceAtLeast(0)
        if (LoaderState.activeRequests <= 0) {
            hideLoader()
        } else {
            CoroutineLauncher.launchBoth(PendingFavouriteLoaderCheck(), PendingFavouriteLoaderRefresh())
        }
        when (result) {
            is SuccessResult<*> -> {
                val wr = result.value
                val arg = wr.responseCode ?: "0"
                PaymentErrors.showError(arg, wr, true)
                val favData = wr.data as ManageFavouriteListResponse?
                if (favData?.favoriteAccounts != null) { CoroutineScope(Dispatchers.Main).launch { owner.sendPayload(favData) } }
            }
            is ErrorResult<*> -> {
                val wr = result.value
                val arg = wr.responseCode ?: "0"
                PaymentErrors.showError(arg, wr, true)
                val favData = wr.data as ManageFavouriteListResponse?
                if (favData?.favoriteAccounts != null) { CoroutineScope(Dispatchers.Main).launch { owner.sendPayload(favData) } }
            }
        }
    }

    /**
     * Does not touch the loader counter, unlike the other two handlers, and passes false rather
     * than true to showError.
     */
    private fun handleSessionResult(result: ApiResult<*>) {
        when (result) {
            is SuccessResult<*> -> {
                val wr = result.value
                val arg = wr.responseCode ?: "0"
                PaymentErrors.showError(arg, wr, false)
                val resp = wr.data as ValidateSessionResponse?
                resp?.isUserValid
            }
            is ErrorResult<*> -> {
                val wr = result.value
                val arg = wr.responseCode ?: "0"
                PaymentErrors.showError(arg, wr, false)
                val isReauth = wr.responseCode == "993"
                val resp = wr.data as ValidateSessionResponse?
                resp?.isUserValid
                // Code 993 is left alone; any other failure starts the logout task.
                if (!isReauth) { CoroutineLauncher.launchAsync(null, LogoutTask(resp, owner)) }
            }
        }
    }
}
