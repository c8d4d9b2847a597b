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
import app.text.StringFormatter
import com.telmetec.backendstub.Server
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
 * A link the app does not route by itself (https://deeplinks.example/spring): once the dashboard has fetched its menu,
 * the link service (endpoint.deepLink) answers the link's parameters for the number, and DeepLinkHandler opens the
 * screen they name (settings).
 */
@RunWith(RobolectricTestRunner::class)
class FetchedDeepLinkTest {
    private val saved = listOf(AppSession.isGuest, AppSession.primaryMsisdn, AppSession.secondaryMsisdn, AppSession.token)

    @After fun stop() {
        stopKoin()
        listOf("endpoint.deepLink", "deeplink.links").forEach { System.clearProperty(it) }
        AppSession.isGuest = saved[0]; AppSession.primaryMsisdn = saved[1]; AppSession.secondaryMsisdn = saved[2]; AppSession.token = saved[3]
    }

    private fun route() = get<NavHostState>(NavHostState::class.java).hostState.value?.currentDestination?.route

    @Test
    fun fetchedLinkOpensTheScreenTheServiceNames() {
        FakeAndroidKeyStore.install()
        System.setProperty("backend.secret", "test-secret")
        System.setProperty("places.apiKey", "local")
        System.setProperty("endpoint.deepLink", "deeplinks")
        System.setProperty("deeplink.links", "spring=settings")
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
                .setAction(Intent.ACTION_VIEW).setData(Uri.parse("https://deeplinks.example/spring"))
            Robolectric.buildActivity(UserActivity::class.java, intent).setup()
            val settings = Settings2.instance.route.route
            val end = System.currentTimeMillis() + 30_000
            while (route() != settings && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(50)
            }
            assertEquals(settings, route())
            assertFalse(StringFormatter.pendingFlag)
        } finally {
            backend.stop()
        }
    }
}
