package offers

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import app.screens3.ExclusiveOffersScreen
import launch.idleUntil
import launch.loggedIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import startup.currentRoute

/**
 * Exclusive offers (job E7): the exlusive_offers deep link, after log-in, opens exclusive_offer_screen
 * (OfferScreensKt.MessageScreen), which lists the backend's exclusive offers of the first offer type with their ribbon;
 * Subscribe asks for confirmation, and Yes subscribes the offer (subscribeOffers), which the backend records.
 */
@RunWith(RobolectricTestRunner::class)
class ExclusiveOffersTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val msisdn = "03001234566"

    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun exclusiveOfferIsListedAndSubscribed() {
        System.setProperty("endpoint.exclusiveOffers", "3scale_offersservice/offers_service/exclusiveOffers")
        rule.loggedIn(msisdn, "https://deeplinks.example/exlusive_offers") { stub ->
            rule.idleUntil { currentRoute() == ExclusiveOffersScreen.instance.route.route && shown("Daily Data Max") }
            assertEquals(true, shown("Only for you"))
            rule.onAllNodesWithTag("exclusiveSubscribe").onFirst().performClick()
            rule.idleUntil { rule.onAllNodesWithTag("exclusiveConfirmYes").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithTag("exclusiveConfirmYes").performClick()
            rule.idleUntil { stub.store().subscription(msisdn, "101") != null && rule.onAllNodesWithTag("exclusiveMessage").fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
