/*
 * Applies the result of a bill-details or subscriber-type request to the shared DataSource screen
 * state. Each emission first decrements SessionClock.pendingRequests and either hides the loader
 * or starts the mode's loader and timeout tasks. It then sets statusOk from whether the code is
 * "200" and passes the response to PaymentErrors.showError. In mode 0, a bill body fills amount,
 * payableAmount, operatorName, customerName and the plain fields when shouldUpdate is set, then
 * launches FavoriteItemClickHandler. In mode 1, only a success whose code is not "993" updates
 * operator data and then either launches PrepaidNumberAction or shows a snackbar.
 */
package app.payment3

import app.forms.SnackbarMessages
import app.forms.hideLoading
import app.remote2.PaymentErrors
import app.util2.AppUtils
import app.analytics4.SessionClock
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import launcher.CoroutineLauncher
import payment.response.BillDetailResponse
import payment.response.SubscriberTypeResponse
import results.ApiFailure
import results.ApiResult
import results.ApiSuccess
import launcher.launchTask
import launcher.launchSequence

/**
 * Collects the response of a bill-details lookup (mode 0) or a subscriber-type lookup (mode 1),
 * records whether the status code was "200" and copies the returned fields into [owner].
 */
internal class RechargeResponseCollector private constructor(
    private val mode: Int,
    private val statusOk: Ref.BooleanRef,
    private val shouldUpdate: Ref.BooleanRef,
    private val owner: DataSource,
) : FlowCollector<Any?> {

    /**
     * The argument order picks the mode: (statusOk, shouldUpdate, owner) builds the bill-details
     * collector, mode 0. PrepaidLookupCoroutine passes the same BooleanRef twice, so shouldUpdate
     * then reads the statusOk value written in emit, and fields are copied only after a "200"
     * code.
     */
    constructor(statusOk: Ref.BooleanRef, shouldUpdate: Ref.BooleanRef, owner: DataSource) :
        this(0, statusOk, shouldUpdate, owner)

    /**
     * (statusOk, owner, shouldUpdate) builds the subscriber-type collector, mode 1; only the
     * position of owner selects it, so callers must keep this order.
     */
    constructor(statusOk: Ref.BooleanRef, owner: DataSource, shouldUpdate: Ref.BooleanRef) :
        this(1, statusOk, shouldUpdate, owner)

    override suspend fun emit(value: Any?) {
        when (mode) {
            // Bill details response
            0 -> {
                val result = value as ApiResult<*>
                val amountFlow = owner.amount
                (--SessionClock.pendingRequests).toString()
                // CounterUpdateCoroutine increments this counter when a request starts. A value of
                // zero or below after the decrement, including -1, is reset to 0 and the loader is
                // hidden.
                if (SessionClock.pendingRequests <= 0) {
                    SessionClock.pendingRequests = 0
                    hideLoading()
                } else {
                    // Other requests are still in flight, so the loader stays and the bill-details
                    // loader and timeout tasks are launched instead.
                    CoroutineLauncher.launchSequence(BillDetailsLoaderTask(), BillDetailsTimeoutCheck())
                }
                when (result) {
                    is ApiFailure<*> -> {
                        val response = result.response
                        // A missing code counts as "0", so statusOk is true only for the exact
                        // string "200"; it is set in the failure branch too, because ApiFailure
                        // still carries a response.
                        statusOk.element = (response.code ?: "0") == "200"
                        PaymentErrors.showError(response.code ?: "0", response, true)
                        // Null data passes this nullable cast and skips the update below; data of
                        // another type throws ClassCastException.
                        val details = response.data as BillDetailResponse?
                        if (shouldUpdate.element && details != null) {
                            val billAmount = details.amount
                            val connectionType = details.connectionType
                            AppUtils.isMobileNumber(connectionType ?: "")
                            owner.connectionType = connectionType ?: ""
                            owner.circle = details.circle ?: ""
                            // The loop rereads value and retries compareAndSet until it succeeds,
                            // so amount ends up holding billAmount even if another writer changed
                            // it in between; a null amount is stored as "".
                            do {
                                val oldValue = amountFlow.value
                            } while (!amountFlow.compareAndSet(oldValue, billAmount ?: ""))
                            run {
                                val payableAmount = owner.payableAmount
                                do {
                                    val oldValue = payableAmount.value
                                } while (!payableAmount.compareAndSet(oldValue, billAmount ?: ""))
                            }
                            // The new name is recomputed inside the loop but depends only on
                            // details, so every retry writes the same value, and null becomes "".
                            run {
                                val operatorName = owner.operatorName
                                var newOperatorName: String
                                do {
                                    val oldValue = operatorName.value
                                    newOperatorName = details.operatorName ?: ""
                                } while (!operatorName.compareAndSet(oldValue, newOperatorName))
                            }
                            run {
                                val customerName = owner.customerName
                                var newCustomerName: String
                                do {
                                    val oldValue = customerName.value
                                    newCustomerName = details.customerName ?: ""
                                } while (!customerName.compareAndSet(oldValue, newCustomerName))
                            }
                            // The due date and bill date are plain assignments rather than retried
                            // swaps; nulls become "".
                            owner.dueDate = details.dueDate ?: ""
                            owner.billDate = details.billDate ?: ""
                            // Launched only after all the fields above are written, so
                            // FavoriteItemClickHandler starts with owner already holding the new
                            // amount, names and dates.
                            CoroutineLauncher.launchTask(null, FavoriteItemClickHandler(owner))
                        }
                    }
                    is ApiSuccess<*> -> {
                        val response = result.response
                        statusOk.element = (response.code ?: "0") == "200"
                        PaymentErrors.showError(response.code ?: "0", response, true)
                        val data = response.data
                        val sessionExpired = response.code == "993"
                        // From here the success branch repeats the failure branch step for step:
                        // copying depends only on shouldUpdate and a non-null body.
                        val details = data as BillDetailResponse?
                        if (shouldUpdate.element && details != null) {
                            val billAmount = details.amount
                            val connectionType = details.connectionType
                            AppUtils.isMobileNumber(connectionType ?: "")
                            owner.connectionType = connectionType ?: ""
                            owner.circle = details.circle ?: ""
                            do {
                                val oldValue = amountFlow.value
                            } while (!amountFlow.compareAndSet(oldValue, billAmount ?: ""))
                            run {
                                val payableAmount = owner.payableAmount
                                do {
                                    val oldValue = payableAmount.value
                                } while (!payableAmount.compareAndSet(oldValue, billAmount ?: ""))
                            }
                            run {
                                val operatorName = owner.operatorName
                                var newOperatorName: String
                                do {
                                    val oldValue = operatorName.value
                                    newOperatorName = details.operatorName ?: ""
                                } while (!operatorName.compareAndSet(oldValue, newOperatorName))
                            }
                            run {
                                val customerName = owner.customerName
                                var newCustomerName: String
                                do {
                                    val oldValue = customerName.value
                                    newCustomerName = details.customerName ?: ""
                                } while (!customerName.compareAndSet(oldValue, newCustomerName))
                            }
                            owner.dueDate = details.dueDate ?: ""
                            owner.billDate = details.billDate ?: ""
                            CoroutineLauncher.launchTask(null, FavoriteItemClickHandler(owner))
                        }
                    }
                }
            }
            // Subscriber type response
            else -> {
                val result = value as ApiResult<*>
                (--SessionClock.pendingRequests).toString()
                if (SessionClock.pendingRequests <= 0) {
                    SessionClock.pendingRequests = 0
                    hideLoading()
                } else {
                    CoroutineLauncher.launchSequence(SubscriberLoaderTask(), SubscriberTimeoutCheck())
                }
                when (result) {
                    is ApiFailure<*> -> {
                        val response = result.response
                        statusOk.element = (response.code ?: "0") == "200"
                        PaymentErrors.showError(response.code ?: "0", response, true)
                        // A failure reports the error and sets statusOk, then stops; no operator
                        // data changes and no follow-up action is launched.
                        val subscriber = response.data as SubscriberTypeResponse?
                    }
                    is ApiSuccess<*> -> {
                        val response = result.response
                        statusOk.element = (response.code ?: "0") == "200"
                        PaymentErrors.showError(response.code ?: "0", response, true)
                        val data = response.data
                        // sessionExpired is true only when the code is exactly "993"; in that case
                        // nothing below runs, so operator data is left as it was and no message
                        // appears.
                        val sessionExpired = response.code == "993"
                        val subscriber = data as SubscriberTypeResponse?
                        if (!sessionExpired) {
                            // A null subscriber body still passes the check above, and then
                            // operatorCode, operatorName, connectionType and circle are all set to
                            // "".
                            val operatorCode = owner.operatorCode
                            var newOperatorCode: String
                            do {
                                val oldValue = operatorCode.value
                                newOperatorCode = subscriber?.operatorCode ?: ""
                            } while (!operatorCode.compareAndSet(oldValue, newOperatorCode))
                            val operatorName = owner.operatorName
                            var newOperatorName: String
                            do {
                                val oldValue = operatorName.value
                                newOperatorName = subscriber?.operatorName ?: ""
                            } while (!operatorName.compareAndSet(oldValue, newOperatorName))
                            owner.connectionType = subscriber?.connectionType ?: ""
                            owner.circle = subscriber?.circle ?: ""
                            // With shouldUpdate false the snackbar appears even for a prepaid
                            // number; with it true, the connection type decides.
                            if (shouldUpdate.element) {
                                val type = subscriber?.connectionType ?: ""
                                // Matching ignores case, so "Prepaid" or "PREPAID" launches
                                // PrepaidNumberAction, while "" from a null type shows the
                                // snackbar.
                                if (type.equals("prepaid", ignoreCase = true)) {
                                    CoroutineLauncher.launchTask(null, PrepaidNumberAction(owner))
                                } else {
                                    // The text is looked up by the key
                                    // RECHARGE_SCREEN_lbl_select_prepaid_number through the
                                    // owner's string provider.
                                    SnackbarMessages.showMessage(
                                        owner.getStringProvider().getString("RECHARGE_SCREEN_lbl_select_prepaid_number"))
                                }
                            } else {
                                SnackbarMessages.showMessage(
                                    owner.getStringProvider().getString("RECHARGE_SCREEN_lbl_select_prepaid_number"))
                            }
                        }
                    }
                }
            }
        }
    }
}
