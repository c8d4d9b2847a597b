package login

import android.content.Context
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.forms.errorMessage
import app.forms.snackbarText
import app.navhost.NavHostState
import app.remote2.AppSession
import app.remote2.PreferenceStore
import app.screens3.DashboardScreen
import app.screens3.LoginRegularScreen
import com.telmetec.backendstub.Server
import java.time.Duration
import launch.FakeAndroidKeyStore
import launch.logInWithOtp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import work.space.superapp.presentation.activities.UserActivity

/**
 * From the start class: a returning user with biometric log-in on (the settings switch's isBioEnable) and the
 * device's strong biometrics available taps the biometric button of the regular log-in screen; once the prompt
 * (Robolectric's) accepts, the last session's token and number log in (endpoint.biometricLogin) and the dashboard opens
 * with the new session the backend handed out.
 */
@RunWith(RobolectricTestRunner::class)
class BiometricLoginTest {
    @get:Rule val rule = createEmptyComposeRule()
    private lateinit var stub: Server
    private val saved = Triple(AppSession.isGuest, AppSession.primaryMsisdn, AppSession.token)

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        System.setProperty("backend.secret", "test-secret")
        System.setProperty("backend.userKey", "test-user-key")
        System.setProperty("places.apiKey", "local")
        System.setProperty("endpoint.biometricLogin", "3scale_onboarding/onboarding/login/biometricLogin")
        stub = Server.start(0).trustedByThisJvm()
        System.setProperty("backend.baseUrl", stub.url())
        val context = ApplicationProvider.getApplicationContext<Context>()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).apply {
            setCanAuthenticate(true)
            setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }
        // The log-in screen's logo: its image request resumes on the main thread, as on a device (see launch.loggedIn).
        coil3.SingletonImageLoader.setUnsafe(coil3.ImageLoader.Builder(ApplicationProvider.getApplicationContext<Context>()).interceptorCoroutineContext(kotlinx.coroutines.Dispatchers.Main.immediate).build())
    }

    @After
    fun stop() {
        coil3.SingletonImageLoader.reset()
        stub.stop()
        stopKoin()
        System.clearProperty("endpoint.biometricLogin")
        AppSession.isGuest = saved.first; AppSession.primaryMsisdn = saved.second; AppSession.token = saved.third
    }

    private fun route() = get<NavHostState>(NavHostState::class.java).hostState.value?.currentDestination?.route

    private fun idleUntil(check: () -> Boolean) =
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); check() }

    // The icon button beside continue: a button with neither text nor a description.
    private val biometricButton = SemanticsMatcher("the biometric log-in button") {
        it.config.getOrNull(SemanticsProperties.Role) == Role.Button && SemanticsProperties.Text !in it.config &&
            SemanticsProperties.EditableText !in it.config && SemanticsProperties.ContentDescription !in it.config
    }

    @Test
    fun biometricButtonLogsTheReturningUserIn() {
        // An earlier log-in of this number left its session token and number, and the user turned biometrics on.
        val earlier = logInWithOtp("03001234567")
        AppSession.token = saved.third; AppSession.primaryMsisdn = saved.second
        val store = get<PreferenceStore>(PreferenceStore::class.java)
        store.putLocalString("isNewUser", "false")
        store.putLocalString("lastToken", earlier.token.orEmpty())
        store.putLocalString("lastLoginNumber", "03001234567")
        store.putLocalString("isBioEnable", "true")
        ActivityScenario.launch(UserActivity::class.java).use {
            idleUntil { route() == LoginRegularScreen.instance.route.route && rule.onAllNodes(biometricButton).fetchSemanticsNodes().isNotEmpty() }
            rule.onNode(biometricButton).performSemanticsAction(SemanticsActions.OnClick)
            idleUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
            idleUntil { route() == DashboardScreen.instance.route.route }
            assertEquals("03001234567", AppSession.primaryMsisdn)
            assertEquals("false", AppSession.isGuest)
            assertNotEquals(earlier.token, AppSession.token)
            assertEquals(AppSession.token, store.getLocalString("lastToken", ""))
        }
    }

    @Test
    fun aTokenTheBackendDoesNotKnowIsRefused() {
        val store = get<PreferenceStore>(PreferenceStore::class.java)
        store.putLocalString("isNewUser", "false")
        store.putLocalString("lastToken", "a-token-from-another-device")
        store.putLocalString("lastLoginNumber", "03001234567")
        store.putLocalString("isBioEnable", "true")
        ActivityScenario.launch(UserActivity::class.java).use {
            idleUntil { route() == LoginRegularScreen.instance.route.route && rule.onAllNodes(biometricButton).fetchSemanticsNodes().isNotEmpty() }
            val before = AppSession.token
            rule.onNode(biometricButton).performSemanticsAction(SemanticsActions.OnClick)
            idleUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
            val refusal = "Please log in with your login ID and OTP."
            idleUntil { errorMessage.value == refusal || snackbarText.value == refusal }
            assertEquals(LoginRegularScreen.instance.route.route, route())
            assertEquals(before, AppSession.token)
            assertEquals("a-token-from-another-device", store.getLocalString("lastToken", ""))
        }
    }
}
