package login

import android.app.Application
import android.os.Looper
import androidx.compose.material3.Text
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.test.core.app.ApplicationProvider
import app.account.AccountManager
import app.biometric3.ApiHelper
import app.di.LoginModule
import app.language.LocalizedLabels
import app.login2.SplashConfig
import app.navhost.NavHostState
import app.remote2.AppSession
import app.remote2.PreferenceStore
import app.screens3.DashboardScreen
import app.screens3.LoginFirstScreen
import app.search.StartupController
import com.telmetec.backendstub.Server
import io.ktor.client.HttpClient
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import launch.FakeAndroidKeyStore
import launch.StopKoinAfter
import navgraph.NavGraphContent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import routes.RootRoute
import work.space.superapp.domain.models.base.RequestHeadersModel

/**
 * Guest mode: "Continue as guest" on the first log-in screen (a button without a test tag, found by the label it shows) moves
 * on to the dashboard with the session marked as a guest's.
 */
@RunWith(RobolectricTestRunner::class)
class GuestLoginTest {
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
        AppSession.isGuest = "false"
    }

    @Test
    fun guestButtonMovesOnToTheDashboard() {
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
        // The button lies below the test window, so its click action is run rather than a touch.
        val label = get<LocalizedLabels>(LocalizedLabels::class.java).getLabel("FIRST_LOGIN_SCREEN_btn_continue_as_guest")
        rule.onNodeWithText(label).performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idle(); route() == DashboardScreen.instance.route.route }
        assertEquals("true", AppSession.isGuest)
    }
}
