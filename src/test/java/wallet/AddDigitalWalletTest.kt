package wallet

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import app.navhost.NavHostState
import app.screens3.AddDigitalWalletScreen
import app.screens3.SavePaymentMethodScreen
import launch.idleUntil
import launch.loggedIn
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/**
 * Add digital wallet: the saved payment methods' add-payment-method button (ShutdownLambda ->
 * PaymentController.openAddDigitalWallet) opens the route add_digital_wallet, the first commit's WalletRoute with its title.
 */
@RunWith(RobolectricTestRunner::class)
class AddDigitalWalletTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun addPaymentMethodOpensTheAddDigitalWalletScreen() {
        rule.loggedIn("03001234621") {
            val navigator = get<NavHostState>(NavHostState::class.java)
            rule.runOnIdle { navigator.navigate(SavePaymentMethodScreen.INSTANCE.route.route) }
            rule.idleUntil { rule.onAllNodes(androidx.compose.ui.test.hasTestTag("addPaymentMethod")).fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithTag("addPaymentMethod").performClick()
            rule.idleUntil { rule.onAllNodesWithText("Add digital wallet").fetchSemanticsNodes().isNotEmpty() }
            assert(navigator.hostState.value?.currentDestination?.route == AddDigitalWalletScreen.instance.route.route)
        }
    }
}
