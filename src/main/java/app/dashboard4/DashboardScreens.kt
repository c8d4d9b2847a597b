package app.dashboard4

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import app.remote2.AppSession
import kotlin.jvm.internal.Ref
import app.dimens.sdpToDp
import app.home.HomeViewModel2
import app.language.LocalizedLabels
import app.theme.ColorTokens
import com.telmetec.R
import di.lazyInject
import o.UsageResponseBase
import org.koin.androidx.compose.koinViewModel
import androidx.compose.runtime.Composer
import runtime.compose

/** The dashboard route (root_graph/home_graph/dashboard): the search and notification buttons, the selected number's balance card and remaining usage, with the bottom tabs below. */
object DashboardScreens {

    /** The route's content, in the compiled form the navigation graph calls it in. */
    fun renderDashboardScreen(changed: Int, composer: Composer) = compose(composer) { Dashboard() }

    @Composable
    private fun Dashboard() {
        val viewModel: HomeViewModel2 = koinViewModel()
        val labels: LocalizedLabels by lazyInject<LocalizedLabels>()
        // Fetched each time the dashboard is entered, so a recharge or purchase shows at once; the menu's settings
        // entry is stored for the settings screens (as the dashboard's load does); then the e-mail check may open the prompt below, then the full-screen overlay shows once a session.
        // The top bar's entries are built again from the stored accounts (the first commit's refreshBanner).
        LaunchedEffect(Unit) { viewModel.refreshBalance(); viewModel.refreshNotificationCount(); viewModel.refreshMenu(); app.home.refreshBanner(viewModel); app.home.EmailPopupCheck(viewModel)(); app.dashboard.usage.loadDashboardOverlay(viewModel.getHomeRepo()) }
        // The widget list (getWidgets) and its banners.
        LaunchedEffect(Unit) { app.home.loadDashboardWidgets(viewModel.homeViewModel) }
        val usage = viewModel.userState.collectAsState().value
        val frequent = viewModel.frequentTransactions.collectAsState().value
        val buckets = usage?.cumulativeUsageEntity.orEmpty().sortedBy { it.sortOrder?.toIntOrNull() ?: 0 }
        // A fixed line's answer (get/ptcl): its bill and its usage tabs.
        val fixedLine = viewModel.error.collectAsState().value as work.space.superapp.data.remote.dto.dashboard.response.usage.ptcl.RemainingUsagePtclResponse?
        // The transactions are asked once the usage (or a fixed line's) has come: its request fills the shared session headers their loader sends.
        val answered = usage != null || fixedLine != null
        val selectedNumber = androidx.compose.runtime.rememberUpdatedState(usage?.msisdn ?: AppSession.getSecondaryMsisdn())
        LaunchedEffect(answered) { if (answered) viewModel.loadFrequentTransactions() }
        // The coach marks: the top bar marks its profile entry revealable on this state (HomeViewModel's
        // profileTheme), and the first commit's TutorialFlowLambda reveals it once, 2 s in, while "inAppTutorials" holds.
        viewModel.homeViewModel.profileTheme = com.svenjacobs.reveal.rememberRevealState()
        LaunchedEffect(Unit) { TutorialFlowLambda(viewModel.homeViewModel)() }
        // The rating: ValmeVoUseCase's fetch (rating/fetch) sets when and after what the app asks for a review
        // (StartupHelper's pendingItems/enabled, which the recharge, offer and profile receipts check).
        LaunchedEffect(Unit) { work.space.superapp.presentation.common.valmeVo.loadRating() }
        // The bottom tabs (getWidgetMenu's entries), hosted below the dashboard's content.
        Column(Modifier.fillMaxSize()) {
        // The first commit's title bar (app/dashboard/ui/DashboardScreenKt2.kt): the selected tab's title and the bell
        // with its unread count, which opens the notification inbox.
        app.dashboard.ui.DashboardScreen(viewModel.homeViewModel, false, false)
        LazyColumn(Modifier.fillMaxWidth().weight(1f).testTag("dashboard")) {
            item {
                // The search (no first-commit file puts it on the dashboard; this button stays from the written layout).
                Row(Modifier.fillMaxWidth().padding(horizontal = 12.sdpToDp()), horizontalArrangement = Arrangement.End) {
                    IconButton(onClick = { viewModel.navigateToSearch() }, modifier = Modifier.testTag("dashboardSearch")) {
                        Image(painterResource(R.drawable.search_icon), labels.getLabel("COMMON_SCREEN_lbl_search_menu"))
                    }
                }
            }
            // The first commit's top bar: the super view, the log-in's numbers and the add-number entry; a tap switches the active number.
            item { app.topbar.TopBar(false) }
            // The super view, which the top bar's first entry opens.
            item { app.superuser.SuperView() }
            // The first commit's balance card (app/dashboard4/LoyaltyScreen.kt PaymentViewModelCard: the package and its
            // validity over the card's background, the balance row, the points row and recharge button, and the u_advance
            // offer for a low prepaid balance); its header names the number shown.
            item { PaymentViewModelCard(selectedNumber, labels) }
            item {
                Text(
                    (usage?.usageTitle ?: fixedLine?.usageTitle)?.takeIf { it.isNotBlank() } ?: labels.getLabel("DASHBOARD_SCREEN_lbl_remaining_usage"),
                    Modifier.padding(horizontal = 17.sdpToDp(), vertical = 8.sdpToDp()),
                    style = MaterialTheme.typography.titleMedium,
                )
            }
            // The first commit's usage circles (app/ui/circlecards/CircleCards.kt): a mobile number's first three
            // buckets; a fixed line's tabs (internet, voice), each with its buckets' circles.
            item {
                Box(Modifier.fillMaxWidth().testTag(if (fixedLine == null) "usage" else "fixedLineTab")) {
                    if (fixedLine == null) app.ui.circlecards.circleItems(buckets.takeIf { it.isNotEmpty() }) {}
                    else app.ui.circlecards.filterCircles(fixedLine.usageTabsEntity) {}
                }
            }
            // The banner carousel: the widget list's banner widgets, each the first commit's TopicSection
            // (app/ui5/ItemViews.kt: its title and a row of ItemEntry/ItemRow banner cards).
            item { for (widget in viewModel.homeViewModel.recentScreens.filter { it.item == app.reorder2.ItemType.Promotions }) app.ui5.TopicSection(widget) }
            // The transactions widget: the first commit's receipt of the latest transaction, with share and repeat.
            frequent.firstOrNull()?.let { txn -> item { TransactionDetailContent(viewModel, androidx.compose.runtime.remember { android.graphics.Picture() }, txn, lazy { labels }, listOf(app.offer.ui.OfferSubscribed(txn.txnType.orEmpty(), txn.msisdn.orEmpty())), LocalContext.current) } }
        }
        val navController = viewModel.homeViewModel.navigator.hostState.collectAsState().value
        if (navController != null) app.dashboard3.dashboardBottomBar(navController, viewModel.homeViewModel, currentComposer, 0)
        }
        // The prompt to add or verify an e-mail, opened by the e-mail check.
        work.space.superapp.presentation.activities.user.dashboard.updateemail.UpdateEmailDashboardBottom()
    }
}
