package startup

import android.content.Context
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.navhost.NavHostState
import app.remote2.AppSession
import app.remote2.Headers
import app.remote2.PreferenceStore
import com.telmetec.backendstub.Server
import java.time.Duration
import launch.FakeAndroidKeyStore
import org.junit.After
import org.junit.Before
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import work.space.superapp.presentation.activities.UserActivity

/**
 * The splash's session check of a logged-in user (the setting backend.validateSessionPath, served by the backend's
 * replacement from the sessions it handed out): the backend's replacement, the setting, and a logged-in start.
 * One test class each (SessionCheckTest, SessionCheckUnknownTest): Compose keeps its frame clock across tests of one JVM.
 */
abstract class SessionCheckBase {
    protected val path = "3scale_onboarding/onboarding/validateSession"
    private lateinit var backend: Server
    private val saved = listOf(AppSession.isGuest, AppSession.primaryMsisdn, AppSession.secondaryMsisdn, AppSession.token)

    @Before fun start() {
        FakeAndroidKeyStore.install()
        System.setProperty("backend.secret", "test-secret")
        System.setProperty("backend.validateSessionPath", path)
        System.setProperty("places.apiKey", "local")
        Settings.Secure.putString(ApplicationProvider.getApplicationContext<Context>().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        backend = Server.start(0).trustedByThisJvm()
        System.setProperty("backend.baseUrl", backend.url())
    }

    @After fun stop() {
        backend.stop()
        stopKoin()
        System.clearProperty("backend.validateSessionPath")
        AppSession.isGuest = saved[0]; AppSession.primaryMsisdn = saved[1]; AppSession.secondaryMsisdn = saved[2]; AppSession.token = saved[3]
    }

    /** What the app keeps of a logged-in user (as the log-in and the last pause store it), then the start class. */
    protected fun startLoggedIn(msisdn: String, token: String) {
        val prefs = get<PreferenceStore>(PreferenceStore::class.java)
        prefs.putLocalString("isUserLoggedIn", "true")
        prefs.putLocalString("isNewUser", "false")
        prefs.putLocalString("notificationStatus", "true")
        val headers = Headers("Bridavex", "", "1", "false", msisdn, msisdn, "prepaid", token, token.take(16), "", "")
        prefs.putLocalString("applicationHeaders", AppSession.jsonLazy.value.encodeToString(Headers.serializer(), headers))
        Robolectric.buildActivity(UserActivity::class.java).setup()
    }

    protected fun settle(millis: Long = 20_000, until: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    protected fun route() = get<NavHostState>(NavHostState::class.java).hostState.value?.currentDestination?.route

    protected fun answer() = get<ApiHelper>(ApiHelper::class.java).getCachedResponse(path, "", ScreenMode.NORMAL)
}
