package app.auth2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.compose2.showTopBar
import app.dimens.scaledDp
import app.navhost.NavHostState
import app.subscription.SubscribeOfferViewModel
import localization.Localizer
import org.koin.compose.koinInject
import org.koin.java.KoinJavaComponent.inject
import work.space.superapp.presentation.activities.user.subscriptions.bridavex.SubscriptionDMOPackageItemBridavex

/**
 * The subscriptions screen's top bar and tabs (SubscribeOfferScreen's `SubscribeOfferTopBar`/`SubscribeOfferTabs`),
 * declared in no file; written from their calls: the screen's title bar (back pops), the tab row over listData, and
 * the selected tab's list: the subscribed offers (the first commit's SubscriptionDMOPackageItemBridavex card each; its
 * Unsubscribe goes to the view model) or the value-added services (the first commit's app.ui6.VasItemCard rows, whose
 * Unsubscribe answer, kept in the billing view model, becomes the screen's message).
 */
@Composable
fun SubscribeOfferTopBar(viewmodel: SubscribeOfferViewModel, localizer: Lazy<Localizer>) {
    val navigator = koinInject<NavHostState>()
    showTopBar(title = localizer.value.getString("SUBSCRIPTIONS_SCREEN_lbl_toolbar"), onBackButtonClick = { navigator.popBackStackTo() })
}

@Composable
fun SubscribeOfferTabs(listData: List<String>, selectedTab: MutableIntState, isBridavex: Boolean, viewmodel: SubscribeOfferViewModel,
                       offersListState: LazyListState, vasListState: LazyListState, localizer: Lazy<Localizer>) {
    val billing = org.koin.androidx.compose.koinViewModel<app.billing.actions.BillingViewModel>()
    val strings = remember { inject<app.language.LocalizedLabels>(app.language.LocalizedLabels::class.java) }
    val vasAnswer = billing.themeStateFlow.collectAsState().value
    LaunchedEffect(vasAnswer) { if (vasAnswer != null) viewmodel.showMessage(vasAnswer.respDes ?: "") }
    val subscriptions = viewmodel.offers.collectAsState().value
    Column(Modifier.padding(top = scaledDp(50))) {
        TabRow(selectedTabIndex = selectedTab.intValue) {
            listData.forEachIndexed { index, title ->
                Tab(selected = selectedTab.intValue == index, onClick = { selectedTab.intValue = index }, text = { Text(title) },
                    modifier = Modifier.testTag("subscriptionsTab$index"))
            }
        }
        val offers = subscriptions?.subscribedPackages?.subscribedOffers?.subscribedPackagesItem.orEmpty()
        val vas = subscriptions?.vasListing.orEmpty()
        if (subscriptions != null && (if (selectedTab.intValue == 0) offers.isEmpty() else vas.isEmpty())) {
            Text(localizer.value.getString("SUBSCRIPTIONS_SCREEN_lbl_no_subscribed_packages_found"), modifier = Modifier.padding(16.dp))
        }
        if (selectedTab.intValue == 0) {
            LazyColumn(Modifier.fillMaxWidth().padding(horizontal = 16.dp).testTag("subscriptionsList"), offersListState) {
                items(offers) { SubscriptionDMOPackageItemBridavex({ offerId -> viewmodel.unsubscribe(offerId) }, it) }
            }
        } else {
            LazyColumn(Modifier.fillMaxWidth().padding(horizontal = 16.dp).testTag("subscriptionsList"), vasListState) {
                items(vas) { item ->
                    val row = bridavex.VasOffersListItemResponse(item?.name, item?.description, item?.unsubscribable, item?.subscribable, item?.id)
                    Card(Modifier.padding(vertical = 5.dp).fillMaxWidth()) {
                        app.ui6.VasItemCard(row, strings, remember { kotlin.jvm.internal.Ref.BooleanRef() }, billing)(this, currentComposer, 0)
                    }
                }
            }
        }
    }
}
