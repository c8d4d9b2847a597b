package plans

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.language.LocalizedLabels
import app.screens3.PricingPlan
import com.telmetec.backendstub.Server
import launch.idleUntil
import launch.loggedIn
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import startup.currentRoute

/**
 * Changing the postpaid price plan: the provisioning settings' "Price plan" option opens pricing_plan
 * (PricingPlanScreenKt) with the plans the number may change to; a plan's card opens the change sheet, whose confirm
 * changes the number's package (package/change), which the backend keeps.
 */
@RunWith(RobolectricTestRunner::class)
class PricePlanTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val msisdn = "03001234577"

    private fun shown(text: String) = rule.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    @Suppress("UNCHECKED_CAST")
    private fun packageName(stub: Server) =
        (stub.call("3scale_provisioningsettings/provisioning_settings/get/userMetaData", "{}", """{"primaryMsisdn":"$msisdn"}""")["data"] as Map<String, Any?>)["packageName"]

    @Test
    fun aPlanIsChosenAndThePackageChanges() = rule.loggedIn(msisdn, "https://deeplinks.example/provision_settings") { stub ->
        rule.idleUntil { rule.onAllNodesWithTag("provision_option_priceplan").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("provision_option_priceplan").performClick()
        // Postpaid 1000 is the number's plan: the others, 500 and 1500, are offered
        rule.idleUntil { currentRoute() == PricingPlan.instance.route.route && shown("Rs. 500 /month") }
        rule.onNodeWithText("Rs. 500 /month").performClick()
        val confirm = get<LocalizedLabels>(LocalizedLabels::class.java).getLabel("PROVISIONING_SETTINGS_SCREEN_lbl_continue_as")
        rule.idleUntil { shown(confirm) }
        rule.onNodeWithText(confirm).performClick()
        rule.idleUntil { packageName(stub) == "Postpaid 500" }
    }
}
