package shop

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.navhost.NavHostState
import app.screens3.DashboardScreen
import app.screens3.IxviVanMainScreen
import app.shop.ixviVanMainRoute
import app.sync.OtpViewModel
import app.sync.ValidationData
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
 * A duplicate SIM (G15): duplicate_sim_main_screen (the shop's ixviVanMainRoute) shows the first commit's IxviVanScreen;
 * next with the form empty flags the mother's name, date of birth and delivery option; a mother's name clears its flag.
 */
@RunWith(RobolectricTestRunner::class)
class DuplicateSimTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun nextChecksTheForm() = rule.loggedIn("03001239815") {
        rule.idleUntil { currentRoute() == DashboardScreen.instance.route.route }
        rule.runOnUiThread { get<NavHostState>(NavHostState::class.java).navigate(ixviVanMainRoute.route) }
        rule.idleUntil { currentRoute() == IxviVanMainScreen.instance.route.route }
        rule.idleUntil { rule.onAllNodesWithTag("ixviVanNext").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("ixviVanNext").performClick()
        val viewModel = get<OtpViewModel>(OtpViewModel::class.java)
        rule.idleUntil { viewModel.uiState.value == ValidationData(true, true, true) }
        rule.onNodeWithTag("ixviVanMotherName").performTextInput("Amina")
        rule.onNodeWithTag("ixviVanNext").performClick()
        rule.idleUntil { !viewModel.uiState.value.hasName }
        assertEquals(ValidationData(false, true, true), viewModel.uiState.value)
    }
}
