package login

import android.os.Looper
import app.analytics4.SessionClock
import app.contactinfo.ContactDetailsViewModel
import app.forms.loadingInProgress
import app.language.LanguageManager
import com.telmetec.backendstub.Server
import java.time.Duration
import launch.FakeAndroidKeyStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Choosing Urdu on the log-in screen fetches that language's labels with the loader shown; once the answer is
 * applied, the in-flight count is back to 0 and the loader is closed, so the next request's loader can close too.
 */
@RunWith(RobolectricTestRunner::class)
class LanguageChangeLoaderTest {
    private lateinit var backend: Server

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        backend = Server.start(0).trustedByThisJvm()
        System.setProperty("backend.baseUrl", backend.url())
        System.setProperty("places.apiKey", "local")
        SessionClock.count = 0
    }

    @After
    fun stop() {
        LanguageManager.setLanguage(LanguageManager.FIRST_LANGUAGE)
        backend.stop()
        stopKoin()
    }

    @Test
    fun choosingUrduLowersTheCountAndClosesTheLoader() {
        val viewModel = get<ContactDetailsViewModel>(ContactDetailsViewModel::class.java)
        viewModel.changeLanguage(LanguageManager.SECOND_LANGUAGE)
        val until = System.currentTimeMillis() + 15_000
        while (!LanguageManager.isSecondLanguage() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        assertTrue("the Urdu labels were never applied", LanguageManager.isSecondLanguage())
        assertEquals(0, SessionClock.count)
        assertFalse(loadingInProgress.value)
    }
}
