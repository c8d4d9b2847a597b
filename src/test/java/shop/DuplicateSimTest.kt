package shop

import android.app.DatePickerDialog
import android.content.DialogInterface
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import app.language.LocalizedLabels
import app.navhost.NavHostState
import app.screens3.DashboardScreen
import app.screens3.IxviVanFranchisesScreen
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
import org.robolectric.shadows.ShadowDatePickerDialog
import startup.currentRoute

/**
 * A duplicate SIM: duplicate_sim_main_screen (the shop's ixviVanMainRoute) shows the first commit's IxviVanScreen;
 * next with the form empty flags the mother's name, date of birth and delivery option; a mother's name clears its flag;
 * with self pickup next opens duplicate_sim_franchises_screen (DeliveryOptionsScreen), whose number menu picks the number.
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
        // Self pickup: next opens the franchises screen, whose number menu picks the number
        rule.runOnUiThread { viewModel.updateUser(viewModel.validationData.value!!.copy(dob = "01/01/1990")) }
        rule.onNodeWithTag("CHECKOUT_SCREEN_lbl_self_pickup").performScrollTo().performClick()
        rule.onNodeWithTag("ixviVanNext").performClick()
        rule.idleUntil { currentRoute() == IxviVanFranchisesScreen.instance.route.route }
        rule.idleUntil { !viewModel.addressList.value.isNullOrEmpty() }
        rule.onNodeWithTag("ixviVanNumberMenu").performClick()
        rule.idleUntil { rule.onAllNodesWithText("0300-1239815").fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodesWithText("0300-1239815")[0].performClick()
        rule.idleUntil { viewModel.validationData.value?.selectedNumber == "03001239815" }
    }

    /** The date of birth picked from its calendar icon keeps the mother's name entered before it. */
    @Test
    fun birthDateKeepsTheEnteredName() = rule.loggedIn("03001239815") {
        rule.idleUntil { currentRoute() == DashboardScreen.instance.route.route }
        rule.runOnUiThread { get<NavHostState>(NavHostState::class.java).navigate(ixviVanMainRoute.route) }
        rule.idleUntil { rule.onAllNodesWithTag("ixviVanMotherName").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("ixviVanMotherName").performTextInput("Amina")
        val calendar = get<LocalizedLabels>(LocalizedLabels::class.java).translate("DUPLICATE_SIM_SCREEN_lbl_date_birth")
        rule.onNodeWithContentDescription(calendar).performScrollTo().performClick()
        rule.runOnIdle { (ShadowDatePickerDialog.getLatestDialog() as DatePickerDialog).let { it.onClick(it, DialogInterface.BUTTON_POSITIVE) } }
        val viewModel = get<OtpViewModel>(OtpViewModel::class.java)
        rule.idleUntil { viewModel.validationData.value?.dob.orEmpty().isNotEmpty() }
        assertEquals("Amina", viewModel.validationData.value?.motherName)
    }
}
