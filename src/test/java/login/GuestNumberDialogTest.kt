package login

import android.os.Looper
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performSemanticsAction
import app.di.LoginModule
import app.language.LocalizedLabels
import app.login.coroutines.LoginViewModel
import app.otp3.GuestNumberDialog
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
 * A guest's recharge: LoginViewModel.onResult (what RechargeViewModel.submit calls for a guest) opens the guest
 * number dialog (GuestNumberDialog, its content ScreenComposable case 2) with the number; "continue to log in" asks the
 * backend for the guest's log-in OTP (loginStart, "loginGuest").
 */
@RunWith(RobolectricTestRunner::class)
class GuestNumberDialogTest {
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
    fun guestRechargeAsksTheNumberAndSendsItsLogInOtp() {
        val labels = get<LocalizedLabels>(LocalizedLabels::class.java)
        rule.setContent { GuestNumberDialog.walletDialog(0, currentComposer) }
        rule.runOnIdle { get<LoginViewModel>(LoginViewModel::class.java).onResult!!.invoke(true, "03001234567") }
        val title = labels.getLabel("GUEST_LOGIN_SCREEN_lbl_sign_in_required")
        rule.waitUntil(10_000) { rule.onAllNodesWithText(title).fetchSemanticsNodes().isNotEmpty() }
        // The button's content description is its label key.
        rule.onNodeWithContentDescription("GUEST_LOGIN_SCREEN_btn_continue_to_login").performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idle(); Server.lastOtp("03001234567") != null }
    }
}
