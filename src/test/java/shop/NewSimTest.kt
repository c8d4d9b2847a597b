package shop

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import app.screens3.CarrierConnectionScreen
import app.screens3.ChooseSimConnectionScreen
import app.sync.CheckoutViewModel
import launch.idleUntil
import launch.loggedIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import startup.currentRoute

/**
 * A new SIM's number: the ufonesim deep link opens bridavex_connection_screen (the first commit's
 * ComposeScreens.shopConnectionScreen), which lists the numbers on sale; digits typed (at start) narrow them to numbers
 * whose seven digits after 0333 start so; a pick becomes the chosen number and turns continue on, which opens the SIM
 * type step (choose_sim_screen).
 */
@RunWith(RobolectricTestRunner::class)
class NewSimTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun aNumberIsSearchedAndChosen() {
        System.setProperty("endpoint.buySim", "3scale_shop/shop/sim/numbers")
        rule.loggedIn("03001234628", "https://deeplinks.example/ufonesim") {
            rule.idleUntil { currentRoute() == CarrierConnectionScreen.instance.route.route }
            val viewModel = get<CheckoutViewModel>(CheckoutViewModel::class.java)
            rule.idleUntil { viewModel.connectionResult.value.numbers.isNotEmpty() }
            rule.onNodeWithTag("simNumberContinue").assertIsNotEnabled()
            rule.onNodeWithTag("simNumberDigits").performTextReplacement("77")
            rule.idleUntil {
                val shown = viewModel.connectionResult.value.numbers
                shown.isNotEmpty() && shown.all { it.msisdn!!.startsWith("033377") }
            }
            val first = viewModel.connectionResult.value.numbers.first()
            rule.idleUntil { rule.onAllNodesWithTag("simNumber_" + first.msisdn).fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithTag("simNumber_" + first.msisdn).performClick()
            rule.idleUntil { viewModel.connectionForm.value.number == first.msisdn }
            assertEquals(first.actualPrice, viewModel.connectionForm.value.price)
            rule.onNodeWithTag("simNumberContinue").assertIsEnabled()
            rule.idleUntil { rule.onAllNodesWithText("Selected number: " + first.msisdn, substring = true).fetchSemanticsNodes().isNotEmpty() }
            // Continue: the SIM type step (choose_sim_screen, the first commit's SelectTypeOfSim tiles).
            rule.onNodeWithTag("simNumberContinue").performClick()
            rule.idleUntil { currentRoute() == ChooseSimConnectionScreen.instance.route.route }
            rule.idleUntil { rule.onAllNodesWithText("e-SIM").fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
