package dashboard

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.bottomnav.HomeDestination
import app.bottomnav.MenuDestination
import app.home.HomeViewModel
import app.navhost.NavHostState
import app.screens3.DashboardScreen
import app.screens3.Home
import app.screens3.MenuScreen
import launch.idleUntil
import launch.loggedIn
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The bottom tabs, logged in from the start: on the dashboard the Home tab is the selected one; once another tab is
 * picked (Menu: its screen, and the back key from it to the dashboard), the Home tab opens its route, whose screen is
 * the dashboard, and the back key returns to the first dashboard with the app still open.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    @get:Rule val rule = createEmptyComposeRule()

    private fun activity(): Activity {
        var resumed: Activity? = null
        InstrumentationRegistry.getInstrumentation().runOnMainSync {
            resumed = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).first()
        }
        return resumed!!
    }

    private fun route() = get<NavHostState>(NavHostState::class.java).hostState.value?.currentDestination?.route

    /** Taps the shown tab (a view of the curved bar) whose item leads to [destination]; once it is the selected one
     * (hidden under the bar's circle), the bar's indicator animation is let run out. */
    private fun tapTab(destination: Any) {
        val name = get<HomeViewModel>(HomeViewModel::class.java).menuFlowRef.value.first { it.bottomItem == destination }.displayName
        fun tab() = ArrayList<View>().also { activity().window.decorView.findViewsWithText(it, name, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
        rule.idleUntil { tab().isNotEmpty() }
        tab().first().performClick()
        rule.idleUntil { tab().isEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /** The back key, past the navigation's one-second pop lock: leaves the tab for the dashboard below it. */
    private fun back() {
        Thread.sleep(1100)
        InstrumentationRegistry.getInstrumentation().runOnMainSync { (activity() as ComponentActivity).onBackPressedDispatcher.onBackPressed() }
    }

    @Test
    fun homeTabReturnsToTheDashboard() {
        rule.loggedIn("03001234582") {
            rule.idleUntil { rule.onAllNodesWithTag("dashboard").fetchSemanticsNodes().isNotEmpty() }
            tapTab(MenuDestination.menu)
            rule.idleUntil { route() == MenuScreen.instance.route.route }
            back()
            rule.idleUntil { route() == DashboardScreen.instance.route.route }
            tapTab(HomeDestination.home)
            rule.idleUntil { route() == Home.instance.route.route && rule.onAllNodesWithTag("dashboard").fetchSemanticsNodes().isNotEmpty() }
            back()
            rule.idleUntil { route() == DashboardScreen.instance.route.route && rule.onAllNodesWithTag("dashboard").fetchSemanticsNodes().isNotEmpty() }
            assertFalse(activity().isFinishing)
        }
    }
}
