package startup

import app.forms.dialogCancelable
import app.forms.hideDialog
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The splash's app version check when the app's 11.0.39 is older than the backend's minimum: code 9, the update dialog without "Later". */
@RunWith(RobolectricTestRunner::class)
class AppVersionForcedTest {
    @After fun tearDown() = hideDialog()

    @Test
    fun versionBelowTheMinimumMustUpdate() = startApp(mapOf("backend.minAppVersion" to "11.0.40", "backend.latestAppVersion" to "11.0.40")) {
        fun shown() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }
        settle { shown() != null }
        val texts = texts(shown()!!.window!!.decorView)
        assertTrue(texts.toString(), "Please update the app to continue." in texts && "Update" in texts)
        assertFalse(texts.toString(), "Later" in texts)
        assertFalse(dialogCancelable.value)
    }
}
