package login

import android.content.Context
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.forms.errorDialogVisible
import app.forms.errorMessage
import app.language.LocalizedLabels
import app.navhost.NavHostState
import app.remote2.PreferenceStore
import app.screens3.DashboardScreen
import app.screens3.LoginOTPScreen
import app.screens3.LoginRegularScreen
import com.telmetec.backendstub.Server
import java.time.Duration
import launch.FakeAndroidKeyStore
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
 * A logged-out returning user (known to the app, not logged in): the start class's splash opens the regular log-in
 * screen, whose continue row sends the number typed for an OTP; a number too short is refused there, the right one
 * gets the OTP screen and the backend's OTP logs the user in to the dashboard.
 */
@RunWith(RobolectricTestRunner::class)
class ReturningUserLoginTest {
    @get:Rule val rule = createEmptyComposeRule()
    private lateinit var stub: Server

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        System.setProperty("backend.secret", "test-secret")
        System.setProperty("backend.userKey", "test-user-key")
        System.setProperty("places.apiKey", "local")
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
    }

    private fun route() = get<NavHostState>(NavHostState::class.java).hostState.value?.currentDestination?.route

    private fun idleUntil(check: () -> Boolean) =
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); check() }

    @Test
    fun returningUserLogsInWithAnOtp() {
        val store = get<PreferenceStore>(PreferenceStore::class.java)
        store.putLocalString("isNewUser", "false")
        store.putLocalString("isUserLoggedIn", "false")
        ActivityScenario.launch(UserActivity::class.java).use {
            idleUntil { route() == LoginRegularScreen.instance.route.route }
            val field = rule.onNode(hasSetTextAction())
            field.performTextReplacement("0300")
            rule.onNodeWithContentDescription("COMMON_SCREEN_btn_continue").performClick()
            idleUntil { errorDialogVisible.value }
            assertEquals(get<LocalizedLabels>(LocalizedLabels::class.java).getLabel("COMMON_SCREEN_lbl_enter_valid_number"), errorMessage.value)
            assertEquals(LoginRegularScreen.instance.route.route, route())
            errorDialogVisible.value = false

            field.performTextReplacement("")
            field.performTextInput("03001234567")
            rule.onNodeWithContentDescription("COMMON_SCREEN_btn_continue").performClick()
            idleUntil { route() == LoginOTPScreen.instance.route.route }
            rule.onNodeWithTag("otpInput").performTextInput(Server.lastOtp("03001234567"))
            rule.onNodeWithTag("VERIFY_OTP_SCREEN_btn_verify").performClick()
            idleUntil { route() == DashboardScreen.instance.route.route }
            idleUntil { store.getLocalString("isUserLoggedIn", "false") == "true" }
            assertEquals("03001234567", store.getLocalString("lastLoginNumber", ""))
        }
    }
}
