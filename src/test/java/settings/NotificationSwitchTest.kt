package settings

import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import app.remote2.PreferenceStore
import launch.idleUntil
import launch.loggedIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/**
 * Notifications on and off from settings, opened by its deep link after log-in: the status stored and the one the
 * backend keeps are the inverse of the switch.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationSwitchTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun notificationSwitchSendsTheStatus() {
        System.setProperty("endpoint.changeNotificationStatus", "3scale_settings/settings/changeNotificationStatus")
        rule.loggedIn("03001234576", "https://deeplinks.example/settings") { stub ->
            val tag = "SETTINGS_SCREEN_switch_notificationsettings"
            rule.idleUntil { rule.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithTag(tag).performClick()
            rule.idleUntil { stub.store().notificationStatus("03001234576") == "false" }
            assertEquals("false", get<PreferenceStore>(PreferenceStore::class.java).getLocalString("notificationStatus", ""))
            rule.onNodeWithTag(tag).assertIsOn().performClick()
            rule.idleUntil { stub.store().notificationStatus("03001234576") == "true" }
            // The observer's loader end runs after the answer: let it finish before Koin stops.
            rule.idleUntil { work.space.superapp.presentation.common.loaderCount == 0 }
        }
    }
}
