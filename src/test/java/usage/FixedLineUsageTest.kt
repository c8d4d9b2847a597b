package usage

import android.content.Context
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.navhost.NavHostState
import app.remote2.AppSession
import app.screens3.DashboardScreen
import app.screens3.LoginOTPScreen
import com.telmetec.backendstub.Server
import java.time.Duration
import launch.FakeAndroidKeyStore
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import work.space.superapp.presentation.activities.UserActivity

/** Fixed-line usage: a fixed-line account logged in from the start shows its bill and its usage tabs (get/ptcl) on the dashboard. */
@RunWith(RobolectricTestRunner::class)
class FixedLineUsageTest {
    @get:Rule val rule = createEmptyComposeRule()
    private lateinit var stub: Server
    private val account = "0512345678"
    private val saved = Triple(AppSession.isGuest, AppSession.primaryMsisdn, AppSession.token)

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        System.setProperty("backend.secret", "test-secret")
        System.setProperty("backend.userKey", "test-user-key")
        System.setProperty("places.apiKey", "local")
        stub = Server.start(0).trustedByThisJvm()
        System.setProperty("backend.baseUrl", stub.url())
        Settings.Secure.putString(ApplicationProvider.getApplicationContext<Context>().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
    }

    @After
    fun stop() {
        stub.stop()
        stopKoin()
        AppSession.isGuest = saved.first; AppSession.primaryMsisdn = saved.second; AppSession.token = saved.third
    }

    private fun route() = get<NavHostState>(NavHostState::class.java).hostState.value?.currentDestination?.route

    private fun idleUntil(check: () -> Boolean) =
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); check() }

    @Test
    fun fixedLineDashboardShowsItsBillAndUsageTabs() {
        ActivityScenario.launch(UserActivity::class.java).use {
            idleUntil { rule.onAllNodesWithTag("loginIdField").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithTag("loginIdField").performTextInput(account)
            rule.onNodeWithTag("loginContinue").performClick()
            idleUntil { route() == LoginOTPScreen.instance.route.route }
            rule.onNodeWithTag("otpInput").performTextInput(Server.lastOtp(account))
            rule.onNodeWithTag("VERIFY_OTP_SCREEN_btn_verify").performClick()
            idleUntil { route() == DashboardScreen.instance.route.route }
            // The backend's answer for this account: its bill, and the first tab's first usage.
            val token = AppSession.token
            val usage = stub.call("3scale_dashboard/dashboard/get/ptcl", "{}", """{"token":"$token"}""")["data"] as Map<*, *>
            val bill = (usage["balanceDetails"] as Map<*, *>)["balance"]
            val internet = ((usage["usageTabs"] as List<*>).first() as Map<*, *>)["cumulativeUsage"] as List<*>
            val remaining = (internet.first() as Map<*, *>)["remaining"] as String
            idleUntil { rule.onAllNodesWithTag("fixedLineTab").fetchSemanticsNodes().isNotEmpty() }
            idleUntil { rule.onAllNodesWithText(remaining, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
            idleUntil { rule.onAllNodesWithText("Rs $bill", substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
