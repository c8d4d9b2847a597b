package recharge

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import app.language.LocalizedLabels
import app.theme.ColorTokens
import launch.idleUntil
import launch.loggedIn
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/**
 * Recharge, route payment: the recharge link (DeepLinkRouter -> PaymentController.openRechargeScreen) opens
 * the first commit's recharge screen (RechargeScreenKt with its sheet host PaymentScreen) for the logged-in number,
 * with the amounts the backend lists (payment/getAmountList); picking one fills the amount. A one-time JazzCash payment
 * (not saved, the wallet owner's CNIC): Recharge checks the number (payment/billDetails), then pays
 * (payment/epayment/wallet/payment) and the number's balance grows by the amount.
 */
@RunWith(RobolectricTestRunner::class)
class RechargeRouteTest {
    @get:Rule val rule = createEmptyComposeRule()

    private fun setText(tagOrHint: String, text: String) = rule.onNode(hasSetTextAction() and (hasTestTag(tagOrHint) or hasAnyDescendant(hasText(tagOrHint))), true)
        .performSemanticsAction(SemanticsActions.SetText) { it(AnnotatedString(text)) }

    @Suppress("UNCHECKED_CAST")
    private fun balance(stub: com.telmetec.backendstub.Server, msisdn: String) =
        ((stub.call("3scale_dashboard/dashboard/get/bridavex", "{}", """{"primaryMsisdn":"$msisdn"}""")["data"] as Map<String, Any?>)
            ["balanceDetails"] as Map<String, Any?>)["balance"].toString().toDouble()

    @Test
    fun rechargeScreenOpensForOwnNumberAndPays() {
        rule.loggedIn("03001234592", "https://deeplinks.example/recharge") { stub ->
            rule.idleUntil { rule.onAllNodes(hasTestTag("amount_1500")).fetchSemanticsNodes().isNotEmpty() }
            rule.idleUntil { rule.onAllNodes(hasTestTag("rechargeNumber") and hasText("03001234592")).fetchSemanticsNodes().isNotEmpty() }
            // The top bar shows its back button.
            rule.onNodeWithContentDescription("Back").assertExists()
            // The Recharge label is not drawn in the colour of the button's fill.
            val labels = get<LocalizedLabels>(LocalizedLabels::class.java)
            val layouts = mutableListOf<TextLayoutResult>()
            rule.onNode(hasText(labels.getLabel("RECHARGE_SCREEN_btn_recharge")) and hasAnyAncestor(hasContentDescription("RECHARGE_SCREEN_btn_recharge")), true)
                .performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
            assertNotEquals(ColorTokens.ButtonEnabled, layouts.single().layoutInput.style.color)
            rule.onNodeWithTag("amount_500").performClick()
            rule.idleUntil { rule.onAllNodes(hasTestTag("rechargeAmount") and hasText("500")).fetchSemanticsNodes().isNotEmpty() }
            val before = balance(stub, "03001234592")
            rule.onNodeWithTag("method_DigitalWallet").performClick()
            rule.onNodeWithTag("wallet_jazzcash").performSemanticsAction(SemanticsActions.OnClick)
            setText("walletNumberField", "03001234592")
            rule.onNodeWithTag("saveWalletSwitch").performSemanticsAction(SemanticsActions.OnClick)
            rule.idleUntil { rule.onAllNodes(hasText("CNIC placeholder"), true).fetchSemanticsNodes().isNotEmpty() }
            setText("CNIC placeholder", "35202-3642082-2")
            rule.onNodeWithContentDescription("RECHARGE_SCREEN_btn_recharge").performSemanticsAction(SemanticsActions.OnClick)
            rule.idleUntil { balance(stub, "03001234592") > before }
            assert(balance(stub, "03001234592") == before + 500)
        }
    }
}
