/*
 * Applies a chosen saved-card option to the schedule form and then hands it to onConfirm.
 */
package app.schedulepayment

import kotlinx.coroutines.flow.update
import app.recharge.SavedCardItemListResponse
import app.payment3.ScheduleNewPaymentViewModel

internal class ResetFormSuspend(
    private val viewModel: ScheduleNewPaymentViewModel,
    private val dismissed: Boolean,
    private val option: SavedCardItemListResponse?,
    private val onConfirm: (SavedCardItemListResponse?) -> Unit
) {
    suspend fun invoke() {
        viewModel.isStartDateValid.update { false }
        if (!dismissed) {
            viewModel.onVisibilityChanged?.invoke(false)
        }

        // A null option or a null getWalletMsisdn stores a single space as the alias, not an empty
        // string.
        viewModel.repeatFrequencyAlias.update { option?.getWalletMsisdn ?: " " }
        viewModel.selectedScheduledItem.update { option }

        // The check reads selectedScheduledItem back, so a null option, a null getWalletMsisdn or
        // an empty one all take the error branch.
        val isEmpty = viewModel.selectedScheduledItem.value?.getWalletMsisdn.orEmpty().isEmpty()

        if (isEmpty) {
            viewModel.isDayValid.update { true }
            // Retry until the error label is stored atomically
            do {
                val current = viewModel.scheduleRaw.value
            } while (!viewModel.scheduleRaw.compareAndSet(current, viewModel.stringProvider.getLabel("COMMON_SCREEN_lbl_field_not_empty")))
        } else {
            viewModel.isDayValid.update { false }
            viewModel.scheduleRaw.update { "" }
        }

        // onConfirm runs only after every flow above has been updated.
        onConfirm(option)
    }
}
