package login

import android.content.Context
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.language.LocalizedLabels
import app.navhost.NavHostState
import app.remote2.AppSession
import app.screens3.DashboardScreen
import com.telmetec.backendstub.Server
import java.time.Duration
import launch.FakeAndroidKeyStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import work.space.superapp.presentation.activities.UserActivity

/**
 * From the start class: on a first start, "Continue as guest" on the first log-in screen sends the guest log-in
 * (setting backend.guestLoginPath) and opens the dashboard with the guest session the backend handed out.
 */
@RunWith(RobolectricTestRunner::class)
class GuestLoginRequestTest {
    @get:Rule val rule = createEmptyComposeRule()
    private lateinit var stub: Server
    private val saved = Pair(AppSession.isGuest, AppSession.token)

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        System.setProperty("backend.secret", "test-secret")
        System.setProperty("backend.userKey", "test-user-key")
        System.setProperty("places.apiKey", "local")
        System.setProperty("backend.guestLoginPath", "3scale_onboarding/onboarding/login/guestLogin")
        stub = Server.start(0).trustedByThisJvm()
        System.setProperty("backend.baseUrl", stub.url())
        Settings.Secure.putString(ApplicationProvider.getApplicationContext<Context>().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
    }

    @After
    fun stop() {
        stub.stop()
        stopKoin()
        System.clearProperty("backend.guestLoginPath")
        AppSession.isGuest = saved.first; AppSession.token = saved.second
    }

    private fun route() = get<NavHostState>(NavHostState::class.java).hostState.value?.currentDestination?.route

    private fun idleUntil(check: () -> Boolean) =
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); check() }

    @Test
    fun guestButtonSendsTheGuestLogInAndOpensTheDashboard() {
        ActivityScenario.launch(UserActivity::class.java).use {
            val label = get<LocalizedLabels>(LocalizedLabels::class.java).getLabel("FIRST_LOGIN_SCREEN_btn_continue_as_guest")
            idleUntil { rule.onAllNodesWithText(label).fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText(label).performSemanticsAction(SemanticsActions.OnClick)
            idleUntil { route() == DashboardScreen.instance.route.route }
            assertEquals("true", AppSession.isGuest)
            assertTrue(stub.store().isGuestSession(AppSession.token))
        }
    }
}
