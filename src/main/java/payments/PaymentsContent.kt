package payments

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import app.payment.ui3.PaymentsScreens
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import work.space.superapp.presentation.activities.user.dashboard.payment.mypayments.ScheduledPaymentsEmptyListView

/*
 * The Payments tab's parts that ComposeScreens.PaymentsScreen calls and no file declares, written from those calls over
 * the view model's own state (app.home.PaymentViewModel).
 */

/** The backend's status message of a failed history request (handleStatusResponse), while the view model shows it. */
@Composable
fun PaymentsStatusHandler(viewModel: PaymentsViewModel) {
    if (viewModel.errorVisibleState.collectAsState().value)
        Text(viewModel.errorDescriptionState.collectAsState().value, Modifier.testTag("paymentsStatus").padding(10.dp))
}

/** The view model's dialog (openDialog): its description, closed with OK; and the filter sheet that Filters opens. */
@Composable
fun PaymentsDialogs(viewModel: PaymentsViewModel) {
    app.ui.screens5.PaymentsBottomSheet(di.lazyInject<app.language.LocalizedLabels>().value, viewModel)
    if (viewModel.isDialogVisible.value)
        AlertDialog(
            onDismissRequest = { viewModel.isDialogVisible.value = false },
            confirmButton = { TextButton(onClick = { viewModel.isDialogVisible.value = false }) { Text("OK") } },
            text = { Text(viewModel.errorDescriptionState.collectAsState().value) }
        )
}

/** The error text of the number entry (errorMessage), when there is one. */
@Composable
fun PaymentsErrorHandler(viewModel: PaymentsViewModel) {
    val message = viewModel.errorMessageState.collectAsState().value
    if (message.isNotEmpty()) Text(message, Modifier.padding(10.dp))
}

/** A progress indicator while the view model is loading. */
@Composable
fun PaymentsLoader(viewModel: PaymentsViewModel) {
    if (viewModel.loadingState.collectAsState().value) CircularProgressIndicator(Modifier.padding(10.dp))
}

/** The history of the date range: the first commit's graph card and list, PaymentsScreens.paymentsScreen. */
@Composable
fun TransactionHistoryList(viewModel: PaymentsViewModel) = PaymentsScreens.paymentsScreen(viewModel, currentComposer, 0)

/** The "my payments" tab: the scheduled payments' first-commit view, shown empty (the schedule list is not joined). */
@Composable
fun MyPaymentsContent() = ScheduledPaymentsEmptyListView()
