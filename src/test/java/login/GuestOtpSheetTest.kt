package login

import android.os.Looper
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import app.di.LoginModule
import app.language.LocalizedLabels
import app.login.coroutines.LoginViewModel
import app.otp3.GuestOtpSheet
import app.remote2.AppSession
import com.telmetec.backendstub.Server
import launch.FakeAndroidKeyStore
import launch.StopKoinAfter
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import work.space.superapp.domain.models.base.RequestHeadersModel

/**
 * A guest's log-in from the recharge (WalletScreens.previewWalletOverview's pair): the number dialog's "continue to
 * log in" sends the "loginGuest" OTP; its answer (LoginResultCoroutine) closes the dialog and opens the OTP sheet
 * (GuestOtpSheet, content OtpScreenContent kind 0); the OTP typed there and Verify log the guest in.
 */
@RunWith(RobolectricTestRunner::class)
class GuestOtpSheetTest {
    @get:Rule val rule = createComposeRule()
    @get:Rule(order = -2) val koinStop = StopKoinAfter()
    private lateinit var stub: Server

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        System.setProperty("backend.secret", "test-secret")
        System.setProperty("backend.userKey", "test-user-key")
        stub = Server.start(0).trustedByThisJvm()
        System.setProperty("backend.baseUrl", stub.url())
        loadKoinModules(listOf(LoginModule.module, module {
            single { RequestHeadersModel("11.0.39", "Android", "-", "", "false", "1", "", "", "", "", "", "", "", "") }
        }))
    }

    @After
    fun stop() = stub.stop()

    @Test
    fun guestOtpFromTheSheetLogsIn() {
        val labels = get<LocalizedLabels>(LocalizedLabels::class.java)
        AppSession.isGuest = "true"
        rule.setContent { GuestOtpSheet.previewWalletOverview(0, currentComposer) }
        rule.runOnIdle { get<LoginViewModel>(LoginViewModel::class.java).onResult!!.invoke(true, "03001234567") }
        rule.waitUntil(10_000) { rule.onAllNodesWithText(labels.getLabel("GUEST_LOGIN_SCREEN_lbl_sign_in_required")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("GUEST_LOGIN_SCREEN_btn_continue_to_login").performSemanticsAction(SemanticsActions.OnClick)
        val title = labels.getLabel("VERIFY_OTP_SCREEN_lbl_login_otp")
        rule.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idle(); rule.onAllNodesWithText(title).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("otpInput").performTextInput(Server.lastOtp("03001234567")!!)
        rule.onNodeWithContentDescription("VERIFY_OTP_SCREEN_btn_verify").performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idle(); AppSession.isGuest == "false" }
    }
}
