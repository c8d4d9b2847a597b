package customize

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import app.forms.snackbarText
import app.forms.snackbarVisible
import launch.idleUntil
import launch.loggedIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Customize the dashboard's banner, logged in from the start: settings' "Customize dashboard" row, then the
 * banner entry, shows the wallpapers (customizeDashboardWallpapers); saving with none picked is refused and keeps no
 * banner; the picked one, saved (endpoint.saveBanner), is the subscriber's banner on the backend and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
class CustomizeDashboardTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun savesThePickedWallpaperAsTheBanner() {
        System.setProperty("endpoint.saveBanner", "3scale_general/general/saveBanner")
        rule.loggedIn("03001234577", "https://deeplinks.example/settings") { stub ->
            rule.idleUntil { rule.onAllNodesWithTag("SETTINGS_SCREEN_customizedashboard").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithTag("SETTINGS_SCREEN_customizedashboard").performClick()
            rule.idleUntil { rule.onAllNodesWithTag("customizeBanner").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithTag("customizeBanner").performClick()
            val wallpaper = "wallpaper_customizeWallpapers_2"
            rule.idleUntil { rule.onAllNodesWithContentDescription(wallpaper, substring = true).fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithTag("saveBanner").performClick()
            rule.idleUntil { snackbarText.value == "Please select a wallpaper." }
            assertEquals("", stub.store().bannerLink("03001234577"))
            // The message covers the save button until it is dismissed.
            rule.idleUntil { !snackbarVisible.value }
            rule.onNodeWithContentDescription(wallpaper, substring = true).performClick()
            rule.idleUntil { rule.onAllNodesWithContentDescription("selection").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithTag("saveBanner").performClick()
            rule.idleUntil { stub.store().bannerLink("03001234577").endsWith("$wallpaper.png") }
            rule.idleUntil { rule.onAllNodesWithTag("saveBanner").fetchSemanticsNodes().isEmpty() }
        }
    }
}
