/*
 * Collects the ApiResult values of the two profile request flows, first balancing the shared
 * SessionClock loader counter and then acting on the response. Each SuccessResult or ErrorResult
 * writes whether the code is "200", plus a message, into the caller's Ref holders and passes the
 * code to PaymentErrors.showError. In branch 0 a "200" response with customer details stores them,
 * records an analytics event and navigates to ManageProfileScreen; in the other branch a "200"
 * response with data opens AddNewNumberOtpScreen. When the caller passes the same Refs for both
 * pairs, as both shown callers do, other codes show the message in a snackbar, except "993" in the
 * second branch.
 */
package app.profile.flow

import app.dto2.VerifyOtpResponse
import app.dashboard.api.ActionSwitchLambda
import app.ixvivan.IxviVanCallbacks
import app.login.otp.GenerateOtpResponse
import app.screens3.AddNewNumberOtpScreen
import app.screens3.ManageProfileScreen
import app.ui.screens2.DeferredAction
import app.analytics4.AnalyticsTracker
import app.analytics4.SessionClock
import app.remote2.AppSession
import app.remote2.PaymentErrors
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import launcher.CoroutineLauncher
import results.ApiResult
import results.ErrorResult
import results.SuccessResult
import app.forms.SnackbarMessages
import ui2.hideLoading
import kotlin.jvm.internal.Ref
import launcher.launchThen
import launcher.launchWithCallback

// branch 0 handles the results of addProfileRequest, any other value those of loadProfile
class ProfileAddResultCollector(
    private val branch: Int,
    private val isSuccess: Ref.BooleanRef,
    private val message: Ref.ObjectRef<String>,
    private val isAddFlow: Ref.BooleanRef,
    private val errorDetail: Ref.ObjectRef<String>,
    private val viewModel: AddNewNumberViewModel,
) : FlowCollector<ApiResult<*>> {
    override suspend fun emit(value: ApiResult<*>) {
        // Undoes the increment made in each producer's onStart; the clamp to zero below keeps the
        // counter from going negative when results outnumber starts.
        SessionClock.count--
        if (SessionClock.count <= 0) {
            SessionClock.count = 0
            hideLoading()
        } else {
            // Hides the loader when no newer request was started within 15 seconds
            CoroutineLauncher.launchThen(
                { delay(15000L) },
                {
                    // Example: requests A and B start at t=0, so count is 2; A's result at t=1
                    // leaves 1 and checks at t=16, where 16000 > 15000 resets and hides the loader
                    // even with B still pending; an onStart at t=10 would give 6000 and keep it.
                    if (System.currentTimeMillis() - SessionClock.lastActive > 15000L) {
                        SessionClock.count = 0
                        hideLoading()
                    }
                },
            )
        }
        // Any ApiResult other than SuccessResult or ErrorResult only touches the loader counter
        // and is otherwise ignored.
        when (branch) {
            0 -> {
                when (value) {
                    is SuccessResult -> {
                        val response = value.response
                        // A missing code becomes "0", so it never equals "200" and counts as a
                        // failure.
                        val code = response.responseCode ?: "0"
                        val desc = response.responseDesc
                        isSuccess.element = code == "200"
                        // A null description falls back to the localized text for
                        // COMMON_SCREEN_lbl_something_wrong.
                        message.element = desc ?: viewModel.stringResolver().getString("COMMON_SCREEN_lbl_something_wrong")
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        // Unchecked cast: null data passes through, but non-null data of another
                        // type throws ClassCastException here.
                        val data = response.data as VerifyOtpResponse?
                        viewModel.setLoading(true)
                        viewModel.loaded = true
                        // Both shown callers pass the same Ref as isSuccess and isAddFlow, so this
                        // reads the code == "200" result set above; a "200" response without data
                        // or customer details does nothing more.
                        if (isAddFlow.element) {
                            if (data != null) {
                                val details = data.customerDetails
                                if (details != null) {
                                    val map: MutableMap<String, Any> = HashMap<String, Any>()
                                    map.put("profile_added", "yes")
                                    AnalyticsTracker.trackEvent("success_add_profile ", map)
                                    viewModel.accountRepository.value.saveCustomerDetails(details)
                                    // A null subToken is stored as an empty string.
                                    AppSession.subToken = details.subToken ?: ""
                                    // Navigation runs in the launched callback, after the customer
                                    // details and subToken have been stored.
                                    CoroutineLauncher.launchWithCallback(
                                        DeferredAction(viewModel, 5),
                                    ) {
                                        val navHost = viewModel.navHostState.value
                                        val screen = ManageProfileScreen.instance
                                        navHost.navigate(
                                            screen.route.path(), screen.route.path(),
                                            true, "Manage Profile Screen",
                                        )
                                    }
                                }
                            }
                        } else {
                            // errorDetail is the same Ref as message for the shown callers, so
                            // this shows the description or fallback text just written.
                            SnackbarMessages.showMessage(errorDetail.element, 0L)
                        }
                    }

                    is ErrorResult -> {
                        // Same steps as the SuccessResult case, so an ErrorResult whose code is
                        // "200" and whose data holds customer details still saves them and
                        // navigates.
                        val response = value.response
                        val code = response.responseCode ?: "0"
                        val desc = response.responseDesc
                        isSuccess.element = code == "200"
                        message.element = desc ?: viewModel.stringResolver().getString("COMMON_SCREEN_lbl_something_wrong")
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        val data = response.data as VerifyOtpResponse?
                        viewModel.setLoading(true)
                        viewModel.loaded = true
                        if (isAddFlow.element) {
                            if (data != null) {
                                val details = data.customerDetails
                                if (details != null) {
                                    val map: MutableMap<String, Any> = HashMap<String, Any>()
                                    map.put("profile_added", "yes")
                                    AnalyticsTracker.trackEvent("success_add_profile ", map)
                                    viewModel.accountRepository.value.saveCustomerDetails(details)
                                    AppSession.subToken = details.subToken ?: ""
                                    CoroutineLauncher.launchWithCallback(
                                        DeferredAction(viewModel, 5),
                                    ) {
                                        val navHost = viewModel.navHostState.value
                                        val screen = ManageProfileScreen.instance
                                        navHost.navigate(
                                            screen.route.path(), screen.route.path(),
                                            true, "Manage Profile Screen",
                                        )
                                    }
                                }
                            }
                        } else {
                            SnackbarMessages.showMessage(errorDetail.element, 0L)
                        }
                    }
                }
            }

            else -> {
                // SuccessResult and ErrorResult get the same handling here. Either can open the
                // OTP screen.
                when (value) {
                    is SuccessResult -> {
                        val response = value.response
                        val code = response.responseCode ?: "0"
                        val desc = response.responseDesc
                        isSuccess.element = code == "200"
                        // Unlike branch 0, a null description leaves an empty message, which is
                        // then what the snackbar shows.
                        message.element = desc ?: ""
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        // Code 993 is not "200", so with shared Refs it would reach the snackbar;
                        // this flag suppresses that, leaving only the showError call above.
                        val isBlocked = response.responseCode == "993"
                        // Unchecked cast as in branch 0; non-null data of another type throws
                        // ClassCastException.
                        val data = response.data as GenerateOtpResponse?
                        if (!isBlocked) {
                            if (isAddFlow.element) {
                                if (data != null) {
                                    // The OTP screen opens from a launched callback with the
                                    // response data and the view model; a "200" result with null
                                    // data opens nothing and shows no snackbar.
                                    CoroutineLauncher.launchWithCallback(null) {
                                        AddNewNumberOtpScreen.instance.navigator.open(
                                            IxviVanCallbacks(
                                                4,
                                                data,
                                                viewModel,
                                            ),
                                            ActionSwitchLambda(
                                                viewModel,
                                                2,
                                            ),
                                        )
                                    }
                                }
                            } else {
                                SnackbarMessages.showMessage(errorDetail.element, 0L)
                            }
                        }
                    }

                    is ErrorResult -> {
                        // Mirrors the SuccessResult case step for step, so the result type does
                        // not change what happens in this branch.
                        val response = value.response
                        val code = response.responseCode ?: "0"
                        val desc = response.responseDesc
                        isSuccess.element = code == "200"
                        message.element = desc ?: ""
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        val isBlocked = response.responseCode == "993"
                        val data = response.data as GenerateOtpResponse?
                        if (!isBlocked) {
                            if (isAddFlow.element) {
                                if (data != null) {
                                    CoroutineLauncher.launchWithCallback(null) {
                                        AddNewNumberOtpScreen.instance.navigator.open(
                                            IxviVanCallbacks(
                                                4,
                                                data,
                                                viewModel,
                                            ),
                                            ActionSwitchLambda(
                                                viewModel,
                                                2,
                                            ),
                                        )
                                    }
                                }
                            } else {
                                SnackbarMessages.showMessage(errorDetail.element, 0L)
                            }
                        }
                    }
                }
            }
        }
    }
}
