package app.schedulepayment

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import app.di.lazyInject
import app.forms.AppText
import app.language.LocalizedLabels
import app.payment3.ScheduleNewPaymentViewModel
import app.screens.renderSchedulePaymentScreen
import app.screens3.AddSchedulePaymentSecondScreen
import app.util4.AppHelpers
import components.AppButton

/**
 * add_schedule_payment_screen (the list's add-new-payment): the first commit's renderSchedulePaymentScreen (the
 * payment type and its form) as the Scaffold content HtmlCallback kind 6 gives it (the top inset only), under a Next
 * (HtmlCallback 7's "Next"): the view model's form check (isFormValid: name, number, amount or bundle), then
 * add_schedule_payment_second_screen with the type as its identifier (RouteComposable 9 reads it). No file holds the
 * host around that content (nothing constructs HtmlCallback 6 or 7), so this one is written.
 */
@Composable
fun AddSchedulePaymentRoute() {
    val viewModel = lazyInject(ScheduleNewPaymentViewModel::class.java)
    val labels = lazyInject(LocalizedLabels::class.java)
    Scaffold(
        containerColor = Color.White,
        bottomBar = {
            val next = labels.value.getLabel("COMMON_SCREEN_btn_next")
            AppButton(Modifier.fillMaxWidth().padding(AppHelpers.sdpToDp(17)).testTag("schedule_type_next"), next, onClick = {
                if (viewModel.value.isFormValid()) {
                    AddSchedulePaymentSecondScreen.INSTANCE.route.navigate(
                        { it.apply { put("identifier", viewModel.value.paymentTypeWrapper.value) } },
                        { route -> viewModel.value.navigator.navigate(route) })
                }
            }) { AppText(next) }
        },
    ) { padding ->
        renderSchedulePaymentScreen(Modifier.padding(top = padding.calculateTopPadding()), viewModel.value)
    }
}
