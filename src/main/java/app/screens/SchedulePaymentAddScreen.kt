package app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.features.FeatureUtils
import localization.Translations
import app.payment3.ScheduleNewPaymentViewModel
import app.schedule.bundle.BundleTypeSelector
import app.schedule.forms.SchedulePaymentRecharge
import schedulepayment2.SchedulePaymentSubtitle
import schedulepayment2.SchedulePaymentTitle
import app.payment4.PaymentModel
import app.forms.AppText
import app.ui.dimens.scaledDp
import app.ui.header.HeaderAction
import app.ui.header.ScreenHeader
import spacing.VerticalSpace
import com.telmetec.R
import org.koin.java.KoinJavaComponent.inject

// The first commit's add-scheduled-payment screen (the payment type and its form), moved whole out of ScreenHelpersKt.kt,
// which stays out of the build.

@Composable
fun renderSchedulePaymentScreen(
    modifier: Modifier,
    schedulePaymentViewModel: ScheduleNewPaymentViewModel) {
    val stringFormatter = inject<Translations>(Translations::class.java)
    // A constant key runs the load once per entry into composition, not on recomposition.
    LaunchedEffect(true) {
        schedulePaymentViewModel.loadScheduledPayments()
    }
    Column(modifier = modifier) {
        ScreenHeader(HeaderAction.ADD)
        Column(modifier = Modifier.padding(start = scaledDp(17), end = scaledDp(17))) {
            VerticalSpace(20)
            AppText(stringFormatter.value.getString("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_scheduling_type"), MaterialTheme.typography.bodyLarge)
            VerticalSpace(20)
            val normalPaymentsList = listOfArgs(
                PaymentModel(
                    schedulePaymentViewModel.stringFormatter().get("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_recharge"),
                    R.drawable.payment_recharge,
                    "recharge",
                    R.drawable.recharge_unselected
                ),
                PaymentModel(
                    schedulePaymentViewModel.stringFormatter().get("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_bundle"),
                    R.drawable.bundle_selected,
                    "bundle",
                    R.drawable.bundle
                ),
                PaymentModel(
                    schedulePaymentViewModel.stringFormatter().get("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_bill"),
                    R.drawable.bill_selected,
                    "bill",
                    R.drawable.bill
                ),
            )
            // The initial selection is "recharge" for prepaid users and "bill" otherwise.
            ItemList(if (FeatureUtils.isPrepaidUser()) "recharge" else "bill", normalPaymentsList) {
                schedulePaymentViewModel.onPaymentTypeSelected(it)
            }
            VerticalSpace(20)
            // Each branch accepts both the display label and the short key.
            when (val paymentType = schedulePaymentViewModel.selectedPaymentType.collectAsState().value) {
                "Bundle Subscription", "bundle" -> {
                    LaunchedEffect(paymentType) { schedulePaymentViewModel.resetForm() }
                    BundleTypeSelector(schedulePaymentViewModel) { schedulePaymentViewModel.onBundleTypeSelected(it) }
                    SchedulePaymentSubtitle(schedulePaymentViewModel)
                }
                "Recharge", "recharge" -> {
                    LaunchedEffect(paymentType) { schedulePaymentViewModel.resetForm() }
                    SchedulePaymentRecharge(schedulePaymentViewModel)
                }
                "Postpaid Bill", "bill" -> {
                    LaunchedEffect(paymentType) { schedulePaymentViewModel.resetForm() }
                    SchedulePaymentTitle(schedulePaymentViewModel)
                }
                else -> {}
            }
        }
    }

}
