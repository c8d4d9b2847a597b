package recharge

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.AnnotatedString
import launch.idleUntil
import launch.loggedIn
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Recharge with a scratch card, route payment: with the scratch-card method the Recharge button checks the
 * number (payment/billDetails, ResultHandler 0) and sends the card (payment/voucher/recharge); a short card is refused.
 */
@RunWith(RobolectricTestRunner::class)
class ScratchCardRechargeTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Suppress("UNCHECKED_CAST")
    private fun balance(stub: com.telmetec.backendstub.Server, msisdn: String) =
        ((stub.call("3scale_dashboard/dashboard/get/bridavex", "{}", """{"primaryMsisdn":"$msisdn"}""")["data"] as Map<String, Any?>)
            ["balanceDetails"] as Map<String, Any?>)["balance"].toString().toDouble()

    /** A 13-digit card is refused; then the card's value (its first digit 3: Rs. 500) goes to the number's balance, once. */
    @Test
    fun scratchCardRechargesTheNumber() {
        rule.loggedIn("03001234594", "https://deeplinks.example/recharge") { stub ->
            rule.idleUntil { rule.onAllNodes(hasTestTag("amount_100")).fetchSemanticsNodes().isNotEmpty() }
            val before = balance(stub, "03001234594")
            rule.onNodeWithTag("method_ScratchCard").performClick()
            val card = rule.onNode(hasSetTextAction() and hasTestTag("scratchCardNumber"))
            val recharge = rule.onNodeWithContentDescription("RECHARGE_SCREEN_btn_recharge")
            // A card of 13 digits is refused under the field (validateInputs), and nothing is sent.
            card.performSemanticsAction(SemanticsActions.SetText) { it(AnnotatedString("3123456789012")) }
            recharge.performSemanticsAction(SemanticsActions.OnClick)
            rule.idleUntil { rule.onAllNodes(hasText("Enter valid scratch card")).fetchSemanticsNodes().isNotEmpty() }
            card.performSemanticsAction(SemanticsActions.SetText) { it(AnnotatedString("31234567890123")) }
            recharge.performSemanticsAction(SemanticsActions.OnClick)
            rule.idleUntil { balance(stub, "03001234594") > before }
            assert(balance(stub, "03001234594") == before + 500)
        }
    }
}
