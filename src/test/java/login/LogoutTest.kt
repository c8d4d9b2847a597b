package login

import android.content.Context
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.navhost.NavHostState
import app.remote2.AppSession
import app.remote2.PreferenceStore
import app.screens3.DeepLinkRouter
import app.screens3.LoginOTPScreen
import app.screens3.LoginRegularScreen
import app.screens3.Settings2
import com.telmetec.backendstub.Server
import java.time.Duration
import launch.FakeAndroidKeyStore
import launch.logInWithOtp
import org.junit.After
import org.junit.Assert.assertEquals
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
 * Log-out from the settings screen, in the start class (whose log-in screen needs its FragmentActivity host): a
 * logged-in user opens settings by its deep link and taps the log-out row; the log-out request (endpoint.logout) ends the
 * backend's session, the app's session ends (the user becomes a guest, notifications go off) and the regular log-in
 * screen opens, where the number gets an OTP again.
 */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {
    @get:Rule val rule = createEmptyComposeRule()
    private lateinit var stub: Server
    // AppSession is process-wide: put back what this test changed
    private val saved = Triple(AppSession.isGuest, AppSession.primaryMsisdn, AppSession.token)

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        System.setProperty("backend.secret", "test-secret")
        System.setProperty("backend.userKey", "test-user-key")
        System.setProperty("places.apiKey", "local")
        System.setProperty("endpoint.logout", "3scale_onboarding/onboarding/logout")
        stub = Server.start(0).trustedByThisJvm()
        System.setProperty("backend.baseUrl", stub.url())
        Settings.Secure.putString(ApplicationProvider.getApplicationContext<Context>().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // The log-in screen's logo: its image request resumes on the main thread, as on a device (see launch.loggedIn).
        coil3.SingletonImageLoader.setUnsafe(coil3.ImageLoader.Builder(ApplicationProvider.getApplicationContext<Context>()).interceptorCoroutineContext(kotlinx.coroutines.Dispatchers.Main.immediate).build())
    }

    @After
    fun stop() {
        coil3.SingletonImageLoader.reset()
        stub.stop()
        stopKoin()
        System.clearProperty("endpoint.logout")
        AppSession.isGuest = saved.first; AppSession.primaryMsisdn = saved.second; AppSession.token = saved.third
    }

    private fun route() = get<NavHostState>(NavHostState::class.java).hostState.value?.currentDestination?.route

    private fun idleUntil(check: () -> Boolean) =
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); check() }

    @Test
    fun logoutRowEndsTheSessionAndOpensTheLogInScreen() {
        val store = get<PreferenceStore>(PreferenceStore::class.java)
        store.putLocalString("isNewUser", "false")
        ActivityScenario.launch(UserActivity::class.java).use {
            idleUntil { route() == LoginRegularScreen.instance.route.route }
            logInWithOtp("03001234567")
            AppSession.isGuest = "false"
            val token = AppSession.token
            assertEquals(true, stub.store().hasSession(token))
            store.putLocalString("notificationStatus", "true")
            rule.runOnUiThread { DeepLinkRouter.navigate("settings") }
            idleUntil { route() == Settings2.instance.route.route && rule.onAllNodes(hasScrollToNodeAction()).fetchSemanticsNodes().isNotEmpty() }
            rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasTestTag("COMMON_SCREEN_lbl_logout"))
            rule.onNodeWithTag("COMMON_SCREEN_lbl_logout").performClick()
            idleUntil { route() == LoginRegularScreen.instance.route.route }
            assertEquals("true", AppSession.isGuest)
            assertEquals(false, stub.store().hasSession(token))
            assertEquals("", AppSession.primaryMsisdn)
            idleUntil { store.getLocalString("notificationStatus", "") == "false" }
            // The log-in screen it returns to works: its continue asks for an OTP and opens the OTP screen.
            rule.onNode(hasSetTextAction()).performTextReplacement("03001234567")
            rule.onNodeWithContentDescription("COMMON_SCREEN_btn_continue").performClick()
            idleUntil { route() == LoginOTPScreen.instance.route.route }
        }
    }
}
