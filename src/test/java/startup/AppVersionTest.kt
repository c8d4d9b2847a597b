package startup

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.forms.dialogShown
import app.forms.hideDialog
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The splash's app version check (verifyAppVersion, through the splash view model's refresh flow): when the backend
 * keeps a newer version than the app's 11.0.39, the update dialog opens over the log-in screen, and "Later" closes it.
 * (The up-to-date case is AppVersionUpToDateTest: Compose keeps its frame clock across tests of one JVM.)
 */
@RunWith(RobolectricTestRunner::class)
class AppVersionTest {
    @After fun tearDown() = hideDialog()

    @Test
    fun newerVersionOpensTheUpdateDialogWhichMayWait() = startApp(mapOf("backend.latestAppVersion" to "11.0.40")) { activity ->
        fun shown() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }
        settle { shown() != null }
        val dialog = shown()!!.window!!.decorView
        val texts = texts(dialog)
        assertTrue(texts.toString(), "A newer version 11.0.40 of the app is available." in texts)
        assertTrue(texts.toString(), "Update" in texts && "Later" in texts)
        nodes(dialog).first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Later" } == true }
            .let { generateSequence(it) { n -> n.parent }.first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle { !dialogShown.value }
        assertFalse(dialogShown.value)
        assertTrue("loginIdField" in tags(activity.window.decorView))
    }
}
