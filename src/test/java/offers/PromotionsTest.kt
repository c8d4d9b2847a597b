package offers

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import app.feature.help.OpenPromotionListing
import app.home.HomeViewModel
import app.home.ResponseHandler
import app.screens3.OfferPromotionDetailsScreen
import channels.ChannelStore
import kotlin.jvm.internal.Ref
import app.remote2.PreferenceStore
import app.screens3.OfferPromotionScreen
import app.screens3.PackagesScreen
import kotlinx.serialization.json.Json
import launch.idleUntil
import launch.loggedIn
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.koin.java.KoinJavaComponent.inject
import org.robolectric.RobolectricTestRunner
import startup.currentRoute

/**
 * Offers and promotions: after the log-in, the dashboard's promotions carousel (widget 7, the backend's
 * bundles of the account's network) opened with its opener (RewardTask mode 12) shows offers_promotion_screen, the
 * first commit's PromotionListing, a card per promotion (its title and text); a card's Learn More follows its link (packages).
 */
@RunWith(RobolectricTestRunner::class)
class PromotionsTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun listsThePromotionsAndOpensOne() {
        rule.loggedIn("03001234851") {
            val home = get<HomeViewModel>(HomeViewModel::class.java)
            rule.idleUntil { home.offerIdFlow.value?.any { it.widgetId == "7" && !it.widgetDataList.isNullOrEmpty() } == true }
            val items = home.offerIdFlow.value!!.first { it.widgetId == "7" }.widgetDataList!!
            rule.runOnUiThread {
                OpenPromotionListing(items, home, inject<PreferenceStore>(PreferenceStore::class.java), inject<Json>(Json::class.java))()
            }
            rule.idleUntil {
                currentRoute() == OfferPromotionScreen.instance.route.route &&
                    rule.onAllNodesWithText(items[0].title!!).fetchSemanticsNodes().isNotEmpty() &&
                    rule.onAllNodesWithText(items[0].description!!).fetchSemanticsNodes().isNotEmpty()
            }
            rule.onAllNodesWithText("Learn More").onFirst().performClick()
            rule.idleUntil { currentRoute() == PackagesScreen.instance.route.route }
        }
    }

    /** A VAS offer looked up (HomeViewModel.openOffer, answer 200) opens offers_promotion_details_screen (SuccessMessage). */
    @Test
    fun opensAnOffersDetails() {
        rule.loggedIn("03001234856") {
            val home = get<HomeViewModel>(HomeViewModel::class.java)
            val store = get<ChannelStore>(ChannelStore::class.java)
            home.openOffer("offer_501")
            rule.idleUntil { store.offer?.id == "501" }
            val answer = Ref.ObjectRef<Any?>().apply { element = "OK" }
            val code = Ref.ObjectRef<Any?>().apply { element = "200" }
            rule.runOnUiThread { ResponseHandler(answer, code, store.offer, home).handle() }
            rule.idleUntil {
                currentRoute() == OfferPromotionDetailsScreen.instance.route.route &&
                    rule.onAllNodesWithText(store.offer!!.details!!).fetchSemanticsNodes().isNotEmpty()
            }
        }
    }
}
