package cards

import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import app.navhost.NavHostState
import app.screens3.SavePaymentMethodScreen
import launch.idleUntil
import launch.loggedIn
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/**
 * Saved payment methods and making one primary: the route save_payment_method_screen shows the first commit's
 * PaymentMethodsScreen with the number's saved wallets (payment/epayment/wallet/listing), the first saved one ticked as
 * primary; ticking the other makes it primary (payment/changePrimaryCardStatus) and the listing asked again shows it so.
 */
@RunWith(RobolectricTestRunner::class)
class SavedPaymentMethodsTest {
    @get:Rule val rule = createEmptyComposeRule()

    private val number = "03001234611"

    private fun openWallet(stub: com.telmetec.backendstub.Server, wallet: String) = stub.call(
        "3scale_wallet_ixrorix/walletupaisa/account/open",
        """{"mobileNumber":"$wallet","cnicIssuanceDate":"2020-01-01","areaName":"Lahore"}""", """{"primaryMsisdn":"$number"}""")

    @Test
    fun tickingASavedWalletMakesItPrimary() {
        rule.loggedIn(number) { stub ->
            openWallet(stub, "03001234611")
            openWallet(stub, "03001234612")
            rule.runOnIdle { get<NavHostState>(NavHostState::class.java).navigate(SavePaymentMethodScreen.INSTANCE.route.route) }
            rule.idleUntil { rule.onAllNodes(isToggleable()).fetchSemanticsNodes().size == 2 }
            rule.onAllNodes(isToggleable())[0].assertIsOn()
            rule.onAllNodes(isToggleable())[1].assertIsOff().performClick()
            rule.idleUntil { rule.onAllNodes(isToggleable()).fetchSemanticsNodes().size == 2 &&
                runCatching { rule.onAllNodes(isToggleable())[1].assertIsOn() }.isSuccess }
            rule.onAllNodes(isToggleable())[0].assertIsOff()
            assert(rule.onAllNodesWithText("Wallet 03001234612").fetchSemanticsNodes().isNotEmpty())
        }
    }
}
