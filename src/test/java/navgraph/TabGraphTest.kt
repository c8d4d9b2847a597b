package navgraph

import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.bottomnav.HelpDestination
import app.bottomnav.PaymentsDestination
import app.bottomnav.ShopDestination
import app.home.HomeViewModel
import app.navhost.NavHostState
import app.screens3.DashboardScreen
import app.screens3.Help
import app.screens3.PaymentsScreen
import app.screens3.ShopScreen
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
 * The bottom tabs' routes as the first commit's tab graph (RewardLambdaDispatcher kind 5) registers them on the root
 * graph: logged in, the Payments, Shop and Help tabs each open their route (an unregistered one would leave the
 * dashboard shown), and the back key returns to the dashboard.
 */
@RunWith(RobolectricTestRunner::class)
class TabGraphTest {
    @get:Rule val rule = createEmptyComposeRule()

    private fun activity() = ArrayList<ComponentActivity>().also { list ->
        InstrumentationRegistry.getInstrumentation().runOnMainSync {
            list.add(ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).first() as ComponentActivity)
        }
    }.first()

    private fun route() = get<NavHostState>(NavHostState::class.java).hostState.value?.currentDestination?.route

    private fun tapTab(destination: Any) {
        val name = get<HomeViewModel>(HomeViewModel::class.java).menuFlowRef.value.first { it.bottomItem == destination }.displayName
        fun tab() = ArrayList<View>().also { activity().window.decorView.findViewsWithText(it, name, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
        rule.idleUntil { tab().any { it.isShown } }
        tab().first { it.isShown }.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    @Test
    fun tabsOpenTheRoutesOfTheFirstCommitsTabGraph() = rule.loggedIn("03001234582") {
        rule.idleUntil { rule.onAllNodesWithTag("dashboard").fetchSemanticsNodes().isNotEmpty() }
        listOf(PaymentsDestination.payments to PaymentsScreen.instance, ShopDestination.shop to ShopScreen.instance,
            HelpDestination.help to Help.instance).forEach { (tab, screen) ->
            tapTab(tab)
            rule.idleUntil { route() == screen.route.route }
            Thread.sleep(1100)
            InstrumentationRegistry.getInstrumentation().runOnMainSync { activity().onBackPressedDispatcher.onBackPressed() }
            rule.idleUntil { route() == DashboardScreen.instance.route.route }
        }
    }
}
