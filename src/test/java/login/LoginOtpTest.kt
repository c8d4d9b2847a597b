package login

import android.os.Looper
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.di.LoginModule
import app.forms.snackbarText
import app.navhost.NavHostState
import app.remote2.PreferenceStore
import app.screens3.DashboardScreen
import app.screens3.LoginFirstScreen
import app.screens3.LoginOTPScreen
import com.telmetec.backendstub.Server
import launch.FakeAndroidKeyStore
import launch.StopKoinAfter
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
import work.space.superapp.domain.models.base.RequestHeadersModel

/**
 * Log-in through the app's screens against the backend replacement: the number typed on the first
 * log-in screen gets an OTP, a wrong OTP is refused with the backend's message shown by the app,
 * and the right one logs the user in and moves on to the dashboard.
 */
@RunWith(RobolectricTestRunner::class)
class LoginOtpTest {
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
    fun numberGetsAnOtpThatLogsIn() {
        val holder = get<NavHostState>(NavHostState::class.java)
        rule.setContent {
            holder.Content()
            holder.hostState.collectAsState().value?.let {
                NavHost(it, LoginFirstScreen.instance.route.route, route = RootRoute.destination.route) {
                    NavGraphContent(8)(this)
                    // The dashboard is another area's screen; a plain destination stands for it here.
                    composable(DashboardScreen.instance.route.route) { Text("dashboard") }
                }
            }
        }
        fun route() = holder.hostState.value?.currentDestination?.route
        // The request classes hand their answers to the main thread; the test thread runs its queue while waiting.
        fun waitFor(condition: () -> Boolean) = rule.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }
        rule.onNodeWithTag("loginIdField").performTextInput("03001234567")
        rule.onNodeWithTag("loginContinue").performClick()
        waitFor { route() == LoginOTPScreen.instance.route.route }

        val otp = Server.lastOtp("03001234567")
        rule.onNodeWithTag("otpInput").performTextInput(if (otp == "123456") "654321" else "123456")
        rule.onNodeWithTag("VERIFY_OTP_SCREEN_btn_verify").performClick()
        waitFor { snackbarText.value.startsWith("Invalid OTP") }
        assertEquals(LoginOTPScreen.instance.route.route, route())

        rule.onNodeWithTag("otpInput").performTextInput(otp)
        rule.onNodeWithTag("VERIFY_OTP_SCREEN_btn_verify").performClick()
        waitFor { route() == DashboardScreen.instance.route.route }
        val store = get<PreferenceStore>(PreferenceStore::class.java)
        waitFor { store.getLocalString("isUserLoggedIn", "false") == "true" }
        assertEquals("03001234567", store.getLocalString("lastLoginNumber", ""))
    }
}
