package plans

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import app.language.LocalizedLabels
import app.screens3.PlanDetail
import app.screens3.PricingPlan
import launch.idleUntil
import launch.loggedIn
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import startup.currentRoute

/**
 * A price plan's details: on pricing_plan, a plan card's "More details" opens plan_detail_screen (NavScreensB 18,
 * showPriceDetailScreen), which shows the plan that card stored.
 */
@RunWith(RobolectricTestRunner::class)
class PlanDetailTest {
    @get:Rule val rule = createEmptyComposeRule()

    private fun shown(text: String) = rule.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun moreDetailsOpensThePlansDetail() = rule.loggedIn("03001239901", "https://deeplinks.example/provision_settings") {
        rule.idleUntil { rule.onAllNodesWithTag("provision_option_priceplan").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("provision_option_priceplan").performClick()
        // The first "More details" is the current plan's card (its sheet); the second is the first offered plan's, Postpaid 500
        val moreDetails = get<LocalizedLabels>(LocalizedLabels::class.java).translate("PROVISIONING_SETTINGS_SCREEN_lbl_more_details")
        rule.idleUntil { currentRoute() == PricingPlan.instance.route.route && shown("Rs. 500 /month") }
        rule.onAllNodesWithText(moreDetails, useUnmergedTree = true)[1].performClick()
        rule.idleUntil { currentRoute() == PlanDetail.instance.route.route && shown("Postpaid 500") }
    }
}
