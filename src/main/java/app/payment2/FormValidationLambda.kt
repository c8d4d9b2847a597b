/*
 * Validates the schedule-new-payment form held in the view model and starts a save when nothing
 * blocks it. Each check reads a state field, writes its flag and message through compareAndSet
 * retry loops, and sets hasErrors on failure. The checks run in order: account number, amount,
 * start date, end date, frequency, then day; amount and frequency are checked only for recharge.
 * Every flag written here becomes true when its check fails and false when it passes.
 */
package app.payment2

import app.helpers.ConcatHelper
import app.payment3.BuildReportLambda
import app.payment3.ScheduleNewPaymentViewModel
import kotlin.Lazy
import kotlin.jvm.internal.Ref
import yp.c_2

class FormValidationLambda(
    private val paymentType: String,
    private val stateLazy: Lazy<ScheduleNewPaymentViewModel>
) {
    /**
     * The view model is read once through the lazy, so every field below belongs to the same
     * instance; later reads of stateLazy.value return that instance.
     */
    suspend fun invoke() {
        val vm = stateLazy.value
        val scheduleRaw = vm.scheduleRaw
        val isDayValid = vm.isDayValid
        val repeatFrequencyWrapper = vm.repeatFrequencyWrapper
        val selectedInvoice = vm.selectedInvoice
        val startDateMillis = vm.startDateMillis
        val isDateValid = vm.isDateValid
        val amountMessage = vm.amountMessage
        val amountError = vm.isAmountValid
        val accountFieldOneWrapper = vm.accountFieldOneWrapper
        val lastError = vm.lastError
        val isSaveEnabled = vm.isSaveEnabled
        val accountField = vm.accountNumberWrapper

        // Set by every failed check that blocks saving
        var hasErrors = false

        var currentLength: Int

        // The account number must be a String of 6 to 30 characters. Length 0 gives the localized
        // not-empty error, 1 to 5 the minimum message, and 31 or more the maximum message; for
        // example, length 4 fails and length 30 passes.
        currentLength = (accountField.value as String).length
        if (currentLength == 0) {
            hasErrors = true
            // Each do-while reads the current value and retries compareAndSet until no other
            // writer changed it in between, so the net effect is a plain store.
            do {
                val current = isSaveEnabled.value
            } while (!isSaveEnabled.compareAndSet(current, true))

            // Here the retry depends on ConcatHelper.setLocalizedError returning true for the
            // lastError value just read.
            do {
                val msg = lastError.value
            } while (!ConcatHelper.setLocalizedError(
                    vm,
                    "COMMON_SCREEN_lbl_field_not_empty",
                    lastError,
                    msg
                )
            )
        } else if ((accountField.value as String).length < 6) {
            hasErrors = true
            do {
                val current = isSaveEnabled.value
            } while (!isSaveEnabled.compareAndSet(current, true))

            do {
                val msg = lastError.value
            } while (!lastError.compareAndSet(msg, "Minimum characters length should be 6"))
        } else if ((accountField.value as String).length <= 30) {
            // Valid case
            do {
                val current = isSaveEnabled.value
            } while (!isSaveEnabled.compareAndSet(current, false))

            do {
                val msg = lastError.value
            } while (!lastError.compareAndSet(msg, ""))
        } else {
            // Error case
            hasErrors = true
            do {
                val current = isSaveEnabled.value
            } while (!isSaveEnabled.compareAndSet(current, true))

            do {
                val msg = lastError.value
            } while (!lastError.compareAndSet(msg, "maximum 30 characters are allowed"))
        }

        // Amount validation
        if (paymentType == "recharge" || paymentType == "Recharge") {
            // The match is exact on two spellings, so a type such as RECHARGE skips this check and
            // leaves amountError and amountMessage unchanged.
            val minStr = vm.stringProvider().getString("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_min_amount")
            val cleanMinStr = minStr.trim()
            // Limits come from trimmed localized strings; text that is not a whole number falls
            // back to 90 for the minimum and 5000 for the maximum, so " 100 " gives 100.
            val minRequired = cleanMinStr.toIntOrNull() ?: 90

            val maxStr = vm.stringProvider().getString("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_max_amount")
            val cleanMaxStr = maxStr.trim()
            val maxRequired = cleanMaxStr.toIntOrNull() ?: 5000

            val amountField = accountFieldOneWrapper
            val amountVal = amountField.value as String

            if (amountVal.length == 0) {
                hasErrors = true
                do {
                    val current = amountError.value
                } while (!amountError.compareAndSet(current, true))

                do {
                    val msg = amountMessage.value
                } while (!ConcatHelper.setLocalizedError(vm, "COMMON_SCREEN_lbl_field_not_empty", amountMessage, msg))
            } else {
                // A value that does not parse, such as 12a, becomes 0 and fails the minimum check
                // whenever minRequired is positive.
                val amount = amountVal.toIntOrNull() ?: 0

                // Check minimum
                if (amount < minRequired) {
                    hasErrors = true
                    do {
                        val current = amountError.value
                    } while (!amountError.compareAndSet(current, true))

                    do {
                        val msg = amountMessage.value
                        // Every underscore in the template is replaced with the trimmed localized
                        // minimum text, not minRequired, so under the 90 fallback the text shown
                        // differs from the limit applied.
                        val msgValue = vm.stringProvider().getString("COMMON_SCREEN_minimum_amount_for_bill")
                            .replace(
                                "_",
                                vm.stringProvider().getString("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_min_amount").trim()
                            )
                    } while (!amountMessage.compareAndSet(msg, msgValue))
                } else if (amountVal.length > 6 || amount > maxRequired) {
                    // Check maximum
                    hasErrors = true
                    // Seven or more characters fail even within the limit: with max 5000, 6000
                    // fails on amount, and 0001000 fails on length although it parses to 1000.
                    do {
                        val current = amountError.value
                    } while (!amountError.compareAndSet(current, true))

                    do {
                        val msg = amountMessage.value
                        val msgValue = vm.stringProvider().getString("COMMON_SCREEN_maximum_amount_for_recharge")
                            .replace(
                                "_",
                                vm.stringProvider().getString("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_max_amount").trim()
                            )
                    } while (!amountMessage.compareAndSet(msg, msgValue))
                } else {
                    // Valid
                    do {
                        val current = amountError.value
                    } while (!amountError.compareAndSet(current, false))

                    do {
                        val msg = amountMessage.value
                    } while (!amountMessage.compareAndSet(msg, ""))
                }
            }
        }

        // Date validation
        if ((startDateMillis.value as CharSequence).length == 0) {
            // Failing branches only set the flag; startDateError is cleared only when the dates
            // pass, so a failure keeps its earlier text.
            hasErrors = true
            do {
                val current = isDateValid.value
            } while (!isDateValid.compareAndSet(current, true))
        } else if ((startDateMillis.value as String).toLong() > (vm.endDateWrapper.value as String).toLong()) {
            // A start after the end is flagged and blocks saving
            hasErrors = true
            // Reaching this comparison needs both date strings to parse as Long, because toLong
            // throws NumberFormatException otherwise; an empty end date therefore throws here,
            // before the end-date check runs.
            do {
                val current = isDateValid.value
            } while (!isDateValid.compareAndSet(current, true))
        } else {
            do {
                val current = isDateValid.value
            } while (!isDateValid.compareAndSet(current, false))

            val startError = vm.startDateError
            do {
                val current = startError.value
            } while (!startError.compareAndSet(current, ""))
        }

        // End date validation
        if ((vm.endDateMillis.value as CharSequence).length == 0) {
            // The end-date result lives in selectedInvoice, and dateRangeError is cleared only
            // when the end date is present.
            hasErrors = true
            do {
                val c = selectedInvoice.value
            } while (!selectedInvoice.compareAndSet(c, true))
        } else {
            do {
                val c = selectedInvoice.value
            } while (!selectedInvoice.compareAndSet(c, false))

            val error = vm.dateRangeError
            do {
                val c = error.value
            } while (!error.compareAndSet(c, ""))
        }

        // Frequency validation
        if (paymentType == "recharge" || paymentType == "Recharge") {
            // For other payment types, repeatFrequencyWrapper keeps its earlier value.
            if ((vm.repeatFrequency.value as CharSequence).length == 0) {
                hasErrors = true
                do {
                    val c = repeatFrequencyWrapper.value
                } while (!repeatFrequencyWrapper.compareAndSet(c, true))
            } else {
                do {
                    val c = repeatFrequencyWrapper.value
                } while (!repeatFrequencyWrapper.compareAndSet(c, false))
            }
        }

        // Schedule/day validation
        currentLength = (vm.repeatFrequencyAlias.value as String).length
        // An empty repeatFrequencyAlias marks isDayValid true and puts the localized not-empty
        // error into scheduleRaw; any other length clears both.
        if (currentLength == 0) {
            hasErrors = true
            do {
                val c = isDayValid.value
            } while (!isDayValid.compareAndSet(c, true))

            do {
                val err = scheduleRaw.value
            } while (!ConcatHelper.setLocalizedError(vm, "COMMON_SCREEN_lbl_field_not_empty", scheduleRaw, err))
        } else {
            do {
                val c = isDayValid.value
            } while (!isDayValid.compareAndSet(c, false))

            do {
                val err = scheduleRaw.value
            } while (!scheduleRaw.compareAndSet(err, ""))
        }

        // Save only when every blocking check passed
        if (!hasErrors) {
            val customerAccount = stateLazy.value.customerAccount
            // With a null customerAccount nothing is saved and no error is set, even though every
            // check passed.
            if (customerAccount != null) {
                val viewModel = stateLazy.value
                // BuildReportLambda gets a fresh BooleanRef, false by default, and a preset
                // ObjectRef; the block wrapping it goes to c_2.C with a null first argument.
                val resultFlag = Ref.BooleanRef()
                val resultMessage = Ref.ObjectRef<Any?>()
                resultMessage.element = ""
                val report: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { BuildReportLambda(viewModel, customerAccount, resultFlag, resultMessage)(null) }; c_2.C(null, report)
            }
        }
    }
}
