package app.screens2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import spacing.Spacers

import dimens.Dimens

import java.util.Calendar

import app.language.LocalizedLabels

import org.koin.androidx.compose.koinViewModel

// The Payments tab (route "payments"), moved unchanged out of the not-built ComposeScreens.kt.

@Composable
fun PaymentsScreen() {
    val viewModel: payments.PaymentsViewModel = koinViewModel()
    val transactionDateLimit = viewModel.tabIndex
    val labelsViewModel = lazyInject(LocalizedLabels::class.java)

    LaunchedEffect(Unit, block = app.dashboard5.LogPaymentScreenLambda())

    // Default range: from one month ago until today
    val monthAgo = Calendar.getInstance()
    val today = Calendar.getInstance()
    // Calendar clamps the day when the earlier month is shorter, so a 31st becomes the last day of
    // that month. today is a separate instance and stays at now.
    monthAgo.add(Calendar.MONTH, -1)
    remember(viewModel) {
        viewModel.updateDateRange(
            utils.DateFormats.format("dd/MM/yyyy", monthAgo.timeInMillis) + " - "
                    + utils.DateFormats.format("dd/MM/yyyy", today.timeInMillis)
        )
    }

    payments.PaymentsStatusHandler(viewModel)
    payments.PaymentsDialogs(viewModel)
    payments.PaymentsErrorHandler(viewModel)

    LaunchedEffect(true, block = ui.lambdas.PaymentsRefreshEffect(viewModel, null))

    payments.PaymentsLoader(viewModel)

    // Seeded once from selectedTab. With no remember key, later changes to selectedTab don't
    // reseed it.
    val filterTabIndex =
        remember { mutableIntStateOf(transactionDateLimit.value) }

    val tabItems = listOf(
        labelsViewModel.value.getLabel("PAYMENTS_SCREEN_btn_transaction_history"),
        labelsViewModel.value.getLabel("PAYMENTS_SCREEN_lbl_my_payments")
    )

    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        filterTabIndex.toString()
        transactionDateLimit.value.toString()

        Row(
            modifier = Modifier.padding(start = Dimens.dp(10), top = Dimens.dp(10), end = Dimens.dp(10))
        ) {
            components.SegmentedTabs(
                filterTabIndex,
                tabItems,
                remember(viewModel) { ui.lambdas.PaymentsTabSelect(viewModel, 5) }
            )
        }

        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            Spacers.VerticalGap(height = 5)

            // 0 shows history and 1 shows my payments; any other value draws nothing below the
            // tabs.
            when (transactionDateLimit.collectAsState().value) {
                0 -> {
                    // The effect restarts each time this branch re-enters composition, i.e. on
                    // every switch back to tab 0.
                    LaunchedEffect(true, block = ui.lambdas.TransactionHistoryEffect(viewModel, null))
                    payments.TransactionHistoryList(viewModel)
                    Spacers.VerticalGap(height = 50)
                    // Called during composition, so it repeats on every recomposition of this
                    // branch.
                    viewModel.setShowHistory(true)
                }

                1 -> {
                    Box(
                        modifier = zb0.c0_2.Y(Modifier.fillMaxSize(), zb0.c0_2.W(), true)
                            .padding(bottom = Dimens.dp(50))
                    ) {
                        payments.MyPaymentsContent()
                    }
                    viewModel.setShowHistory(false)
                    Spacers.VerticalGap(height = 50)
                }

                else -> {}
            }
        }
    }
}

