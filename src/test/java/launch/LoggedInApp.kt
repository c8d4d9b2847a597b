package launch

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.remote2.AppSession
import coil3.ImageLoader
import coil3.SingletonImageLoader
import com.telmetec.backendstub.Server
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import work.space.superapp.presentation.activities.UserActivity

/** Waits (up to 20 s) until [check] holds, running the main looper meanwhile. */
fun ComposeTestRule.idleUntil(check: () -> Boolean) =
    waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); check() }

/**
 * Starts the backend replacement (then runs [before] on it) and UserActivity (opened with the deep link [uri], if given),
 * logs [msisdn] in through the log-in and OTP screens with the OTP the replacement hands out, runs [block] once the OTP
 * screen is left, lets the answers still in flight be handled, then stops the app's Koin and the backend and puts back the session it changed.
 */
fun ComposeTestRule.loggedIn(msisdn: String, uri: String? = null, before: (Server) -> Unit = {}, block: (Server) -> Unit) {
    val saved = Triple(AppSession.isGuest, AppSession.primaryMsisdn, AppSession.token)
    FakeAndroidKeyStore.install()
    System.setProperty("backend.secret", "test-secret")
    System.setProperty("backend.userKey", "test-user-key")
    System.setProperty("places.apiKey", "local")
    val stub = Server.start(0).trustedByThisJvm()
    System.setProperty("backend.baseUrl", stub.url())
    before(stub)
    val context = ApplicationProvider.getApplicationContext<Context>()
    Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
    // On a device an image painter's job resumes on the main thread (its scope's dispatcher); under the compose rule the
    // scope has none and Coil runs it unconfined, so a worker could write the painter during a recomposition.
    SingletonImageLoader.setUnsafe(ImageLoader.Builder(context).interceptorCoroutineContext(Dispatchers.Main.immediate).build())
    val intent = Intent(context, UserActivity::class.java)
    uri?.let { intent.setAction(Intent.ACTION_VIEW).data = Uri.parse(it) }
    try {
        ActivityScenario.launch<UserActivity>(intent).use {
            idleUntil { onAllNodesWithTag("loginIdField").fetchSemanticsNodes().isNotEmpty() }
            onNodeWithTag("loginIdField").performTextInput(msisdn)
            onNodeWithTag("loginContinue").performClick()
            idleUntil { onAllNodesWithTag("otpInput").fetchSemanticsNodes().isNotEmpty() }
            onNodeWithTag("otpInput").performTextInput(Server.lastOtp(msisdn))
            onNodeWithTag("VERIFY_OTP_SCREEN_btn_verify").performClick()
            idleUntil { onAllNodesWithTag("otpInput").fetchSemanticsNodes().isEmpty() }
            block(stub)
            // Answers still in flight are handled (their work may read Koin) before the activity closes and Koin stops.
            repeat(5) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        }
    } finally {
        stub.stop()
        stopKoin()
        SingletonImageLoader.reset()
        AppSession.isGuest = saved.first; AppSession.primaryMsisdn = saved.second; AppSession.token = saved.third
    }
}

/**
 * Stops the app's Koin once the rules inside it have closed (the compose rule's composition and activity), so work
 * that finishes as a test ends never finds Koin stopped. Ordered outside the compose rule (`@get:Rule(order = -2)`).
 */
class StopKoinAfter : TestRule {
    override fun apply(base: Statement, description: Description) = object : Statement() {
        override fun evaluate() = try { base.evaluate() } finally { stopKoin() }
    }
}
