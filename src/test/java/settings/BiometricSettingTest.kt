package settings

import android.content.Context
import android.hardware.biometrics.BiometricManager
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.remote2.PreferenceStore
import launch.idleUntil
import launch.loggedIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt

/**
 * Biometric log-in on and off from settings, opened by its deep link after log-in: switched on, the device's prompt,
 * then the flag and the toggle sheet; switched off, the remove sheet, and only its "yes" clears the flag.
 */
@RunWith(RobolectricTestRunner::class)
class BiometricSettingTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val switch = "SETTINGS_SCREEN_switch_biometriclogin"

    private fun waitForTag(tag: String) = rule.idleUntil { rule.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun biometricSwitchAsksThePromptThenTheRemoveSheet() = rule.loggedIn("03001234577", "https://deeplinks.example/settings", before = {
        val context = ApplicationProvider.getApplicationContext<Context>()
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).apply {
            setCanAuthenticate(true)
            setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }
    }) {
        val prefs = get<PreferenceStore>(PreferenceStore::class.java)
        waitForTag(switch)
        rule.onNodeWithTag(switch).performClick()
        rule.idleUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        waitForTag("SETTINGS_SCREEN_btn_enable_biometric")
        assertEquals("true", prefs.getLocalString("isBioEnable", ""))
        rule.onNodeWithTag("SETTINGS_SCREEN_btn_enable_biometric").performClick()
        rule.idleUntil { rule.onAllNodesWithTag("SETTINGS_SCREEN_btn_enable_biometric").fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithTag(switch).assertIsOn().performClick()
        waitForTag("SETTINGS_SCREEN_btn_yes_remove")
        assertEquals("true", prefs.getLocalString("isBioEnable", ""))
        val enabledEvents = { ShadowLog.getLogsForTag("Analytics").count { it.msg == "action biometric_login: biometric enabled" } }
        val enabledBefore = enabledEvents()
        rule.onNodeWithTag("SETTINGS_SCREEN_btn_yes_remove").performClick()
        rule.idleUntil { prefs.getLocalString("isBioEnable", "") == "false" }
        // Switching off logs no "biometric enabled" event.
        assertEquals(enabledBefore, enabledEvents())
    }
}
