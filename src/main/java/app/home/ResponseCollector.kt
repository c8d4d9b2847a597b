/*
 * Handles results from a card-delink, subscriber-type or OTP-verification request flow, with the
 * handling chosen by mode 0, 1 or 2; any other mode value takes the mode 2 path. Each branch first
 * decrements the shared SessionClock.count that RequestTickRecorder increments, and hides loading
 * once the count reaches zero. It then sets successFlag from the response code and either starts a
 * follow-up task on the main dispatcher or updates the owner's error and dialog state. A value
 * that is neither SuccessResult nor ErrorResult throws NoWhenBranchMatchedException, and this
 * happens after the counter has already been decremented.
 */
package app.home

import app.dto2.VerifyOtpResponse
import app.remote2.PaymentErrors
import appstate.AppUtils
import app.analytics4.SessionClock
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import launcher.CoroutineLauncher
import payment.response.DeleteCardResponse
import payment.response.SubscriberTypeResponse
import results.ErrorResult
import results.SuccessResult
import ui2.hideLoading
import launcher.launchBoth

// mode selects which request's result this collector handles
class ResponseCollector(
    private val successFlag: Ref.BooleanRef,
    private val retryFlag: Ref.BooleanRef,
    private val owner: AccountViewModel,
    private val mode: Int
) : FlowCollector<Any?> {

    /**
     * Builds a mode 2 collector; owner comes second and retryFlag third here, which is the reverse
     * of the primary constructor's order.
     */
    constructor(
        successFlag: Ref.BooleanRef,
        owner: AccountViewModel,
        retryFlag: Ref.BooleanRef
    ) : this(successFlag, retryFlag, owner, 2)

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Example: a count of 2 becomes 1, so loading stays visible and the two wait
                // lambdas are launched; a count of 0 (for instance after a stale reset) becomes -1
                // and is clamped back to 0.
                SessionClock.count--
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    CoroutineLauncher.launchBoth(
                        DelinkWaitLambda(),
                        DelinkTimeoutLambda()
                    )
                }
                when (value) {
                    is SuccessResult -> {
                        val response = value.response
                        // A null responseCode is treated as "0", so successFlag is true only for
                        // an exact "200", and showError always receives a non-null code.
                        successFlag.element = (response.responseCode ?: "0") == "200"
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        // The cast throws if data is null or of another type, which aborts emit
                        // before the follow-up task is launched.
                        val data = response.data as DeleteCardResponse
                        // On success DelinkResultTask always receives false as its first argument,
                        // while the error path passes notBlocked instead.
                        CoroutineScope(Dispatchers.Main).launch { DelinkResultTask(false, retryFlag, owner)() }
                    }
                    is ErrorResult -> {
                        val response = value.response
                        successFlag.element = (response.responseCode ?: "0") == "200"
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        // notBlocked is false only for code "993"; a null code counts as not
                        // blocked.
                        val notBlocked = response.responseCode != "993"
                        val data = response.data as DeleteCardResponse
                        CoroutineScope(Dispatchers.Main).launch { DelinkResultTask(notBlocked, retryFlag, owner)() }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Uses the same counter handling with its own wait lambdas; each result only sets
            // successFlag and shows errors, and RequestResultTask runs after either branch.
            1 -> {
                SessionClock.count--
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    CoroutineLauncher.launchBoth(
                        RequestWaitLambda(),
                        RequestTimeoutLambda()
                    )
                }
                when (value) {
                    is SuccessResult -> {
                        val response = value.response
                        successFlag.element = (response.responseCode ?: "0") == "200"
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        val data = response.data as SubscriberTypeResponse
                    }
                    is ErrorResult -> {
                        val response = value.response
                        successFlag.element = (response.responseCode ?: "0") == "200"
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        response.responseCode == "993"
                        val data = response.data as SubscriberTypeResponse
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                CoroutineScope(Dispatchers.Main).launch { RequestResultTask(retryFlag, owner)() }
            }
            else -> {
                // These are the owner's state holders that the branches below write to:
                // cardNumberState, otpInput and isErrorShown.
                val emailInput=owner.cardNumberState
                val paswd=owner.otpInput
                val errorShow = owner.isErrorShown

                SessionClock.count--
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    CoroutineLauncher.launchBoth(
                        OneTwoWaitLambda(),
                        TwoWaitLambda()
                    )
                }
                when (value) {
                    is SuccessResult -> {
                        val response = value.response
                        val code = response.responseCode ?: "0"
                        val desc = response.responseDesc
                        successFlag.element = code == "200"
                        // Any code other than "200" raises isErrorShown, writes responseDesc (or
                        // an empty string) into otpInput, and schedules ClearLoadingFlag to lower
                        // the error flag 1.5 seconds later.
                        if (!code.equals("200", ignoreCase = true)) {
                            errorShow.update { true }
                            paswd.update { desc ?: "" }

                            CoroutineLauncher.launchSingle(
                                null,
                                ClearLoadingFlag(owner = owner)
                            )
                        }
                        val data = response.data as VerifyOtpResponse
                        // This runs whether or not the code was "200": with retryFlag false it
                        // clears cardNumberState and opens the global dialog, and otherwise
                        // DismissDialogTask runs on the main dispatcher.
                        if(retryFlag.element==false) {
                            emailInput.value = ""
                            AppUtils.dialogState.value = true
                        }else{
                            CoroutineScope(Dispatchers.Main).launch { DismissDialogTask(owner)() }

                        }
                    }
                    is ErrorResult -> {
                        // Error results go through the same steps as success results, so the
                        // outcome depends on the response code rather than on the result type.
                        val response = value.response
                        val code = response.responseCode ?: "0"
                        val desc = response.responseDesc
                        successFlag.element = code == "200"
                        if (!code.equals("200", ignoreCase = true)) {
                            errorShow.update { true }
                            paswd.update { desc ?: "" }

                            CoroutineLauncher.launchSingle(
                                null,
                                ClearLoadingFlag(owner = owner)
                            )
                        }
                        response.responseCode == "993"
                        val data = response.data as VerifyOtpResponse
                        if(retryFlag.element==false) {
                            emailInput.value = ""
                            AppUtils.dialogState.value = true
                        }else{
                            CoroutineScope(Dispatchers.Main).launch { DismissDialogTask(owner)() }

                        }
                    }
                    else -> throw NoWhenBranchMatchedException()

                }
            }
        }
    }
}
