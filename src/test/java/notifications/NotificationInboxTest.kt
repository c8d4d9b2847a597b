package notifications

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.performClick
import app.remote2.AppSession
import launch.idleUntil
import launch.loggedIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import startup.currentRoute
import work.space.superapp.presentation.routes.HomeGraph

/** Logged in from the start, the dashboard's bell counts the unread notifications; it opens the inbox, which lists them, after which none is unread and the bell has no badge. */
@RunWith(RobolectricTestRunner::class)
class NotificationInboxTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun inboxListsTheNotificationsAndClearsTheBadge() = rule.loggedIn("03001234565") { stub ->
        // The account's welcome and bill notifications are both unread.
        rule.idleUntil { rule.onAllNodesWithTag("notificationCount", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("notificationCount", useUnmergedTree = true).assertTextEquals("2")
        rule.onNodeWithTag("notificationBell").performClick()
        rule.idleUntil { currentRoute() == HomeGraph.NotificationScreenRoute.route.getRouteForCompose() }
        rule.idleUntil { rule.onAllNodesWithText("Welcome").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Your bill").assertExists()
        val unread = stub.call("3scale_notification/notification/notificationCount", "{}", """{"token":"${AppSession.token}"}""")["data"] as Map<*, *>
        assertEquals("0", unread["notificationCount"])
        // The session's full-screen overlay comes once the dashboard has loaded; closed first, so back leaves the inbox.
        rule.idleUntil { rule.onAllNodesWithText("Special offer").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("close").performClick()
        rule.idleUntil { rule.onAllNodesWithText("Special offer").fetchSemanticsNodes().isEmpty() }
        // Back on the dashboard, the title bar's bell has no badge any more.
        androidx.test.espresso.Espresso.pressBack()
        rule.idleUntil { rule.onAllNodesWithTag("notificationBell").fetchSemanticsNodes().isNotEmpty() }
        rule.idleUntil { rule.onAllNodesWithTag("notificationCount", useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }
    }
}
