package offers

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.screens3.ExclusiveOffersScreen
import launch.idleUntil
import launch.loggedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import startup.currentRoute

/**
 * Exclusive offers: the exlusive_offers deep link, after log-in, opens exclusive_offer_screen
 * (OfferScreensKt.MessageScreen), which lists the backend's exclusive offers of the first offer type with their ribbon;
 * Subscribe asks for confirmation, and Yes subscribes the offer (subscribeOffers), which the backend records; its answer
 * is shown.
 */
@RunWith(RobolectricTestRunner::class)
class ExclusiveOffersTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val msisdn = "03001234566"

    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** Opens the exclusive offers after log-in, picks the offer type [type], subscribes its first offer [offer] and waits for the answer shown. */
    private fun subscribe(type: String, offer: String, check: (com.telmetec.backendstub.Server) -> Unit) {
        System.setProperty("endpoint.exclusiveOffers", "3scale_offersservice/offers_service/exclusiveOffers")
        rule.loggedIn(msisdn, "https://deeplinks.example/exlusive_offers") { stub ->
            rule.idleUntil { currentRoute() == ExclusiveOffersScreen.instance.route.route && shown("Daily Data Max") }
            assertEquals(true, shown("Only for you"))
            rule.onNodeWithText(type).performSemanticsAction(SemanticsActions.OnClick)
            rule.idleUntil { shown(offer) }
            rule.onAllNodesWithTag("exclusiveSubscribe")[0].performSemanticsAction(SemanticsActions.OnClick)
            rule.idleUntil { rule.onAllNodesWithTag("exclusiveConfirmYes").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithTag("exclusiveConfirmYes").performClick()
            rule.idleUntil { rule.onAllNodesWithTag("exclusiveMessage").fetchSemanticsNodes().isNotEmpty() }
            check(stub)
        }
    }

    @Test
    fun exclusiveOfferIsListedAndSubscribed() = subscribe("Data", "Daily Data Max") { stub ->
        assertNotNull(stub.store().subscription(msisdn, "101"))
    }

    /** The Hybrid type lists Monthly Hybrid Plus (Rs. 999), which a prepaid balance (under Rs. 500) does not cover: the backend's refusal is shown, nothing is subscribed. */
    @Test
    fun unaffordableOfferShowsTheRefusal() = subscribe("Hybrid", "Monthly Hybrid Plus") { stub ->
        assertEquals(true, shown("Insufficient balance. Please recharge and try again."))
        assertNull(stub.store().subscription(msisdn, "401"))
    }
}
