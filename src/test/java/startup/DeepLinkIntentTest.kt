package startup

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.navhost.NavHostState
import app.remote2.AppSession
import app.remote2.Headers
import app.remote2.PreferenceStore
import app.screens3.Settings2
import com.telmetec.backendstub.Server
import deeplink.DeepLinkData
import java.time.Duration
import launch.FakeAndroidKeyStore
import launch.logInWithOtp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import work.space.superapp.presentation.activities.UserActivity

/**
 * A deep link through the launching intent: UserActivity opened with VIEW https://deeplinks.example/settings keeps the
 * segment (DeepLinkData), and once the restored session's dashboard shows, PendingDeepLink hands it to DeepLinkRouter,
 * which opens the settings screen.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkIntentTest {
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
    fun viewIntentOpensTheLinkedScreenAfterTheDashboard() {
        FakeAndroidKeyStore.install()
        System.setProperty("backend.secret", "test-secret")
        System.setProperty("places.apiKey", "local")
        Settings.Secure.putString(ApplicationProvider.getApplicationContext<Context>().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val backend = Server.start(0).trustedByThisJvm()
        System.setProperty("backend.baseUrl", backend.url())
        try {
            val customer = logInWithOtp("03001234571")
            val prefs = get<PreferenceStore>(PreferenceStore::class.java)
            prefs.putLocalString("isUserLoggedIn", "true")
            prefs.putLocalString("isNewUser", "false")
            val headers = Headers("Bridavex", "", "1", "false", "03001234571", "03001234571", "prepaid", customer.token!!, customer.token!!.take(16), "", "")
            prefs.putLocalString("applicationHeaders", AppSession.jsonLazy.value.encodeToString(Headers.serializer(), headers))
            val intent = Intent(ApplicationProvider.getApplicationContext(), UserActivity::class.java)
                .setAction(Intent.ACTION_VIEW).setData(Uri.parse("https://deeplinks.example/settings"))
            Robolectric.buildActivity(UserActivity::class.java, intent).setup()
            val settings = Settings2.instance.route.route
            settle { route() == settings }
            assertEquals(settings, route())
            // Opened once: the kept link is spent.
            assertFalse(DeepLinkData.isPending)
        } finally {
            backend.stop()
        }
    }
}
