package app.search

import app.account.AccountManager
import app.customer.CustomerDetails
import app.home.HomeViewModel
import app.home.HomeViewModel2
import app.login2.DispatcherProvider
import app.navhost.NavHostState
import app.otp4.GenerateOtpRequestModel
import app.remote2.PreferenceStore
import app.verification.VerifyOtpRequestModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * OTP calls return the service flow without collecting it, and account actions go straight to
 * viewModel.
 */
class SearchController(
    val service: DispatcherProvider,
    val viewModel: AccountManager,
    val repository: PreferenceStore,
    val scheduler: HomeViewModel2,
    val dispatcher: HomeViewModel,
    val navState: NavHostState
) {

    /**
     * Returns the flow that requests an OTP for [request].
     */
    fun search(request: GenerateOtpRequestModel) = service.generateOtp(request)

    /**
     * Initiate a phone call to the specified [number] through [AccountManager.dial].
     */
    fun dialNumber(number: String) {
        viewModel.dial(number)
    }

    /**
     * Submit customer registration details.
     */
    fun submitDetails(customerDetails: CustomerDetails) {
        viewModel.submitCustomerDetails(customerDetails)
    }

    /**
     * Refresh the subscription status on [AccountManager] in the background.
     */
    fun refresh() {
        // Each call builds a new scope that no caller owns, so the job is never cancelled with a
        // screen and repeated calls run concurrently.
        CoroutineScope(Dispatchers.IO).launch {
            viewModel.checkSubscriptionStatus()
        }
    }

    /**
     * Load additional records on [AccountManager] in the background.
     */
    fun loadMore() {
        // As in refresh, every call launches its own independent job on the IO pool.
        CoroutineScope(Dispatchers.IO).launch {
            viewModel.loadMore()
        }
    }

    /**
     * Returns the flow that verifies the OTP in [request].
     */
    fun saveRecord(request: VerifyOtpRequestModel) = service.verifyOtp(request)

    /** The navigator the log-out (SuspendDispatcher kinds 10 and 19) sends to the root graph's start. */
    val navController: NavHostState get() = navState

    /** Ends the session at log-out: the dashboard repository makes it a guest's (HomeViewModel2.getHomeRepo). */
    fun clearSession() = scheduler.getHomeRepo().clearSession()

    /** Drops the cached instances at log-out ([AccountManager.clearCache]). */
    fun clearCache() = viewModel.clearCache()
}
