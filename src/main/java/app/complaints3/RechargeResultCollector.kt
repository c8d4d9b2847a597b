/*
 * Handles recharge-related complaint results in two modes: mode 0 checks the subscriber's network
 * before submitting a complaint, and any other mode opens the launched complaint. Each emission
 * first lowers the shared SessionClock.counter. At zero the loader hides; otherwise a 15-second
 * follow-up pair is scheduled. Then shouldRun records whether the response code was "200".
 * shouldRunCheck gates the follow-up action, and both flags are Ref.BooleanRef objects, so the
 * caller sees their values after collection.
 */
package app.complaints3

import app.analytics4.SessionClock
import app.complaint2.LaunchComplaintResponse
import app.forms.SnackbarMessages
import app.forms.hideLoading
import app.launcher.CoroutineLauncher
import app.remote2.AppSession
import app.remote2.PaymentErrors
import flows.ApiResult
import flows.ErrorResult
import flows.SuccessResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Ref
import payment.response.SubscriberTypeResponse

/**
 * Mode 0 expects SubscriberTypeResponse data and every other value expects
 * LaunchComplaintResponse; a data object of another type fails its cast.
 */
class RechargeResultCollector(
    private val shouldRun: Ref.BooleanRef,
    private val shouldRunCheck: Ref.BooleanRef,
    private val viewModel: ComplaintViewModel,
    private val mode: Int,
) : FlowCollector<Any?> { override suspend fun emit(it: Any?) { when (mode) {
0 -> {
val result = it as ApiResult<*>
SessionClock.counter--
SessionClock.counter.toString()
if (SessionClock.counter <= 0) {
    SessionClock.counter = 0
    hideLoading()
} else {
    // Wait15sBeforeReset sleeps 15 seconds, and ExpiredCounterReset zeroes the counter and hides
    // the loader if the last start is over 15 seconds old.
    CoroutineLauncher.launchPair(Wait15sBeforeReset(), ExpiredCounterReset())
}
if (result is SuccessResult<*>) {
    val response = result.response
    // Only a code of exactly "200" sets the flag; a null code is treated as "0" and clears it.
    shouldRun.element = (response.responseCode ?: "0").equals("200")
    PaymentErrors.showError(response.responseCode ?: "0", response, true)
    val data = response.data as SubscriberTypeResponse?
    if (data != null) {
        // Only PTCL, Charji and Bridavex sessions are checked; any other network gets neither the
        // message nor a submission.
        if (AppSession.network.equals("PTCL", ignoreCase = true) || AppSession.network.equals("Charji", ignoreCase = true)) {
            // When LoadAndCollectLambda builds this collector it passes one ref for both flags, so
            // this reads the value just set from the response code.
            if (!shouldRunCheck.element) {
                SnackbarMessages.showMessage(viewModel.preferences.value.getLabel("RECHARGE_SCREEN_lbl_select_charji_number"), 0L, 253)
            } else {
                val network = data.network
                // A null network on the response counts as empty and never matches, so the user
                // sees the selection message instead of a submission.
                if (!(network ?: "").equals("Charji", ignoreCase = true)) {
                    SnackbarMessages.showMessage(viewModel.preferences.value.getLabel("RECHARGE_SCREEN_lbl_select_charji_number"), 0L, 253)
                } else {
                    viewModel.submitComplaint()
                }
            }
        } else if (AppSession.network.equals("Bridavex", ignoreCase = true)) {
            // The same check runs for the other named session network, with its own message label.
            if (!shouldRunCheck.element) {
                SnackbarMessages.showMessage(viewModel.preferences.value.getLabel("RECHARGE_SCREEN_lbl_select_bridavex_number"), 0L, 253)
            } else {
                val network2 = data.network
                if (!(network2 ?: "").equals("Bridavex", ignoreCase = true)) {
                    SnackbarMessages.showMessage(viewModel.preferences.value.getLabel("RECHARGE_SCREEN_lbl_select_bridavex_number"), 0L, 253)
                } else {
                    viewModel.submitComplaint()
                }
            }
        }
    }
} else if (result is ErrorResult<*>) {
    val response2 = result.response
    shouldRun.element = (response2.responseCode ?: "0").equals("200")
    PaymentErrors.showError(response2.responseCode ?: "0", response2, true)
    response2.responseCode == "993"
    // Error responses with data go through the same network checks as successful ones.
    val data = response2.data as SubscriberTypeResponse?
    if (data != null) {
        if (AppSession.network.equals("PTCL", ignoreCase = true) || AppSession.network.equals("Charji", ignoreCase = true)) {
            if (!shouldRunCheck.element) {
                SnackbarMessages.showMessage(viewModel.preferences.value.getLabel("RECHARGE_SCREEN_lbl_select_charji_number"), 0L, 253)
            } else {
                val network3 = data.network
                if (!(network3 ?: "").equals("Charji", ignoreCase = true)) {
                    SnackbarMessages.showMessage(viewModel.preferences.value.getLabel("RECHARGE_SCREEN_lbl_select_charji_number"), 0L, 253)
                } else {
                    viewModel.submitComplaint()
                }
            }
        } else if (AppSession.network.equals("Bridavex", ignoreCase = true)) {
            if (!shouldRunCheck.element) {
                SnackbarMessages.showMessage(viewModel.preferences.value.getLabel("RECHARGE_SCREEN_lbl_select_bridavex_number"), 0L, 253)
            } else {
                val network4 = data.network
                if (!(network4 ?: "").equals("Bridavex", ignoreCase = true)) {
                    SnackbarMessages.showMessage(viewModel.preferences.value.getLabel("RECHARGE_SCREEN_lbl_select_bridavex_number"), 0L, 253)
                } else {
                    viewModel.submitComplaint()
                }
            }
        }
    }
} else {
    throw NoWhenBranchMatchedException()
}
}
else -> {
val result = it as ApiResult<*>
SessionClock.counter--
SessionClock.counter.toString()
if (SessionClock.counter <= 0) {
    SessionClock.counter = 0
    hideLoading()
} else {
    CoroutineLauncher.launchPair(SecondaryLoadingDelay(), SecondaryLoadingCheck())
}
if (result is SuccessResult<*>) {
    val response = result.response
    shouldRun.element = (response.responseCode ?: "0").equals("200")
    PaymentErrors.showError(response.responseCode ?: "0", response, true)
    val data = response.data as LaunchComplaintResponse?
    if (data != null) {
        val complaintId = data.complaintId
        // The complaint is opened only when its id is non-empty and shouldRunCheck is set; for
        // example, an id of "" or a false flag does nothing.
        if (complaintId != null && complaintId.length > 0 && shouldRunCheck.element) {
            // launch returns at once on a new main-thread scope, so this collector does not wait
            // for ComplaintLaunchAction to finish.
            CoroutineScope(Dispatchers.Main).launch(block = ComplaintLaunchAction(viewModel, data))
        }
    }
} else if (result is ErrorResult<*>) {
    val response2 = result.response
    shouldRun.element = (response2.responseCode ?: "0").equals("200")
    PaymentErrors.showError(response2.responseCode ?: "0", response2, true)
    val isTimeout = response2.responseCode == "993"
    val data = response2.data as LaunchComplaintResponse?
    if (!isTimeout && data != null) {
        val complaintId = data.complaintId
        if (complaintId != null && complaintId.length > 0 && shouldRunCheck.element) {
            CoroutineScope(Dispatchers.Main).launch(block = ComplaintLaunchAction(viewModel, data))
        }
    }
} else {
    // Results other than SuccessResult or ErrorResult end collection with this exception.
    throw NoWhenBranchMatchedException()
}
}
}
 } }
