package subscriptions

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import app.language.LocalizedLabels
import app.screens3.AppVasDetailsScreen
import app.screens3.SpeedBoltonDetailsScreen
import app.subscription.VasListingViewModel
import launch.idleUntil
import launch.loggedIn
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import startup.currentRoute

/**
 * The app VAS details screen: PaymentController.selectBillAndNavigate opens app_vas_details_screen (the first
 * commit's TypedBase.vasDetailScreen) for the VAS the agriculture link fetched; its bottom bar's Subscribe and Yes
 * subscribe it on the backend.
 */
@RunWith(RobolectricTestRunner::class)
class AppVasTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val msisdn = "03001234573"

    @Test
    fun detailsShowTheVasAndSubscribeIt() {
        System.setProperty("endpoint.subscribeVas", "3scale_offersservice/offers_service/vas/subscribe")
        rule.loggedIn(msisdn, "https://deeplinks.example/agriculture") { stub ->
            rule.idleUntil { currentRoute() == SpeedBoltonDetailsScreen.instance.route.route && rule.onAllNodesWithText("Bakhabar Kisaan").fetchSemanticsNodes().isNotEmpty() }
            val vm = get<VasListingViewModel>(VasListingViewModel::class.java)
            rule.runOnIdle { vm.packService.value.selectBillAndNavigate(vm.subscriptionInfo) }
            rule.idleUntil { currentRoute() == AppVasDetailsScreen.INSTANCE.route.route && rule.onAllNodesWithTag("appVasSubscribe").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithTag("appVasName").assertExists()
            rule.onNodeWithTag("appVasSubscribe").performClick()
            val yes = get<LocalizedLabels>(LocalizedLabels::class.java).getLabel("COMMON_SCREEN_btn_yes")
            rule.idleUntil { runCatching { rule.onNodeWithContentDescription(yes).assertExists() }.isSuccess }
            rule.onNodeWithContentDescription(yes).performClick()
            rule.idleUntil { stub.store().subscription(msisdn, "agriculture") != null }
        }
    }
}
