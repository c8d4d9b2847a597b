package app.schedule

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.language.LocalizedLabels
import app.payment2.FormValidationLambda
import app.payment3.ScheduleNewPaymentViewModel
import app.util4.AppHelpers
import components.AppButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The edit screen's parts (app/payment2/SchedulePaymentScreens.kt EditSchedulePaymentScreen calls them; declared in no
// file), written from those calls.

/** The edit screen's bar: its title; the button goes back to the list. */
@Composable
fun EditScheduleTopBar(title: String, viewModel: ScheduleNewPaymentViewModel) =
    app.compose2.ScreenHeader(title) {
        viewModel.navigator.popBackStackTo(null, 3)
    }

/** The edit screen's "Save and resume": the first commit's FormValidationLambda checks the fields and sends the update. */
@Composable
fun EditScheduleBottomBar(
    scope: CoroutineScope, viewModel: ScheduleNewPaymentViewModel, paymentType: String?, labels: LocalizedLabels,
) {
    val save = labels.getLabel("EDIT_SCHEDULE_SCREEN_btn_save_and_resume")
    AppButton(Modifier.fillMaxWidth().padding(AppHelpers.sdpToDp(17)).testTag("schedule_edit_save"), save, onClick = {
        scope.launch { FormValidationLambda(paymentType ?: "", lazyOf(viewModel)).invoke() }
    }) { app.forms.AppText(save) }
}

/** The edit screen's date pickers: the first commit's ScheduleDateSectionV2 (the edited schedule's own dates). */
@Composable
fun ScheduleMonthSelectionDialogs(
    viewModel: ScheduleNewPaymentViewModel, startMonth: MutableState<Long>, endMonth: MutableState<Long>,
) = ScheduleScreens.ScheduleDateSectionV2(viewModel, startMonth, endMonth)

/** The edit screen's start and end fields: the first commit's DateRangeRow. */
@Composable
fun DateRangeRowHelper(leftLabel: String, rightLabel: String, viewModel: ScheduleNewPaymentViewModel) =
    ScheduleScreens.DateRangeRow(leftLabel, rightLabel, viewModel)
