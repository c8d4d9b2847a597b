package wallet

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import app.language.LocalizedLabels
import app.screens3.IxrorixDetailsScreen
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
 * Open a wallet account: the ixrorix deep link opens create_ixrorix_screen (the first commit's welcomeScreen), Next
 * the details form ixrorix_details_screen (createAccountScreen); creating without an area is refused, then with the CNIC
 * issue date and an area picked the OTP sheet opens and Verify opens the number's wallet account on the backend, then
 * shows the account created screen, whose back home returns to the dashboard.
 */
@RunWith(RobolectricTestRunner::class)
class OpenWalletAccountTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val msisdn = "03004455016"

    private fun click(text: String) {
        rule.idleUntil { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodesWithText(text).onFirst().performClick()
    }

    @Test
    fun theAccountOpensForTheNumber() = rule.loggedIn(msisdn, "https://deeplinks.example/ixrorix") { stub ->
        val labels = get<LocalizedLabels>(LocalizedLabels::class.java)
        // The welcome screen has loaded the area list, then the number's card.
        rule.idleUntil { rule.onAllNodesWithText(msisdn).fetchSemanticsNodes().isNotEmpty() }
        // Next opens the details form (a tap the welcome screen drops while it settles, under load, is made again).
        rule.idleUntil {
            if (currentRoute() != IxrorixDetailsScreen.instance.route.route) click(labels.getLabel("CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_next"))
            currentRoute() == IxrorixDetailsScreen.instance.route.route
        }
        // Create with no issue date: refused, no OTP is asked.
        click(labels.getLabel("CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_create_ixrorix"))
        rule.waitForIdle()
        assert(rule.onAllNodesWithTag("otpInput").fetchSemanticsNodes().isEmpty())
        rule.onAllNodesWithContentDescription("DD-MM-YYYY").onFirst().performClick()
        click("OK")
        rule.onNodeWithTag("ixrorixArea").performClick()
        click("Punjab")
        click(labels.getLabel("CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_create_ixrorix"))
        rule.idleUntil { rule.onAllNodesWithTag("otpInput").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("otpInput").performTextReplacement(Server.lastOtp(msisdn))
        click(labels.getLabel("VERIFY_OTP_SCREEN_btn_verify"))
        rule.idleUntil { msisdn in stub.store().walletNumbers(msisdn) }
        // The account created screen: the congratulations and the steps.
        rule.idleUntil {
            rule.onAllNodesWithText(labels.getLabel("CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_congratulations")).fetchSemanticsNodes().isNotEmpty()
        }
        // Back home: the dashboard.
        click(labels.getLabel("CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_back_home"))
        rule.idleUntil { startup.currentRoute() == app.screens3.Home.instance.route.route }
    }
}
