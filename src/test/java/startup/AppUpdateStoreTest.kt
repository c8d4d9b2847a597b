package startup

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.forms.hideDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The forced update prompt's Update button (SecurityCheckTask's store kind): the store listing opens and the app's activities close. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateStoreTest {
    @After fun tearDown() = hideDialog()

    @Test
    fun updateOpensTheStoreListing() = startApp(mapOf("backend.minAppVersion" to "11.0.40", "backend.latestAppVersion" to "11.0.40")) { activity ->
        fun shown() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }
        settle { shown() != null }
        val update = nodes(shown()!!.window!!.decorView).first {
            it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("COMMON_SCREEN_btn_update") == true
        }
        update.config[SemanticsActions.OnClick].action!!.invoke()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.example.mobileapp&hl=en&gl=US", started.dataString)
        assertTrue(activity.isFinishing)
    }
}
