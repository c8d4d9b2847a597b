/*
 * Compose UI for the scheduled-payments screen. SchedulePaymentRoute resolves the injected view
 * models and seeds the biller list, note input, payment type and selected bundle once. It then
 * lays out a Scaffold whose bars and body come from ScheduleBars and ScreenSlotLambda.
 * SchedulePaymentContent starts the payment-details fetch and shows EmptyScheduleState or
 * ScheduledPaymentsList depending on whether availableRecipientsWrapper is empty.
 * ScheduledPaymentsList reads billerList and noteInput back through collectAsState, so the values
 * seeded by the route reach the list content; PaymentStatusBanner and LabelValueRow render one
 * schedule card and its rows.
 */
package app.schedulepayment.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.foundation.clickable
import androidx.compose.ui.platform.testTag
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.forms.AppText
import appstate.AppUtils
import app.theme.ColorTokens
import com.telmetec.R
import dimens.sdpToDp
import dimens.sdpToSp
import injection.lazyInject
import itemcontent.ScreenContent as DuplicateScreenContent
import kotlinx.coroutines.flow.update
import app.language.LocalizedLabels
import schedulelist.ScheduleListContent
import app.schedulepayment2.SchedulePaymentsListItemResponse
import app.payment3.ScheduleNewPaymentViewModel
import app.schedulepayment.ScheduleSheetHosts
import app.feature.help.ScheduleBars
import app.ui.actions.ScreenSlotLambda
import spacers.HorizontalSpacer
import app.home.WalletAccountViewModel
import z0.qc_2
import w1.*
import z0.k
import z0.l
import z0.d
import androidx.compose.ui.graphics.Color

@Composable
fun SchedulePaymentRoute() {
    // Both injections are lazy wrappers; the view model wrapper itself, not its value, is what
    // gets handed to ScheduleBars and ScreenSlotLambda below.
    val schedulePaymentViewModel = lazyInject(ScheduleNewPaymentViewModel::class.java)
    val stringServiceProvider =
        lazyInject(LocalizedLabels::class.java)

    val viewModel = schedulePaymentViewModel.value
    val list = viewModel.billerList

    val paymentsRepositoryLazy =
        viewModel.paymentsRepositoryLazy

    // The cast requires the repository held by the view model to be a WalletAccountViewModel; any
    // other type makes this line throw ClassCastException.
    val accountsViewModel =
        paymentsRepositoryLazy.value as WalletAccountViewModel

    // Keyed on the view model, this block runs on first composition and again only if a different
    // view model instance arrives, so ordinary recompositions do not reseed the state.
    remember(viewModel) {
    // Seed the biller list from the account view model's branch options
    list.update { accountsViewModel.branchOptions.value }

    // The guard keeps index 0 from throwing when the branch options are empty; with options [A,
    // B], noteInput becomes A.
    if (list.value.isNotEmpty()) {
        viewModel.noteInput.update { list.value[0] }
    }

    // Prepaid users get the "recharge" payment type and everyone else gets "bill".
    viewModel.setPaymentType(if (AppUtils.isPrepaidUser()) "recharge" else "bill")
    // This clears any bundle selected earlier. Like the updates above, it runs once when this
    // route enters composition.
    viewModel.selectedBundle.update { null }
    }

    Scaffold(
        topBar = { ScheduleBars(schedulePaymentViewModel, stringServiceProvider, 17)(currentComposer, 0) },
        bottomBar = { ScheduleBars(schedulePaymentViewModel, stringServiceProvider, 18)(currentComposer, 0) },
        containerColor = Color(Color.f.toULong()),
        content = { ScreenSlotLambda(schedulePaymentViewModel, 12)(it, currentComposer, 0) }
    )
}

@Composable
fun SchedulePaymentContent(modifier: Modifier, viewModel: ScheduleNewPaymentViewModel) {
    // Keyed on a constant, the fetch runs once each time this content enters composition and is
    // not restarted by recompositions.
    LaunchedEffect(true) {
        viewModel.fetchPaymentDetails()
    }

    val list by viewModel.availableRecipientsWrapper.collectAsState()
    // An empty emission from the recipients flow shows the empty state; a later non-empty emission
    // switches to the list on the next recomposition.
    if (list.isEmpty()) {
        EmptyScheduleState(modifier, viewModel)
    } else {
        ScheduledPaymentsList(modifier, viewModel)
    }

    // The sheet, dialog and banner hosts are composed after either branch, so they are present
    // whether or not any schedules exist.
    ScheduleSheetHosts.SchedulePaymentSheet(viewModel, currentComposer, 0)
    ScheduleSheetHosts.SchedulePaymentDialog(viewModel, currentComposer, 0)
    ScheduleSheetHosts.SchedulePaymentBanner(viewModel, currentComposer, 0)
}

@Composable
fun PaymentStatusBanner(item: SchedulePaymentsListItemResponse?, viewModel: ScheduleNewPaymentViewModel) {
    val stringServiceProvider =
        lazyInject(LocalizedLabels::class.java)
    // The remember is keyed on the item, so the status follows the item currently shown.
    // A null item or status gives false, so the muted colours are used.
    val isBillSuccess = remember(item) { mutableStateOf(item?.status.equals("0")) }
    // Both colours come from the same flag: a status of "0" picks the highlight background with
    // Color.j content, and anything else picks the muted pair; the border reuses the content
    // colour.
    val bgColor = if (isBillSuccess.value) ColorTokens.highlightBackground else ColorTokens.mutedBackground
    val contentColor = if (isBillSuccess.value) Color(Color.j.toULong()) else ColorTokens.mutedContent
    Card(
        // A tap on the card opens its edit screen (edit_schedule_payment_screen on this schedule).
        modifier = androidx.compose.ui.Modifier.testTag("schedule_card").clickable { item?.let { viewModel.openEditSchedule(it) } },
        shape = RoundedCornerShape(sdpToDp(10)),
        colors = CardDefaults.cardColors(containerColor = bgColor),
        border = BorderStroke(0.3.dp, contentColor),
        elevation = CardDefaults.cardElevation(defaultElevation = sdpToDp(1))
    ) {
        DuplicateScreenContent(item, stringServiceProvider, isBillSuccess, viewModel, 27)(this)
    }
}

@Composable
fun LabelValueRow(key: String, value: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = sdpToDp(12))
    ) {
        // The key keeps its natural width, while the value's weight of 1 takes all the width left
        // after the spacer, and its end alignment pushes the text to the right edge.
        AppText(
            key,
            qc_2.a.current.l,
            color = ColorTokens.secondaryText
        )
        HorizontalSpacer(15)
        AppText(
            value,
            qc_2.a.current.l,
            modifier = Modifier.weight(1f),
            color = ColorTokens.secondaryText,
            textAlign = TextAlign.End
        )
    }
}

@Composable
fun EmptyScheduleState(modifier: Modifier, viewModel: ScheduleNewPaymentViewModel) {
    val stringServiceProvider =
        lazyInject(LocalizedLabels::class.java)
    // Children of the Box overlap: the message column sits at the top when visible, and the
    // full-size image column is drawn over it, centred in the available height.
    Box {
        val isEmptyMessageVisible by viewModel.isEmptyMessageVisible.collectAsState()
        // The message appears only while isEmptyMessageVisible is true; the image below is shown
        // regardless.
        if (isEmptyMessageVisible) {
            Column(
                modifier = modifier,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AppText(
                    stringServiceProvider.value.getLabel("SCHEDULE_PAYMENTS_SCREEN_lbl_no_scheduled_payment_found"),
                    qc_2.a.current.d.copy(fontSize = sdpToSp(18)),
                    modifier = Modifier.fillMaxWidth().padding(
                        start = 0.dp,
                        top = sdpToDp(20),
                        end = 0.dp,
                        bottom = sdpToDp(8)
                    )
                )
                AppText(
                    stringServiceProvider.value.getLabel("SCHEDULE_PAYMENTS_SCREEN_lbl_No_Schedule_Payment_desc"),
                    qc_2.a.current.k,
                    color = ColorTokens.secondaryText
                )
            }
        }
        Column(
            modifier = Modifier.fillMaxHeight().fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.schedule_empty_image),
                contentDescription = ""
            )
        }
    }
}

@Composable
fun ScheduledPaymentsList(modifier: Modifier, viewModel: ScheduleNewPaymentViewModel) {
    val stringServiceProvider =
        lazyInject(LocalizedLabels::class.java)
    val availableRecipientsWrapper by viewModel.availableRecipientsWrapper.collectAsState()
    val providerReferenceWrapper by viewModel.noteInput.collectAsState()
    val availableBranchesWrapper by viewModel.billerList.collectAsState()
    // Keyed on every input, the content builder is recreated whenever the recipients, biller list,
    // note input, modifier or either dependency changes, and is reused across other
    // recompositions.
    val list = remember(viewModel, stringServiceProvider, availableBranchesWrapper, availableRecipientsWrapper, providerReferenceWrapper, modifier) {
        ScheduleListContent(
            availableRecipientsWrapper, availableBranchesWrapper, viewModel, stringServiceProvider,
            providerReferenceWrapper, modifier)
    }

    // The remembered value is cast to the LazyColumn content type, and LazyColumn runs it as its
    // content.
    LazyColumn(modifier, content = list as LazyListScope.() -> Unit)
}
