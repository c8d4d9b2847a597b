package dashboard

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.bottomnav.MenuDestination
import app.home.HomeViewModel
import app.navhost.NavHostState
import app.screens3.MenuScreen
import app.screens3.Settings2
import launch.idleUntil
import launch.loggedIn
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The Menu tab (C5), logged in from the start: it opens the services menu (route menu) with the backend's menu entries,
 * and the menu's settings row opens settings (J1).
 */
@RunWith(RobolectricTestRunner::class)
class MenuTabTest {
    @get:Rule val rule = createEmptyComposeRule()

    private fun activity(): Activity {
        var resumed: Activity? = null
        InstrumentationRegistry.getInstrumentation().runOnMainSync {
            resumed = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).first()
        }
        return resumed!!
    }

    private fun route() = get<NavHostState>(NavHostState::class.java).hostState.value?.currentDestination?.route

    @Test
    fun menuTabShowsTheMenuAndItsSettingsRowOpensSettings() {
        rule.loggedIn("03001234583") {
            rule.idleUntil { rule.onAllNodesWithTag("dashboard").fetchSemanticsNodes().isNotEmpty() }
            val name = get<HomeViewModel>(HomeViewModel::class.java).menuFlowRef.value.first { it.bottomItem == MenuDestination.menu }.displayName
            fun tab() = ArrayList<View>().also { activity().window.decorView.findViewsWithText(it, name, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
            rule.idleUntil { tab().isNotEmpty() }
            tab().first().performClick()
            rule.idleUntil { route() == MenuScreen.instance.route.route && rule.onAllNodesWithTag("settings").fetchSemanticsNodes().isNotEmpty() }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            rule.onNodeWithTag("settings").performClick()
            rule.idleUntil { route() == Settings2.instance.route.route && rule.onAllNodesWithText("App language", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
