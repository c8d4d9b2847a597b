/*
 * Builds the subtitle bar along the same path as SchedulePaymentTitle and SchedulePaymentCaption,
 * but passes 1 as StringResolver's last argument. It reads the card store from the view model's
 * lazy data store and collects its items and the payment type as state. It then resolves a title
 * and placeholder for recharge, bundle or bill before composing a LazyColumn.
 */
package schedulepayment2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.composables.CardListStore
import app.di.lazyInject
import app.language.LocalizedLabels
import app.payment3.ScheduleNewPaymentViewModel
import androidx.compose.foundation.lazy.LazyColumn

object SchedulePaymentSubtitle {
    /** The add screen calls the form by the object's name (renderSchedulePaymentScreen). */
    @Composable
    operator fun invoke(schedulePaymentViewModel: ScheduleNewPaymentViewModel) = showSubtitleBar(schedulePaymentViewModel)

    @Composable
    fun showSubtitleBar(schedulePaymentViewModel: ScheduleNewPaymentViewModel) {
        val localizedLabels :Lazy<LocalizedLabels> = lazyInject(LocalizedLabels::class.java)
        // The lazy store is created on first access here. If it is not a CardListStore, the cast
        // throws ClassCastException and composing the bar throws with it.
        val cardListStore = schedulePaymentViewModel.dataStoreLazy.value as CardListStore
        val items =
            cardListStore.items.collectAsState()
        val paymentTypeWrapper =
            schedulePaymentViewModel.paymentTypeWrapper.collectAsState()

        var title :String = ""
        var placeholder :String = ""

        // Recharge and bundle share the number placeholder, and only bill uses its own.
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

        LazyColumn(
            content = StringResolver(
            title,
            schedulePaymentViewModel,
            localizedLabels,
            placeholder,
            items.value ?: emptyList(),1
        ))
    }
}
