/*
 * Builds the top bar of the schedule-payment list by turning the view model's payment type into a
 * localized title and placeholder. It then composes a LazyColumn whose content is a StringResolver
 * given 0 as its last argument. The card items come from the view model's CardListStore. The items
 * and the payment type are both collected as state, so a change in either re-runs the label
 * lookup.
 */
package schedulepayment2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.composables.CardListStore
import app.di.lazyInject
import app.language.LocalizedLabels
import app.payment3.ScheduleNewPaymentViewModel
import androidx.compose.foundation.lazy.LazyColumn

object SchedulePaymentTitle {
    /** The add screen calls the form by the object's name (renderSchedulePaymentScreen). */
    @Composable
    operator fun invoke(schedulePaymentViewModel: ScheduleNewPaymentViewModel) = showTopBar(schedulePaymentViewModel)

    @Composable
    fun showTopBar(schedulePaymentViewModel: ScheduleNewPaymentViewModel) {
        val cardListStore = schedulePaymentViewModel.dataStoreLazy.value as CardListStore
        val items =
            cardListStore.items.collectAsState()
        val localizedLabels :Lazy<LocalizedLabels> = lazyInject(LocalizedLabels::class.java)
        val paymentTypeWrapper =
            schedulePaymentViewModel.paymentTypeWrapper.collectAsState()

        // Title and placeholder start empty and stay empty when the payment type matches none of
        // the three cases, so StringResolver then gets empty strings.
        var title :String = ""
        var placeholder :String = ""
        when(paymentTypeWrapper.value){
            "recharge","Recharge" -> {
                title = localizedLabels.value.getLabel("SCHEDULE_PAYMENTS_SCREEN_lbl_my_recharge")
                placeholder = localizedLabels.value.getLabel("RECHARGE_SCREEN_lbl_number_place_holder")
            }
            "bundle","Bundle Subscription" ->{
                title = localizedLabels.value.getLabel("SCHEDULE_PAYMENTS_SCREEN_lbl_my_bundle")
                placeholder = localizedLabels.value.getLabel("RECHARGE_SCREEN_lbl_number_place_holder")
            }
            "bill","Postpaid Bill"->{
                title = localizedLabels.value.getLabel("SCHEDULE_PAYMENTS_SCREEN_lbl_my_bill")
                placeholder = localizedLabels.value.getLabel("RECHARGE_SCREEN_bill_place_holder ")
            }
        }

        // Items that are null in the store reach StringResolver as an empty list.
        LazyColumn(  content = StringResolver(
            title,
            schedulePaymentViewModel,
            localizedLabels,
            placeholder,
            items.value ?: emptyList(),0
        ))

    }
}
