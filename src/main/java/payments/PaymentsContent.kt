package payments

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.language.LocalizedLabels
import app.screens2.lazyInject
import work.space.superapp.presentation.activities.user.dashboard.payment.mypayments.ScheduledPaymentsEmptyListView

/*
 * The Payments tab's parts that ComposeScreens.PaymentsScreen calls and no file declares, written from those calls over
 * the view model's own state (app.home.PaymentViewModel). The history list's first-commit layout is the not-built
 * app/payment/ui3/PaymentsScreens.paymentsScreen (its graph and list builder, ShopListBuilder, are not built): this list
 * is a new layout of the same series (pickerState: month, own-number and other-number amounts).
 */

/** The backend's status message of a failed history request (handleStatusResponse), while the view model shows it. */
@Composable
fun PaymentsStatusHandler(viewModel: PaymentsViewModel) {
    if (viewModel.errorVisibleState.collectAsState().value)
        Text(viewModel.errorDescriptionState.collectAsState().value, Modifier.testTag("paymentsStatus").padding(10.dp))
}

/** The view model's dialog (openDialog): its description, closed with OK. */
@Composable
fun PaymentsDialogs(viewModel: PaymentsViewModel) {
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

/** The history of the date range: per month, the amounts paid for the own number and for other numbers. */
@Composable
fun TransactionHistoryList(viewModel: PaymentsViewModel) {
    val labels = lazyInject(LocalizedLabels::class.java).value
    val graph = viewModel.pickerState.collectAsState().value
    val months = graph.yearList.orEmpty()
    Column(Modifier.fillMaxWidth().padding(horizontal = 17.dp)) {
        Text(labels.getLabel("PAYMENTS_SCREEN_lbl_amount_graph") + " " + viewModel.selectedDateRange.collectAsState().value)
        if (months.isEmpty()) Text(labels.getLabel("PAYMENTS_SCREEN_lbl_no_transaction_found"), Modifier.testTag("paymentHistoryEmpty"))
        months.forEachIndexed { index, month ->
            val mine = graph.myNumberList?.firstOrNull { it.x == index.toFloat() }?.y ?: 0f
            val other = graph.otherNumberList?.firstOrNull { it.x == index.toFloat() }?.y ?: 0f
            Row(Modifier.fillMaxWidth().testTag("paymentHistoryMonth_$index")) {
                Text(month, Modifier.weight(1f))
                Text(labels.getLabel("PAYMENTS_SCREEN_btn_my_number") + " " + "%.2f".format(mine), Modifier.weight(1f))
                Text(labels.getLabel("PAYMENTS_SCREEN_lbl_other_numbers") + " " + "%.2f".format(other), Modifier.weight(1f))
            }
        }
    }
}

/** The "my payments" tab: the scheduled payments' first-commit view, shown empty (the schedule list, D11, is not joined). */
@Composable
fun MyPaymentsContent() = ScheduledPaymentsEmptyListView()
