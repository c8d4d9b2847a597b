package credit

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.screens3.CreditLimit
import launch.idleUntil
import launch.loggedIn
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import startup.currentRoute

/**
 * The credit limit: the provisioning settings' "Credit limit" option opens credit_limit_screen with the
 * number's limit from the backend; the stepper (CreditLimitColumnContent) chooses the amount to add.
 */
@RunWith(RobolectricTestRunner::class)
class CreditLimitTest {
    @get:Rule val rule = createEmptyComposeRule()

    private fun shown(text: String) = rule.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun showsTheLimitAndTheStepperChangesTheAmount() = rule.loggedIn("03001234733", "https://deeplinks.example/provision_settings") {
        rule.idleUntil { rule.onAllNodesWithTag("provision_option_creditlmit").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("provision_option_creditlmit").performClick()
        rule.idleUntil { currentRoute() == CreditLimit.instance.route.route && shown("Rs. 3000") }
        rule.onNodeWithTag("paginatorIncrease").performClick()
        rule.idleUntil { shown("New credit limit: Rs. 6000") }
        rule.onNodeWithText("3").performClick()
        rule.idleUntil { shown("Rs. 9000") && shown("New credit limit: Rs. 12000") }
    }
}
