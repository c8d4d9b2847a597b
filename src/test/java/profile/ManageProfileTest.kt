package profile

import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.navigation.compose.NavHost
import app.screens3.ManageProfileScreen
import launch.StopKoinAfter
import navgraph.NavGraphContent
import routes.RootRoute
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTextInput
import app.functions.ProfileScreen
import app.profile.ui.ShowNumberScreen
import androidx.test.core.app.ApplicationProvider
import app.account.AccountManager
import app.account2.AccountRepository
import app.biometric3.ApiHelper
import app.dto.manageprofile.LinkedNewNumberRequest
import app.dto2.VerifyOtpResponse
import app.language.LocalizedLabels
import app.login.otp.GenerateOtpResponse
import app.login2.GenerateOtpCoroutine
import app.login2.VerifyOtpSuspendLambda
import app.navhost.NavHostState
import app.onboarding.FlowConfig
import app.otp4.GenerateOtpRequestModel
import app.profile3.ProfileViewModel
import app.remote2.AppSession
import app.remote2.Environment2
import app.remote2.WrappedResponse
import app.verification.VerifyOtpRequestModel
import com.telmetec.backendstub.Server
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import launch.FakeAndroidKeyStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import payment.PaymentCall
import telmeto.LinkedNewNumberModel
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.module.network
import work.space.superapp.domain.models.base.RequestHeadersModel
import z80.ManageAccountScreens

/**
 * Linked numbers: the manage-account screen lists them, ProfileViewModel unlinks one, the edit-profile
 * screen renames one, the details screen shows one and unlinks it, and its e-mail is changed with an OTP.
 */
@RunWith(RobolectricTestRunner::class)
class ManageProfileTest {
    @get:Rule val rule = createComposeRule()
    @get:Rule(order = -2) val koinStop = StopKoinAfter()
    private lateinit var stub: Server
    private val msisdn = "03001234562"
    private val linked = "03001234563"

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        System.setProperty("backend.secret", "test-secret")
        System.setProperty("backend.userKey", "test-user-key")
        stub = Server.start(0).trustedByThisJvm()
        System.setProperty("backend.baseUrl", stub.url())
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The compose rule here does not keep effects on the main thread as the app's window does: the avatars
        // load on it, so their painters are not written from a worker while the list composes.
        coil3.SingletonImageLoader.setUnsafe(coil3.ImageLoader.Builder(context).coroutineContext(kotlinx.coroutines.Dispatchers.Main.immediate).build())
        loadKoinModules(listOf(network, module {
            single { RequestHeadersModel("11.0.39", "Android", "-", "", "false", "1", "", "", "", "", "", "", "", "") }
            single { LocalizedLabels() }
            single { ApiHelper(context, get(), get(), get(), get()) }
            single { NavHostState(context) }
            single { AccountManager(get(), get(), getKoin(), context) }
            single { AccountRepository(get(), FlowConfig(get())) }
        }))
        logInAndLink()
    }

    @After
    fun stop() {
        stub.stop()
    }

    /** Logs in, links a second number with its OTP, and stores the customer details as the app does. */
    @Suppress("UNCHECKED_CAST")
    private fun logInAndLink() = runBlocking {
        val api = get<ApiHelper>(ApiHelper::class.java)
        suspend fun verify(number: String, usecase: String): VerifyOtpResponse? {
            val sent = GenerateOtpCoroutine(api, GenerateOtpRequestModel(usecase, number), Environment2())().toList().single()
            val otp = ((sent as BaseResult.Success<*>).responseData as WrappedResponse<GenerateOtpResponse>).data!!.otp!!
            val verified = channelFlow<Any?> {
                with(VerifyOtpSuspendLambda(api, VerifyOtpRequestModel(number, otp, usecase), Environment2())) { invokeSuspend() }
            }.toList().single()
            return ((verified as BaseResult.Success<*>).responseData as WrappedResponse<VerifyOtpResponse>).data
        }
        val customer = verify(msisdn, "login")!!.customerDetails!!
        AppSession.primaryMsisdn = msisdn
        AppSession.secondaryMsisdn = msisdn
        AppSession.token = customer.token.orEmpty()
        verify(linked, "addNumber")
        val added = PaymentCall(api, "3scale_onboarding/onboarding/addNumber", LinkedNewNumberModel(linked, "", "Office", "addNumber"),
            LinkedNewNumberRequest.serializer(), VerifyOtpResponse.serializer(), Environment2())().toList().single()
        val details = ((added as BaseResult.Success<*>).responseData as WrappedResponse<VerifyOtpResponse>).data!!.customerDetails!!
        get<AccountRepository>(AccountRepository::class.java).saveCustomerDetails(details)
    }

    /** The answers are handled partly on the main thread, which the tests run on. */
    private fun idleUntil(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < until) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    @Test
    fun manageScreenListsTheLinkedNumbers() {
        rule.setContent { ManageAccountScreens.ShowScreen() }
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); rule.onAllNodesWithText("0300-1234563").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Office").assertExists()
    }

    @Test
    fun unlinksTheNumberPicked() {
        val viewModel = ProfileViewModel()
        runBlocking { viewModel.loadProfiles() }
        assertEquals(listOf(linked), viewModel.profiles.value.map { it.msisdn })
        viewModel.userProfileDetails.value = viewModel.profiles.value.single()
        viewModel.unTelmeTo()
        idleUntil { viewModel.profiles.value.isEmpty() }
        assertEquals(emptyList<String>(), viewModel.profiles.value.map { it.msisdn })
        assertEquals(null, get<AccountRepository>(AccountRepository::class.java).getLinkedAccounts()!!.userProfileList.find { it.msisdn == linked })
    }

    @Test
    fun editsTheNicknameOfALinkedNumber() {
        rule.setContent { ProfileScreen(linked) }
        rule.onNode(hasSetTextAction() and hasText("Office")).performTextReplacement("Home")
        rule.onNodeWithContentDescription("EDIT_PROFILE_SCREEN_lbl_update_profile").performClick()
        val accounts = get<AccountRepository>(AccountRepository::class.java)
        idleUntil { accounts.getLinkedAccounts()!!.userProfileList.any { it.msisdn == linked && it.name == "Home" } }
        assertEquals(listOf("Hira Butt", "Home"), accounts.getLinkedAccounts()!!.userProfileList.map { it.name })
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun changesTheAvatarOfALinkedNumber() {
        rule.setContent { ProfileScreen(linked) }
        // The avatar opens the sheet; the bundled avatars are its grid (images without a description).
        rule.onNode(hasClickAction() and hasContentDescription("")).performClick()
        rule.waitForIdle()
        rule.onAllNodes(hasClickAction() and !hasSetTextAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription))[1].performClick()
        rule.onNodeWithContentDescription("COMMON_SCREEN_lbl_select").performClick()
        rule.waitForIdle()
        rule.onNodeWithContentDescription("EDIT_PROFILE_SCREEN_lbl_update_profile").performClick()
        val accounts = get<AccountRepository>(AccountRepository::class.java)
        idleUntil { accounts.getLinkedAccounts()!!.userProfileList.single { it.msisdn == linked }.avatar == "avatar_m2.png" }
        assertEquals("avatar_m2.png", accounts.getLinkedAccounts()!!.userProfileList.single { it.msisdn == linked }.avatar)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun detailsScreenShowsTheNumberAndUnlinksIt() {
        var viewModel: ProfileViewModel? = null
        rule.setContent { viewModel = org.koin.androidx.compose.koinViewModel(); ShowNumberScreen(linked) }
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); rule.onAllNodesWithText("Office").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("0300-1234563").assertExists()
        rule.onNodeWithContentDescription("PROFILE_DETAILS_SCREEN_btn_unlink_number").performScrollTo().performClick()
        val accounts = get<AccountRepository>(AccountRepository::class.java)
        // The list is read again after the answer (the logged-in profile is set then): the test waits for that end.
        idleUntil { viewModel!!.loggedInProfile != null }
        assertEquals(listOf(msisdn), accounts.getLinkedAccounts()!!.userProfileList.map { it.msisdn })
    }

    private fun waitFor(condition: () -> Boolean) = rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    /** The app's root graph on the manage-account screen (the manageprofile deep link's route), once the linked number shows. */
    private fun openManageScreen() {
        val holder = get<NavHostState>(NavHostState::class.java)
        rule.setContent {
            holder.Content()
            holder.hostState.collectAsState().value?.let {
                NavHost(it, ManageProfileScreen.instance.route.route, route = RootRoute.destination.route, builder = NavGraphContent(8))
            }
        }
        waitFor { rule.onAllNodesWithText("Office").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun dragsANumberAboveTheOthersToPinIt() {
        openManageScreen()
        rule.onAllNodesWithContentDescription("profile_item_pin").assertCountEquals(0)
        // A long press picks the row up; dragged up past the others header, it is pinned and the change saved.
        rule.onNodeWithText("Office").performScrollTo().performTouchInput { down(center) }
        rule.mainClock.advanceTimeBy(1_000)
        rule.onNodeWithText("Office").performTouchInput { repeat(10) { moveBy(Offset(0f, -30f)) }; up() }
        waitFor { stub.store().linkedNumbers(msisdn) == listOf("$linked:1") }
        waitFor { rule.onAllNodesWithContentDescription("profile_item_pin").fetchSemanticsNodes().size == 1 }
        // The answer's details are stored, then the list is read again: the test waits for both.
        val accounts = get<AccountRepository>(AccountRepository::class.java)
        waitFor { accounts.getLinkedAccounts()!!.userProfileList.single { it.msisdn == linked }.isPinned == "1" }
        rule.waitForIdle()
    }

    @Test
    fun addsANumberAfterItsOtpAndNamesIt() {
        val added = "03001234564"
        openManageScreen()
        rule.onNodeWithContentDescription("MANAGE_ACCOUNT_SCREEN_btn_add_new_number").performClick()
        waitFor { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasSetTextAction()).performTextInput(added)
        rule.onNodeWithContentDescription("COMMON_SCREEN_btn_continue").performClick()
        waitFor { rule.onAllNodesWithTag("otpInput").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("otpInput").performTextInput(Server.lastOtp(added))
        rule.onNodeWithTag("VERIFY_OTP_SCREEN_btn_verify").performClick()
        // The number's profile: without a nickname nothing is sent; with one, the number is linked and listed.
        waitFor { rule.onAllNodesWithContentDescription("ADD_NEW_NUMBER_SCREEN_btn_add").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("0300-1234564").assertExists()
        rule.onNodeWithContentDescription("ADD_NEW_NUMBER_SCREEN_btn_add").performClick()
        rule.waitForIdle()
        assertEquals(listOf("$linked:0"), stub.store().linkedNumbers(msisdn))
        rule.onNode(hasSetTextAction()).performTextInput("Shop")
        rule.onNodeWithContentDescription("ADD_NEW_NUMBER_SCREEN_btn_add").performClick()
        waitFor { stub.store().linkedNumbers(msisdn) == listOf("$linked:0", "$added:0") }
        // Back on the manage-account screen, which lists it.
        waitFor { rule.onAllNodesWithText("Office").fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("0300-1234564"))
        rule.onNodeWithText("Shop").assertExists()
    }

    @Test
    fun changesTheEmailOfALinkedNumberWithAnOtp() {
        openManageScreen()
        rule.onNodeWithText("Office").performScrollTo().performClick()
        waitFor { rule.onAllNodesWithTag("PROFILE_DETAILS_SCREEN_edit_email").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("PROFILE_DETAILS_SCREEN_edit_email").performScrollTo().performClick()
        waitFor { rule.onAllNodesWithTag("PROFILE_CONTACT_SCREEN_input").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("PROFILE_CONTACT_SCREEN_input").performTextReplacement("office@mail.example")
        rule.onNodeWithContentDescription("UPDATE_CONTACT_DETAILS_SCREEN_btn_continue").performClick()
        waitFor { rule.onAllNodesWithTag("otpInput").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("otpInput").performTextInput(Server.lastOtp(linked))
        rule.onNodeWithTag("VERIFY_OTP_SCREEN_btn_verify").performClick()
        // Back on the details screen, which reads the stored details again.
        waitFor { rule.onAllNodesWithText("office@mail.example").fetchSemanticsNodes().isNotEmpty() }
        val accounts = get<AccountRepository>(AccountRepository::class.java)
        assertEquals("office@mail.example", accounts.getLinkedAccounts()!!.userProfileList.single { it.msisdn == linked }.email)
    }
}
