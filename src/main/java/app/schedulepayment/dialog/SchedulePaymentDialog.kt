package app.schedulepayment.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.payment3.ScheduleNewPaymentViewModel
import app.schedulepayment.ScheduleSheetHosts

/** The schedule screens' dialog host as the edit screen names it (declared in no file): ScheduleSheetHosts' one. */
@Composable
fun SchedulePaymentDialog(viewModel: ScheduleNewPaymentViewModel) =
    ScheduleSheetHosts.SchedulePaymentDialog(viewModel, currentComposer, 0)
