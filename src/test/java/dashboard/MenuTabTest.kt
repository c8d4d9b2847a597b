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
import app.bottomnav.HelpDestination
import app.bottomnav.MenuDestination
import app.home.HomeViewModel
import app.navhost.NavHostState
import app.screens3.Help
import app.screens3.MenuScreen
import app.screens3.Settings2
import launch.idleUntil
import launch.loggedIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The Menu tab, logged in from the start: it opens the services menu (route menu) with the backend's menu entries,
 * and the menu's settings row opens settings.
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

    /** The shown bar item views named [name] (the tabs' bar is a view; its selected item is hidden under the circle). */
    private fun tab(name: String) = ArrayList<View>().also { activity().window.decorView.findViewsWithText(it, name, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.filter { it.isShown }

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

    /** The menu's own bottom bar is the tabs' bar: it keeps the menu open (no reopening) and its Help tab opens help. */
    @Test
    fun menusBottomBarKeepsTheMenuAndItsHelpTabOpensHelp() {
        rule.loggedIn("03001234597") {
            rule.idleUntil { rule.onAllNodesWithTag("dashboard").fetchSemanticsNodes().isNotEmpty() }
            val tabs = get<HomeViewModel>(HomeViewModel::class.java).menuFlowRef.value
            fun name(destination: Any) = tabs.first { it.bottomItem == destination }.displayName
            rule.idleUntil { tab(name(MenuDestination.menu)).isNotEmpty() }
            tab(name(MenuDestination.menu)).first().performClick()
            rule.idleUntil { route() == MenuScreen.instance.route.route && tab(name(HelpDestination.help)).isNotEmpty() }
            // The bar built in the menu's destination selects and taps the Menu tab: the menu is not opened again.
            var opened = 0
            get<NavHostState>(NavHostState::class.java).hostState.value!!.addOnDestinationChangedListener { _, _, _ -> opened++ }
            var ticks = 0
            rule.idleUntil { ++ticks == 15 }
            assertEquals(1, opened)
            tab(name(HelpDestination.help)).first().performClick()
            rule.idleUntil { route() == Help.instance.route.route && rule.onAllNodesWithText("FAQs").fetchSemanticsNodes().isNotEmpty() }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
    }
}
