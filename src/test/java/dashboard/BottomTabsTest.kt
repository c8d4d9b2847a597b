package dashboard

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.navigation.compose.NavHost
import app.home.HomeViewModel
import app.navhost.NavHostState
import app.screens3.DashboardScreen
import app.screens3.Help
import com.telmetec.backendstub.Server
import java.time.Duration
import kotlinx.coroutines.flow.toList
import launch.FakeAndroidKeyStore
import launch.StopKoinAfter
import launch.logInWithOtp
import navgraph.NavGraphContent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import routes.RootRoute
import work.space.superapp.data.common.module.network
import work.space.superapp.domain.models.base.RequestHeadersModel

/**
 * The dashboard route after log-in shows the bottom tabs: the menu entries the backend marks as tabs (showingOption
 * "7"), with the backend's names and icons.
 */
@RunWith(RobolectricTestRunner::class)
@Suppress("UNCHECKED_CAST")
class BottomTabsTest {
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()
    @get:Rule(order = -2) val koinStop = StopKoinAfter()
    private lateinit var stub: Server
    private val msisdn = "03001234581"

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        System.setProperty("backend.secret", "test-secret")
        System.setProperty("backend.userKey", "test-user-key")
        stub = Server.start(0).trustedByThisJvm()
        System.setProperty("backend.baseUrl", stub.url())
        loadKoinModules(listOf(network, module {
            single { RequestHeadersModel("11.0.39", "Android", "-", "", "false", "1", "", "", "", "", "", "", "", "") }
        }))
        logInWithOtp(msisdn)
    }

    @After
    fun stop() {
        stub.stop()
    }

    private fun route() = get<NavHostState>(NavHostState::class.java).hostState.value?.currentDestination?.route

    // The names of the shown views; the selected tab's item is kept INVISIBLE under the circle, so the tree is walked whole.
    private fun viewNames(): List<String> =
        generateSequence(listOf<View>(rule.activity.window.decorView)) { views ->
            views.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map(v::getChildAt) else emptyList() }.takeIf { it.isNotEmpty() }
        }.flatten().mapNotNull { it.contentDescription?.toString() }.toList()

    private fun idleUntil(check: () -> Boolean) =
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); check() }

    @Test
    fun dashboardShowsTheBackendsTabs() {
        val tabs = showDashboard()
        val home = get<HomeViewModel>(HomeViewModel::class.java)
        assertEquals(tabs.map { it["tileName"] }.toSet(), home.menuFlowRef.value.map { it.displayName }.toSet())
        assertEquals(tabs.map { it["tileIcon"] }.toSet(), home.menuFlowRef.value.map { it.webLink }.toSet())
        idleUntil { viewNames().containsAll(tabs.map { it["tileName"] }) }
        assertEquals(DashboardScreen.instance.route.route, route())
    }

    /** Tapping the Help tab opens the help route, whose screen lists the help entries. */
    @Test
    fun tappingHelpOpensTheHelpScreen() {
        val help = showDashboard().first { it["identifier"] == "help" }["tileName"]
        idleUntil { viewNames().contains(help) }
        val tab = ArrayList<View>().also { rule.activity.window.decorView.findViewsWithText(it, help as String, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.first()
        tab.performClick()
        idleUntil { route() == Help.instance.route.route && rule.onAllNodesWithText("FAQs").fetchSemanticsNodes().isNotEmpty() }
        // The bar's selection sync and indicator animation (started after the tap's navigation) end before the test does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /** Hosts the dashboard route, once the log-in's menu is loaded; returns the backend's tab entries in order. */
    private fun showDashboard(): List<Map<String, Any?>> {
        val menu = (stub.call("3scale_widgets/widgets/getWidgetMenu", "{}", """{"primaryMsisdn":"$msisdn"}""")["data"] as Map<String, Any?>)["list"] as List<Map<String, Any?>>
        val tabs = menu.filter { it["showingOption"] == "7" }.sortedBy { (it["sortOrder"] as String).toInt() }
        // The menu as the log-in loads it (the home view model's session refresh).
        val home = get<HomeViewModel>(HomeViewModel::class.java)
        home.refreshListener()
        val end = System.currentTimeMillis() + 20_000
        while (home.menuFlowRef.value.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(50)
        val holder = get<NavHostState>(NavHostState::class.java)
        rule.setContent {
            holder.Content()
            holder.hostState.collectAsState().value?.let {
                NavHost(it, DashboardScreen.instance.route.route, route = RootRoute.destination.route) { NavGraphContent(8)(this) }
            }
        }
        return tabs
    }
}
