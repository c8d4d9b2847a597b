/*
 * Shows the caption variant of the schedule-payment list. It maps the view model's payment type to
 * a title and placeholder label, then hands them with the card items to StringResolver as the
 * LazyColumn content. It passes 2 as the last argument, where the title and subtitle objects pass
 * 0 and 1. The card items and the payment type are both collected as state, so a change to either
 * recomposes the bar.
 */
package schedulepayment2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.composables.CardListStore
import app.di.lazyInject
import app.language.LocalizedLabels
import app.payment3.ScheduleNewPaymentViewModel
import androidx.compose.foundation.lazy.LazyColumn

object SchedulePaymentCaption {
    @Composable
    fun showCaptionBar(schedulePaymentViewModel: ScheduleNewPaymentViewModel) {
        val cardListStore = schedulePaymentViewModel.dataStoreLazy.value as CardListStore
        val items =
            cardListStore.items.collectAsState()
        val localizedLabels :Lazy<LocalizedLabels> = lazyInject(LocalizedLabels::class.java)
        val paymentTypeWrapper =
            schedulePaymentViewModel.paymentTypeWrapper.collectAsState()

        var title :String = ""
        var placeholder :String = ""

        // Each payment type matches two spellings. Any other value, including null, leaves title
        // and placeholder empty.
        when (paymentTypeWrapper.value) {
            "recharge", "Recharge" -> {
                title = localizedLabels.value.getLabel("SCHEDULE_PAYMENTS_SCREEN_lbl_my_recharge")
                placeholder =
                    localizedLabels.value.getLabel("RECHARGE_SCREEN_lbl_number_place_holder")
            }

            "bundle", "Bundle Subscription" -> {
                title = localizedLabels.value.getLabel("SCHEDULE_PAYMENTS_SCREEN_lbl_my_bundle")
                placeholder =
                    localizedLabels.value.getLabel("RECHARGE_SCREEN_lbl_number_place_holder")
            }

            "bill", "Postpaid Bill" -> {
                title = localizedLabels.value.getLabel("SCHEDULE_PAYMENTS_SCREEN_lbl_my_bill")
                placeholder = localizedLabels.value.getLabel("RECHARGE_SCREEN_bill_place_holder ")
            }
        }

        // A null item list from the store is passed on as an empty list.
        LazyColumn(content = StringResolver(
            title,
            schedulePaymentViewModel,
            localizedLabels,
            placeholder,
            items.value ?: emptyList(),2
        ))
    }
}
