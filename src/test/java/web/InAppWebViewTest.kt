package web

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.screens3.InAppWebViewScreen
import launch.idleUntil
import launch.loggedIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import startup.currentRoute

/**
 * The in-app web view (route in_app_web_view_screen): logged in, the help screen's Help button shows the
 * contact options; live chat stores the web-chat page on the account manager and opens the web view titled with
 * its label, which loads that page for the logged-in number.
 */
@RunWith(RobolectricTestRunner::class)
class InAppWebViewTest {
    @get:Rule val rule = createEmptyComposeRule()

    private fun webView(view: View): WebView? = view as? WebView ?: (view as? ViewGroup)?.let { group ->
        (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) }
    }

    @Test
    fun liveChatOpensItsPageInTheWebView() = rule.loggedIn("03001234595", "https://deeplinks.example/help") {
        rule.idleUntil { rule.onAllNodesWithText("FAQs").fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasContentDescription("Help").and(hasClickAction())).performSemanticsAction(SemanticsActions.OnClick)
        // The contact card's live chat row (the help list's own "Live chat" entry comes first).
        rule.idleUntil { rule.onAllNodesWithText("Live chat").fetchSemanticsNodes().size > 1 }
        rule.onAllNodesWithText("Live chat").onLast().performSemanticsAction(SemanticsActions.OnClick)
        rule.idleUntil { currentRoute() == InAppWebViewScreen.instance.route.route }
        rule.onNodeWithText("Live chat").assertExists()
        val activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single()
        // The help list's chat entry (helpforchat) configures the page, with the number filled in.
        assertEquals("https://webchat.example/webchat/?msisdn=923001234595", shadowOf(webView(activity.window.decorView)!!).lastLoadedUrl)
    }
}
