package dashboard

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasAnyAncestor
import androidx.navigation.compose.NavHost
import app.dto2.VerifyOtpResponse
import app.home.HomeViewModel2
import app.login.coroutines.LoginResultLambda
import app.login.coroutines.LoginViewModel
import app.navhost.NavHostState
import app.screens3.DashboardScreen
import com.telmetec.backendstub.Server
import java.time.Duration
import kotlin.jvm.internal.Ref
import launch.FakeAndroidKeyStore
import launch.StopKoinAfter
import launch.logInWithOtp
import navgraph.NavGraphContent
import org.junit.After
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
 * The super view: after the log-in of an account with a pinned linked number, the top bar's super-view entry
 * opens a card per number with the balance the super-overview request answers for it.
 */
@RunWith(RobolectricTestRunner::class)
class SuperViewTest {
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
        // The account links a second number with its OTP and pins it to the top bar.
        val me = """{"primaryMsisdn":"$msisdn"}"""
        stub.call("3scale_onboarding/onboarding/login/generateOtpV2", """{"usecase":"login","loginId":"$msisdn"}""", "{}")
        stub.call("3scale_onboarding/onboarding/login/generateOtpV2", """{"usecase":"addNumber","loginId":"$linked"}""", me)
        stub.call("3scale_onboarding/onboarding/login/verifyOtpV2", """{"usecase":"addNumber","loginId":"$linked","otp":"${Server.lastOtp(linked)}"}""", me)
        stub.call("3scale_onboarding/onboarding/addNumber", """{"loginId":"$linked","nickname":"Office","usecase":"addNumber"}""", me)
        stub.call("3scale_onboarding/onboarding/manageProfiles", """{"manageProfilesRequests":[{"msisdn":"$linked","isPinned":"1","sortOrder":"1"}]}""", me)
    }

    @After
    fun stop() {
        stub.stop()
    }

    private fun idleUntil(check: () -> Boolean) =
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); check() }

    /** The stub's overview line for a number, as the card shows it: label, then amount. */
    private fun overviewOf(number: String) = ((stub.call("3scale_super_overview/superoverview/get", "{}",
        """{"primaryMsisdn":"$msisdn"}""")["data"] as Map<*, *>)["list"] as List<*>).map { it as Map<*, *> }
        .first { it["msisdn"] == number }.let { "${it["amountLbl"]} ${it["amount"]}" }

    private fun superViewShows(text: String) =
        rule.onAllNodesWithText(text).fetchSemanticsNodes().any { hasAnyAncestor(hasTestTag("superView")).matches(it) }

    @Test
    fun theSuperViewShowsEachPinnedNumbersBalance() {
        val own = overviewOf(msisdn)
        val other = overviewOf(linked)
        assertNotEquals(own, other)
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
        idleUntil { rule.onAllNodesWithContentDescription("SuperView").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("SuperView").performClick()
        idleUntil { superViewShows(other) && superViewShows(own) }
        idleUntil { home.superViewAnswers.value > 0 }
    }
}
