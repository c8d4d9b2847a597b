package homepay

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import app.navhost.NavHostState
import app.screens3.AddDigitalWalletScreen
import launch.idleUntil
import launch.loggedIn
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/**
 * Add a digital wallet from the recharge screen: with the digital wallet method, the form shows the first commit's
 * LinkedWallets; its add entry (LinkedWalletClick -> PaymentController.openAddDigitalWallet) opens add_digital_wallet.
 */
@RunWith(RobolectricTestRunner::class)
class RechargeAddWalletTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun addWalletEntryOpensTheAddDigitalWalletScreen() {
        rule.loggedIn("03001234659", "https://deeplinks.example/recharge") {
            rule.idleUntil { rule.onAllNodes(hasTestTag("method_DigitalWallet")).fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithTag("method_DigitalWallet").performClick()
            rule.idleUntil { rule.onAllNodes(hasTestTag("addLinkedWallet")).fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithTag("addLinkedWallet").performSemanticsAction(SemanticsActions.OnClick)
            val navigator = get<NavHostState>(NavHostState::class.java)
            rule.idleUntil { navigator.hostState.value?.currentDestination?.route == AddDigitalWalletScreen.instance.route.route }
        }
    }
}
