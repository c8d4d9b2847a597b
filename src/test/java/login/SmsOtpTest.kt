package login

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.remote2.PreferenceStore
import com.telmetec.backendstub.Server
import launch.FakeAndroidKeyStore
import launch.StopKoinAfter
import launch.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import work.space.superapp.presentation.activities.UserActivity

/** The SMS code: on the OTP screen that login_otp shows, the SMS retriever's broadcast fills the code (SmsReceiver → the screen's hook), which logs in. */
@RunWith(RobolectricTestRunner::class)
class SmsOtpTest {
    @get:Rule val rule = createComposeRule()
    @get:Rule(order = -2) val koinStop = StopKoinAfter()

    @Test
    fun smsCodeFillsTheOtpScreenAndLogsIn() {
        FakeAndroidKeyStore.install()
        System.setProperty("backend.secret", "test-secret")
        System.setProperty("backend.userKey", "test-user-key")
        System.setProperty("places.apiKey", "local")
        val stub = Server.start(0).trustedByThisJvm()
        System.setProperty("backend.baseUrl", stub.url())
        val context = ApplicationProvider.getApplicationContext<Context>()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        try {
            ActivityScenario.launch(UserActivity::class.java).use {
                rule.idleUntil { rule.onAllNodesWithTag("loginIdField").fetchSemanticsNodes().isNotEmpty() }
                rule.onNodeWithTag("loginIdField").performTextInput("03001234567")
                rule.onNodeWithTag("loginContinue").performClick()
                rule.idleUntil { rule.onAllNodesWithTag("otpInput").fetchSemanticsNodes().isNotEmpty() }
                val otp = Server.lastOtp("03001234567")
                context.sendBroadcast(Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
                    .putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", "Your code is $otp"))
                rule.idleUntil { rule.onAllNodesWithTag("otpInput").fetchSemanticsNodes().firstOrNull()?.config?.toString()?.contains(otp) == true }
                rule.onNodeWithTag("VERIFY_OTP_SCREEN_btn_verify").performClick()
                val store = get<PreferenceStore>(PreferenceStore::class.java)
                rule.idleUntil { store.getLocalString("isUserLoggedIn", "false") == "true" }
                assertEquals("03001234567", store.getLocalString("lastLoginNumber", ""))
            }
        } finally {
            stub.stop()
        }
    }
}
