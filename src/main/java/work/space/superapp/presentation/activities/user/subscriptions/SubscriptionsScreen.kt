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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.biometric3.ApiHelper
import app.compose2.showTopBar
import app.language.LocalizedLabels
import app.login2.emptyRequestCall
import app.navhost.NavHostState
import app.net.tls.Dispatchers
import app.session5.EmptyModel
import org.koin.compose.koinInject
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.remote.dto.subscription.response.bridavex.SubscriptionResponseBridavex
import work.space.superapp.presentation.activities.user.subscriptions.bridavex.SubscriptionDMOPackageItemBridavex

/**
 * Subscriptions screen of route subscriptions(selectedTab): tab "0" lists the offers the number is subscribed to
 * (acmetel/subscribedOffers, one SubscriptionDMOPackageItemBridavex card each), tab "1" its value-added services.
 */
@Composable
fun SubscriptionsScreen(selectedTab: String) {
    val api = koinInject<ApiHelper>()
    val labels = koinInject<LocalizedLabels>()
    val navigator = koinInject<NavHostState>()
    val tab = rememberSaveable { mutableIntStateOf(selectedTab.toIntOrNull() ?: 0) }
    val reload = remember { mutableIntStateOf(0) }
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
        val offers = subscriptions?.subscribedPackages?.subscribedOffers?.subscribedPackagesItem.orEmpty()
        val vas = subscriptions?.vasListing.orEmpty()
        if (subscriptions != null && (if (tab.intValue == 0) offers.isEmpty() else vas.isEmpty())) {
            Text(labels.getLabel("SUBSCRIPTIONS_SCREEN_lbl_no_subscribed_packages_found"), modifier = Modifier.padding(16.dp))
        }
        LazyColumn(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).testTag("subscriptionsList")) {
            if (tab.intValue == 0) {
                items(offers) { SubscriptionDMOPackageItemBridavex({ }, it) }
            } else {
                items(vas) { Text(it?.name ?: "", style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(vertical = 8.dp)) }
            }
        }
    }
}

private const val SUBSCRIBED_OFFERS = "3scale_offersservice/offers_service/acmetel/subscribedOffers"
