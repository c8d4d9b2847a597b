package dashboard

import android.os.Looper
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import app.navhost.NavHostState
import app.remote2.AppSession
import app.remote2.PreferenceStore
import app.screens3.DashboardScreen
import com.telmetec.backendstub.Server
import launch.FakeAndroidKeyStore
import launch.StopKoinAfter
import launch.logInWithOtp
import navgraph.NavGraphContent
import org.junit.After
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
import java.time.Duration

/** A prepaid number's low balance on the dashboard has the refresh button; after a recharge elsewhere it fetches the new balance. */
@RunWith(RobolectricTestRunner::class)
class BalanceRefreshTest {
    @get:Rule val rule = createComposeRule()
    @get:Rule(order = -2) val koinStop = StopKoinAfter()
    private lateinit var stub: Server
    private val msisdn = "03001234568"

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
    }

    @After
    fun stop() {
        stub.stop()
    }

    @Test
    fun refreshShowsTheBalanceAfterARecharge() {
        // The first commit's balance card offers the refresh on a low balance (under the number's u_advance limit).
        stub.store().spendTo(msisdn, 20.0)
        // Log in, keeping the session as the log-in does (its network, subscriber type and the logged-in flag).
        val customer = logInWithOtp(msisdn)
        AppSession.network = customer.network.orEmpty()
        AppSession.subscriberType = customer.subscriberType.orEmpty()
        get<PreferenceStore>(PreferenceStore::class.java).putLocalString("isUserLoggedIn", "true")
        val holder = get<NavHostState>(NavHostState::class.java)
        rule.setContent {
            holder.Content()
            holder.hostState.collectAsState().value?.let {
                NavHost(it, DashboardScreen.instance.route.route, route = RootRoute.destination.route) { NavGraphContent(8)(this) }
            }
        }
        fun idleUntil(check: () -> Boolean) = rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); check() }
        fun balance() = stub.call("3scale_dashboard/dashboard/get/bridavex", "{}", """{"token":"${customer.token}"}""")
            .let { (((it["data"] as Map<*, *>)["balanceDetails"]) as Map<*, *>)["balance"] }
        val before = balance()
        idleUntil { rule.onAllNodesWithTag("balance").fetchSemanticsNodes().any { n -> n.config.toString().contains("Rs $before") } }

        // A scratch card recharged from elsewhere; the dashboard shows it only once refreshed.
        stub.call("3scale_payment/payment/voucher/recharge", """{"scratchCardNumber":"123456789012","subscriberMsisdn":"$msisdn"}""", """{"token":"${customer.token}"}""")
        val after = balance()
        // The tag is on the button's icon, inside the balance row's merged node.
        rule.onNodeWithTag("balanceRefresh", useUnmergedTree = true).performClick()
        idleUntil { rule.onAllNodesWithTag("balance").fetchSemanticsNodes().any { n -> n.config.toString().contains("Rs $after") } }
        rule.onNodeWithTag("balance").assert(hasText("Rs $after"))
    }
}
