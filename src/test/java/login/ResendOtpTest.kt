package login

import android.os.Looper
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.di.LoginModule
import app.navhost.NavHostState
import app.screens3.DashboardScreen
import app.screens3.LoginFirstScreen
import app.screens3.LoginOTPScreen
import com.telmetec.backendstub.Server
import java.time.Duration
import launch.FakeAndroidKeyStore
import launch.StopKoinAfter
import navgraph.NavGraphContent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
import work.space.superapp.domain.models.base.RequestHeadersModel

/**
 * The log-in OTP screen's resend: once the countdown has run out, the resend link asks the backend for a new OTP
 * ("login_resend"), the countdown starts over and the new OTP logs the user in.
 */
@RunWith(RobolectricTestRunner::class)
class ResendOtpTest {
    @get:Rule val rule = createComposeRule()
    @get:Rule(order = -2) val koinStop = StopKoinAfter()
    private lateinit var stub: Server

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        System.setProperty("backend.secret", "test-secret")
        System.setProperty("backend.userKey", "test-user-key")
        stub = Server.start(0).trustedByThisJvm()
        System.setProperty("backend.baseUrl", stub.url())
        loadKoinModules(listOf(LoginModule.module, module {
            single { RequestHeadersModel("11.0.39", "Android", "-", "", "false", "1", "", "", "", "", "", "", "", "") }
        }))
    }

    @After
    fun stop() {
        stub.stop()
    }

    @Test
    fun resendAfterTheCountdownSendsANewOtp() {
        val holder = get<NavHostState>(NavHostState::class.java)
        rule.setContent {
            holder.Content()
            holder.hostState.collectAsState().value?.let {
                NavHost(it, LoginFirstScreen.instance.route.route, route = RootRoute.destination.route) {
                    NavGraphContent(8)(this)
                    composable(DashboardScreen.instance.route.route) { Text("dashboard") }
                }
            }
        }
        fun route() = holder.hostState.value?.currentDestination?.route
        fun waitFor(condition: () -> Boolean) = rule.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }
        fun resendShown() = rule.onAllNodesWithTag("VERIFY_OTP_SCREEN_btn_resend_code").fetchSemanticsNodes().isNotEmpty()
        rule.onNodeWithTag("loginIdField").performTextInput("03001234567")
        rule.onNodeWithTag("loginContinue").performClick()
        waitFor { route() == LoginOTPScreen.instance.route.route }
        val first = Server.lastOtp("03001234567")
        // No resend while the countdown runs; it shows once the backend's countdownTimeSec (60 s) has passed.
        assertEquals(false, resendShown())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        waitFor { resendShown() }

        rule.onNodeWithTag("VERIFY_OTP_SCREEN_btn_resend_code").performClick()
        waitFor { Server.lastOtp("03001234567") != first && !resendShown() }
        val second = Server.lastOtp("03001234567")
        assertNotEquals(first, second)

        rule.onNodeWithTag("otpInput").performTextInput(second)
        rule.onNodeWithTag("VERIFY_OTP_SCREEN_btn_verify").performClick()
        waitFor { route() == DashboardScreen.instance.route.route }
    }
}
