package startup

import android.content.Context
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.navhost.NavHostState
import app.remote2.AppSession
import app.remote2.Headers
import app.remote2.PreferenceStore
import app.screens3.DashboardScreen
import app.screens3.DeepLinkRouter
import com.telmetec.backendstub.Server
import java.time.Duration
import launch.FakeAndroidKeyStore
import launch.logInWithOtp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import work.space.superapp.presentation.activities.UserActivity

/**
 * Back to the dashboard after a long absence (UserActivity.onStart → DashboardRedirectRunnable): a logged-in user on
 * the settings screen who comes back within the timeout (60 s), or from another in-app screen, stays there, one away for
 * longer is on the dashboard.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardRedirectTest {
    private val saved = listOf(AppSession.isGuest, AppSession.primaryMsisdn, AppSession.secondaryMsisdn, AppSession.token)

    @After fun stop() {
        stopKoin()
        AppSession.isGuest = saved[0]; AppSession.primaryMsisdn = saved[1]; AppSession.secondaryMsisdn = saved[2]; AppSession.token = saved[3]
    }

    private fun settle(millis: Long = 20_000, until: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    private fun route() = get<NavHostState>(NavHostState::class.java).hostState.value?.currentDestination?.route

    @Test
    fun longAbsenceReturnsToTheDashboard() {
        FakeAndroidKeyStore.install()
        System.setProperty("backend.secret", "test-secret")
        System.setProperty("places.apiKey", "local")
        Settings.Secure.putString(ApplicationProvider.getApplicationContext<Context>().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val backend = Server.start(0).trustedByThisJvm()
        System.setProperty("backend.baseUrl", backend.url())
        try {
            val customer = logInWithOtp("03001234570")
            val prefs = get<PreferenceStore>(PreferenceStore::class.java)
            prefs.putLocalString("isUserLoggedIn", "true")
            prefs.putLocalString("isNewUser", "false")
            val headers = Headers("Bridavex", "", "1", "false", "03001234570", "03001234570", "prepaid", customer.token!!, customer.token!!.take(16), "", "")
            prefs.putLocalString("applicationHeaders", AppSession.jsonLazy.value.encodeToString(Headers.serializer(), headers))
            val controller = Robolectric.buildActivity(UserActivity::class.java).setup()
            val activity = controller.get()
            val dashboard = DashboardScreen.instance.route.route
            settle { route() == dashboard }
            DeepLinkRouter.navigate("settings")
            settle { route() != dashboard }
            val settings = route()

            // To another in-app screen and back, the app never in the background: the same screen.
            controller.pause().stop().restart().resume()
            settle(1_000) { false }
            assertEquals(settings, route())

            // Away for a short while: the same screen.
            controller.pause().stop()
            settle(1_000) { false }
            activity.pausedAt = System.currentTimeMillis() - 30_000
            controller.restart().resume()
            settle(1_000) { false }
            assertEquals(settings, route())

            // Away for longer than the timeout: the dashboard.
            controller.pause().stop()
            settle(1_000) { false }
            activity.pausedAt = System.currentTimeMillis() - 61_000
            controller.restart().resume()
            settle { route() == dashboard }
            assertEquals(dashboard, route())
        } finally {
            backend.stop()
        }
    }
}
