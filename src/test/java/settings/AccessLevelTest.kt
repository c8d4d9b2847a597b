package settings

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.screens3.AccessLevelProvisioningScreen
import launch.idleUntil
import launch.loggedIn
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import startup.currentRoute

/**
 * Access level: a postpaid number logged in from the start opens provision settings by its deep link and its
 * "Access level" option; the access-level screen's nationwide switch shows the number's access level as the backend
 * keeps it (active: on) and, as in the first commit, can't be changed there (its switch is disabled, its change empty).
 */
@RunWith(RobolectricTestRunner::class)
class AccessLevelTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val msisdn = "03001234571"

    @Test
    fun accessLevelScreenShowsTheNumbersAccessLevel() = rule.loggedIn(msisdn, "https://deeplinks.example/provision_settings") {
        rule.idleUntil { rule.onAllNodesWithText("Access level").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Access level").performClick()
        rule.idleUntil { currentRoute() == AccessLevelProvisioningScreen.instance.route.route && rule.onAllNodes(isToggleable()).fetchSemanticsNodes().size == 2 }
        rule.idleUntil { rule.onAllNodes(isToggleable()).fetchSemanticsNodes()[0].config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On }
        rule.onAllNodes(isToggleable())[0].assertIsNotEnabled()
    }
}
