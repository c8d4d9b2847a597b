package customize

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.dashboard2.DashboardRepository
import launch.idleUntil
import launch.loggedIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/**
 * Manage the dashboard's shortcuts, logged in from the start: settings' "Customize dashboard" row, then
 * "Manage shortcuts", lists the menu's entries; pinning Recharge and saving stores it, so the menu's layout
 * (DashboardRepository.buildDashboard1) has it pinned, and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
class ManageShortcutsTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun pinsAMenuEntryAndSavesIt() {
        rule.loggedIn("03001234578", "https://deeplinks.example/settings") {
            rule.idleUntil { rule.onAllNodesWithTag("SETTINGS_SCREEN_customizedashboard").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithTag("SETTINGS_SCREEN_customizedashboard").performClick()
            rule.idleUntil { rule.onAllNodesWithTag("manageShortcuts").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithTag("manageShortcuts").performClick()
            rule.idleUntil { rule.onAllNodesWithText("Recharge").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Recharge").performClick()
            rule.idleUntil { rule.onAllNodesWithTag("pinned_recharge").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithTag("saveShortcuts").performClick()
            rule.idleUntil { rule.onAllNodesWithTag("saveShortcuts").fetchSemanticsNodes().isEmpty() }
            val pinned = get<DashboardRepository>(DashboardRepository::class.java).buildDashboard1().pinnedItems
            assertEquals(listOf("recharge"), pinned.map { it.identifier })
        }
    }
}
