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
import com.telmetec.backendstub.Server
import launch.idleUntil
import launch.loggedIn
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Pay from a mobile wallet: a JazzCash wallet with the save switch on (the default) and the terms ticked asks for
 * the wallet OTP (payment/epayment/generate/otp), the OTP dialog takes it and the payment (walletsaving with walletOtp)
 * adds the amount to the number's balance.
 */
@RunWith(RobolectricTestRunner::class)
class WalletOtpRechargeTest {
    @get:Rule val rule = createEmptyComposeRule()

    private fun setText(tag: String, text: String) = rule.onNode(hasSetTextAction() and hasTestTag(tag), true)
        .performSemanticsAction(SemanticsActions.SetText) { it(AnnotatedString(text)) }

    @Suppress("UNCHECKED_CAST")
    private fun balance(stub: Server, msisdn: String) =
        ((stub.call("3scale_dashboard/dashboard/get/bridavex", "{}", """{"primaryMsisdn":"$msisdn"}""")["data"] as Map<String, Any?>)
            ["balanceDetails"] as Map<String, Any?>)["balance"].toString().toDouble()

    @Test
    fun walletOtpPaysTheRecharge() {
        rule.loggedIn("03001234594", "https://deeplinks.example/recharge") { stub ->
            rule.idleUntil { rule.onAllNodes(hasTestTag("rechargeNumber") and hasText("03001234594")).fetchSemanticsNodes().isNotEmpty() }
            rule.idleUntil { rule.onAllNodes(hasTestTag("amount_500")).fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithTag("amount_500").performClick()
            val before = balance(stub, "03001234594")
            rule.onNodeWithTag("method_DigitalWallet").performClick()
            rule.onNodeWithTag("wallet_jazzcash").performSemanticsAction(SemanticsActions.OnClick)
            setText("walletNumberField", "03001234594")
            rule.onNodeWithTag("walletTermsCheckbox").performClick()
            rule.onNodeWithContentDescription("RECHARGE_SCREEN_btn_recharge").performSemanticsAction(SemanticsActions.OnClick)
            rule.idleUntil { rule.onAllNodes(hasTestTag("otpInput")).fetchSemanticsNodes().isNotEmpty() }
            setText("otpInput", Server.lastOtp("03001234594"))
            rule.onNodeWithContentDescription("Verify OTP").performSemanticsAction(SemanticsActions.OnClick)
            rule.idleUntil { balance(stub, "03001234594") > before }
            assert(balance(stub, "03001234594") == before + 500)
        }
    }
}
