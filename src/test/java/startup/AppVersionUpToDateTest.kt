package startup

import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.forms.dialogShown
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/** The splash's app version check when the backend's newest version is the app's own 11.0.39: no dialog, log-in. */
@RunWith(RobolectricTestRunner::class)
class AppVersionUpToDateTest {
    @Test
    fun upToDateAppGoesOnToLogIn() = startApp(mapOf("backend.latestAppVersion" to "11.0.39")) { activity ->
        // The check's verified answer is kept in the app's cache: no store link.
        fun answer() = get<ApiHelper>(ApiHelper::class.java).getCachedResponse("3scale_customercare/customercare/verifyAppVersion", "", ScreenMode.NORMAL)
        settle { answer() != "{}" }
        assertTrue(answer(), answer().contains("""\"appLink\":null"""))
        // The answer goes to the handler right after it is kept.
        settle(1_000) { dialogShown.value }
        assertFalse(dialogShown.value)
        val tags = tags(activity.window.decorView)
        assertTrue(tags.toString(), "loginIdField" in tags)
    }
}
