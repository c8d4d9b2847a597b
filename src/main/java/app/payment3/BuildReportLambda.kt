/*
 * Builds an update request for an existing scheduled payment from the list item and the view
 * model's current screen state, then sends it through the config service and collects the
 * response. Each field is chosen by payment type: bundle types, recharge and balance types, and
 * bill types each take some values from the screen and others from the item, while any other type
 * gets empty strings. Before collection starts, RecordTimestampLambda records the start time and
 * shows loading. The shared isSuccess and message references go to ResponseHandler along with the
 * view model.
 */
package app.payment3

import app.schedulepayment2.SchedulePaymentsListItemResponse
import app.util2.AppUtils
import kotlinx.coroutines.flow.onStart
import schedulePayment.UpdateSchedulePaymentRequestModel
import kotlin.jvm.internal.Ref

class BuildReportLambda(
    private val viewModel: ScheduleNewPaymentViewModel,
    private val item: SchedulePaymentsListItemResponse,
    private val isSuccess: Ref.BooleanRef,
    private val message: Ref.ObjectRef<Any?>,
) {
    public suspend operator fun invoke(it: Any?): Unit {
        val repository = this.viewModel.getConfigService()
        // A missing schedule id is sent as an empty string rather than failing.
        val scheduleId = (this.item.scheduleId ?: "")
        // Bundles take the frequency chosen on screen, other known types keep the item's own
        val frequency = when (this.item.paymentType) {
            "Bundle Subscription", "bundle" -> {
                // Bundles always use the frequency chosen on screen, even when the item already
                // carries one.
                this.viewModel.repeatFrequencyAlias.value
            }
            "Recharge", "balance", "postpaid_bill", "Postpaid Bill", "evo_bill", "ptcl_bill" -> {
                (this.item.frequency ?: "")
            }
            else -> {
                ""
            }
        }
        val referenceNumber = (this.item.referenceNumber ?: "")
        // Both dates come from millisecond values in the view model, formatted by AppUtils.
        val endDate = AppUtils.formatDate(this.viewModel.endDateMillis.value.toLong())
        val accountNumber = this.viewModel.accountNumberWrapper.value
        val startDate = AppUtils.formatDate(this.viewModel.startDateMillis.value.toLong())
        val repeatInterval = when (this.item.paymentType) {
            "Recharge", "balance" -> {
                // Recharge and balance recompute the interval in days from the view model, so
                // edits on screen take effect; bill and bundle types resend the item's stored
                // interval.
                this.viewModel.getRepeatIntervalDays().toString()
            }
            "Bundle Subscription", "bundle", "postpaid_bill", "Postpaid Bill", "evo_bill", "ptcl_bill" -> {
                (this.item.repeatInterval ?: "")
            }
            else -> {
                ""
            }
        }
        val accountField = when (this.item.paymentType) {
            "Recharge", "balance" -> {
                // As with the interval, only recharge and balance read the account field from the
                // screen.
                this.viewModel.accountFieldOneWrapper.value
            }
            "Bundle Subscription", "bundle", "postpaid_bill", "Postpaid Bill", "evo_bill", "ptcl_bill" -> {
                (this.item.accountField ?: "")
            }
            else -> {
                ""
            }
        }
        val description = (this.item.description ?: "")
        val walletId = when (this.item.paymentType) {
            "Bundle Subscription", "bundle" -> {
                // The wallet falls back in steps: the selected scheduled item's saved wallet, then
                // the item's own wallet, then empty. For example, with no selection and an item
                // wallet of "W", "W" is sent.
                this.viewModel.selectedScheduledItem.value?.savedWalletId ?: (this.item.walletId ?: "")
            }
            "Recharge", "balance", "postpaid_bill", "Postpaid Bill", "evo_bill", "ptcl_bill" -> {
                (this.item.walletId ?: "")
            }
            else -> {
                ""
            }
        }
        // Arguments are positional, so reordering these values would silently put data into the
        // wrong request fields.
        repository.updateSchedulePayment(
            UpdateSchedulePaymentRequestModel(
                scheduleId,
                "1",
                endDate,
                description,
                accountField,
                frequency,
                referenceNumber,
                accountNumber,
                startDate,
                repeatInterval,
                walletId
            )
        ).onStart {
            // onStart runs before the request is made, so the timestamp and loading indicator are
            // set first.
            RecordTimestampLambda().invoke(this)
        }.collect(
            ResponseHandler(
                this.isSuccess,
                this.message,
                this.isSuccess,
                this.viewModel,
                this.message,
                2
            )
        )
    }
}
