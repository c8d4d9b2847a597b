package topbar

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.NavHost
import app.analytics4.SessionClock
import app.dto2.VerifyOtpResponse
import app.home.HomeViewModel2
import app.login.coroutines.LoginResultLambda
import app.login.coroutines.LoginViewModel
import app.navhost.NavHostState
import app.remote2.AppSession
import app.screens3.DashboardScreen
import com.telmetec.backendstub.Server
import java.time.Duration
import kotlin.jvm.internal.Ref
import launch.FakeAndroidKeyStore
import launch.StopKoinAfter
import launch.logInWithOtp
import navgraph.NavGraphContent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import routes.RootRoute
import work.space.superapp.data.common.module.network
import work.space.superapp.domain.models.base.RequestHeadersModel

/**
 * Switching the active number: after the log-in of an account with a linked number, the dashboard's top bar lists
 * it, and tapping it makes it the session's number and shows its balance. A locked linked number's tap asks for its
 * OTP instead, and the OTP unlocks it.
 */
@RunWith(RobolectricTestRunner::class)
class SwitchNumberTest {
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()
    @get:Rule(order = -2) val koinStop = StopKoinAfter()
    private lateinit var stub: Server
    private val msisdn = "03001234592"
    private val linked = "03001234593"

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        System.setProperty("backend.secret", "test-secret")
        System.setProperty("backend.userKey", "test-user-key")
        stub = Server.start(0).trustedByThisJvm()
        System.setProperty("backend.baseUrl", stub.url())
        loadKoinModules(listOf(network, module {
            single { RequestHeadersModel("11.0.39", "Android", "-", "", "false", "1", "", "", "", "", "", "", "", "") }
        }))
        // The account has linked a second number with its OTP and pinned it to the top bar (the add-number and
        // manage-profile requests, as those screens send them).
        val me = """{"primaryMsisdn":"$msisdn"}"""
        stub.call("3scale_onboarding/onboarding/login/generateOtpV2", """{"usecase":"login","loginId":"$msisdn"}""", "{}")
        stub.call("3scale_onboarding/onboarding/login/generateOtpV2", """{"usecase":"addNumber","loginId":"$linked"}""", me)
        stub.call("3scale_onboarding/onboarding/login/verifyOtpV2", """{"usecase":"addNumber","loginId":"$linked","otp":"${Server.lastOtp(linked)}"}""", me)
        stub.call("3scale_onboarding/onboarding/addNumber", """{"loginId":"$linked","nickname":"Office","usecase":"addNumber"}""", me)
        stub.call("3scale_onboarding/onboarding/manageProfiles", """{"manageProfilesRequests":[{"msisdn":"$linked","isPinned":"1","sortOrder":"1"}]}""", me)
    }

    @After
    fun stop() {
        // The last OTP verification's answer ends on the main thread, then its profile sync runs on IO three seconds
        // later (ProfileUpdateLambda, ProfileSyncLambda) and reads Koin: let both run before Koin stops.
        repeat(45) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100) }
        stub.stop()
    }

    private fun idleUntil(check: () -> Boolean) =
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); check() }

    private fun balanceOf(number: String) = ((stub.call("3scale_dashboard/dashboard/get/bridavex", "{}",
        """{"primaryMsisdn":"$msisdn","secondaryMsisdn":"$number"}""")["data"] as Map<*, *>)["balanceDetails"] as Map<*, *>)["balance"]

    private fun shows(balance: String) = rule.onAllNodesWithTag("balance").fetchSemanticsNodes().any { hasText(balance).matches(it) }

    /** Logs in as the log-in's result handler does and shows the dashboard once the top bar lists [linked]; returns its view model. */
    private fun dashboardWithTheLinkedNumber(): HomeViewModel2 {
        // The log-in's answer goes through the log-in's result handler: the session, then the top bar's numbers.
        val customer = logInWithOtp(msisdn)
        LoginResultLambda(true, Ref.ObjectRef<String>().apply { element = "200" }, get<LoginViewModel>(LoginViewModel::class.java), VerifyOtpResponse(customer))
        val home = get<HomeViewModel2>(HomeViewModel2::class.java)
        val end = System.currentTimeMillis() + 20_000
        while (home.banner.value?.any { it.msisdn == linked } != true && System.currentTimeMillis() < end) Thread.sleep(50)
        val holder = get<NavHostState>(NavHostState::class.java)
        rule.setContent {
            holder.Content()
            holder.hostState.collectAsState().value?.let {
                NavHost(it, DashboardScreen.instance.route.route, route = RootRoute.destination.route) { NavGraphContent(8)(this) }
            }
        }
        return home
    }

    @Test
    fun tappingALinkedNumberShowsItsBalance() {
        val own = balanceOf(msisdn)
        val other = balanceOf(linked)
        assertNotEquals(own, other)
        val home = dashboardWithTheLinkedNumber()
        idleUntil { shows("Rs $own") }
        idleUntil { rule.onAllNodesWithText(linked).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(linked).performClick()
        idleUntil { shows("Rs $other") }
        // The top bar holds each number once (the primary from primaryMsisdn, then the listed pinned one) and the add-number entry.
        rule.onAllNodesWithText(msisdn).assertCountEquals(1)
        rule.onAllNodesWithContentDescription("PLUS").assertCountEquals(1)
        assertEquals(linked, AppSession.secondaryMsisdn)
        assertEquals(msisdn, AppSession.primaryMsisdn)
        assertEquals(linked, home.selectedUserId)
    }

    @Test
    fun aLockedNumbersTapAsksForItsOtpAndUnlocksIt() {
        stub.store().lockLinked(msisdn, linked)
        dashboardWithTheLinkedNumber()
        idleUntil { rule.onAllNodesWithText(linked).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(linked).performClick()
        idleUntil { rule.onAllNodesWithTag("otpInput").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(listOf("$linked:1"), stub.store().linkedLocks(msisdn))
        rule.onNodeWithTag("otpInput").performTextInput(Server.lastOtp(linked))
        rule.onNodeWithTag("VERIFY_OTP_SCREEN_btn_verify").performClick()
        // Unlocked in the stub, and the verification's answer handled (it releases the loader hold its request took).
        idleUntil { stub.store().linkedLocks(msisdn) == listOf("$linked:false") && SessionClock.count == 0 }
        assertEquals(msisdn, AppSession.secondaryMsisdn)
    }
}
