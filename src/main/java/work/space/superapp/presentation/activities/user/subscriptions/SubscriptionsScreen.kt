package work.space.superapp.presentation.activities.user.subscriptions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.biometric3.ApiHelper
import app.compose2.showTopBar
import app.language.LocalizedLabels
import app.login2.emptyRequestCall
import app.navhost.NavHostState
import app.remote2.WrappedResponse
import app.net.tls.Dispatchers
import app.session5.EmptyModel
import app.subscriptions.UnsubscribeOfferLambda
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import subscriptionrequest.UnSubscribeOfferModel
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.remote.dto.subscription.response.bridavex.SubscriptionResponseBridavex
import work.space.superapp.presentation.activities.user.subscriptions.bridavex.SubscriptionDMOPackageItemBridavex

/**
 * Subscriptions screen of route subscriptions(selectedTab): tab "0" lists the offers the number is subscribed to
 * (acmetel/subscribedOffers, one SubscriptionDMOPackageItemBridavex card each), tab "1" its value-added services.
 * A card's Unsubscribe sends unSubscribeOffer (UnsubscribeOfferLambda) and, when it succeeds, fetches the list again;
 * a failure shows its message. A VAS's row is the first commit's (app.ui6.VasItemCard), whose Unsubscribe removes it.
 */
@Composable
fun SubscriptionsScreen(selectedTab: String) {
    val api = koinInject<ApiHelper>()
    val labels = koinInject<LocalizedLabels>()
    val navigator = koinInject<NavHostState>()
    val tab = rememberSaveable { mutableIntStateOf(selectedTab.toIntOrNull() ?: 0) }
    val reload = remember { mutableIntStateOf(0) }
    val message = remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    val billing = org.koin.androidx.compose.koinViewModel<app.billing.actions.BillingViewModel>()
    val strings = remember { app.screens2.ComposeScreens.inject(LocalizedLabels::class.java) }
    // A VAS's removal keeps its answer in the billing view model (ApplyStatusResultWithDetail): shown, and the list fetched again.
    val vasAnswer = billing.themeStateFlow.collectAsState().value
    androidx.compose.runtime.LaunchedEffect(vasAnswer) { if (vasAnswer != null) { message.value = vasAnswer.respDes; reload.intValue++ } }
    val subscriptions by produceState<SubscriptionResponseBridavex?>(null, reload.intValue) {
        val result = emptyRequestCall(api, EmptyModel(), Dispatchers.current(), SUBSCRIBED_OFFERS, SubscriptionResponseBridavex.serializer())
        value = when (result) {
            is BaseResult.Success -> result.responseData.data
            is BaseResult.Error -> result.cacheResponse.data
        }
    }
    Column {
        showTopBar(title = labels.getLabel("SUBSCRIPTIONS_SCREEN_lbl_toolbar"), onBackButtonClick = { navigator.popBackStackTo() })
        val tabs = listOf(labels.getLabel("USAGE_SUMMARY_SCREEN_lbl_offers"), labels.getLabel("VAS_PTCL_User_SCREEN_lbl_VAS"))
        TabRow(selectedTabIndex = tab.intValue) {
            tabs.forEachIndexed { index, title ->
                Tab(selected = tab.intValue == index, onClick = { tab.intValue = index }, text = { Text(title) },
                    modifier = Modifier.testTag("subscriptionsTab$index"))
            }
        }
        message.value?.let { Text(it, modifier = Modifier.padding(16.dp).testTag("subscriptionsMessage")) }
        val offers = subscriptions?.subscribedPackages?.subscribedOffers?.subscribedPackagesItem.orEmpty()
        val vas = subscriptions?.vasListing.orEmpty()
        if (subscriptions != null && (if (tab.intValue == 0) offers.isEmpty() else vas.isEmpty())) {
            Text(labels.getLabel("SUBSCRIPTIONS_SCREEN_lbl_no_subscribed_packages_found"), modifier = Modifier.padding(16.dp))
        }
        LazyColumn(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).testTag("subscriptionsList")) {
            if (tab.intValue == 0) {
                items(offers) {
                    SubscriptionDMOPackageItemBridavex({ offerId ->
                        scope.launch {
                            val result = channelFlow<Any> { UnsubscribeOfferLambda(api, UnSubscribeOfferModel(offerId), Dispatchers.current())(this) }.first()
                            if (result is BaseResult.Success<*>) {
                                message.value = null
                                reload.intValue++
                            } else {
                                message.value = ((result as BaseResult.Error<*>).cacheResponse as WrappedResponse<*>).responseDesc
                            }
                        }
                    }, it)
                }
            } else {
                // The first commit's VAS row (app.ui6.VasItemCard: name, description, Unsubscribe through UnsubscribeVasLambda)
                items(vas) { item ->
                    val row = bridavex.VasOffersListItemResponse(item?.name, item?.description, item?.unsubscribable, item?.subscribable, item?.id)
                    androidx.compose.material3.Card(Modifier.padding(vertical = 5.dp).fillMaxWidth()) {
                        app.ui6.VasItemCard(row, strings, remember { kotlin.jvm.internal.Ref.BooleanRef() }, billing)(this, androidx.compose.runtime.currentComposer, 0)
                    }
                }
            }
        }
    }
}

private const val SUBSCRIBED_OFFERS = "3scale_offersservice/offers_service/acmetel/subscribedOffers"
