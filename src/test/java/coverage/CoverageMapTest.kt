package coverage

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.navhost.NavHostState
import app.remote2.AppSession
import app.screens3.CoverageMap
import app.screens3.LoginOTPScreen
import com.telmetec.backendstub.Server
import java.time.Duration
import launch.FakeAndroidKeyStore
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import work.space.superapp.presentation.activities.UserActivity

/**
 * The network coverage map from the "coveragemap" deep link after log-in: the networks and cities come from
 * endpoint.coverageCities, the first city of the subscriber's network is shown, and choosing another network and city
 * asks endpoint.coverageMap for that city's polygons.
 */
@RunWith(RobolectricTestRunner::class)
class CoverageMapTest {
    @get:Rule val rule = createEmptyComposeRule()
    private lateinit var stub: Server
    private val account = "03001234590"
    private val saved = Triple(AppSession.isGuest, AppSession.primaryMsisdn, AppSession.token)

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        System.setProperty("backend.secret", "test-secret")
        System.setProperty("backend.userKey", "test-user-key")
        System.setProperty("places.apiKey", "local")
        System.setProperty("endpoint.coverageCities", "3scale_coverage/coverage/cities")
        System.setProperty("endpoint.coverageMap", "3scale_coverage/coverage/map")
        stub = Server.start(0).trustedByThisJvm()
        System.setProperty("backend.baseUrl", stub.url())
        Settings.Secure.putString(ApplicationProvider.getApplicationContext<Context>().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
    }

    @After
    fun stop() {
        stub.stop()
        stopKoin()
        AppSession.isGuest = saved.first; AppSession.primaryMsisdn = saved.second; AppSession.token = saved.third
    }

    private fun route() = get<NavHostState>(NavHostState::class.java).hostState.value?.currentDestination?.route

    private fun idleUntil(check: () -> Boolean) =
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); check() }

    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun deepLinkShowsTheNetworksAndAsksForTheChosenCitysCoverage() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), UserActivity::class.java)
            .setAction(Intent.ACTION_VIEW).setData(Uri.parse("https://deeplinks.example/coveragemap"))
        ActivityScenario.launch<UserActivity>(intent).use {
            idleUntil { rule.onAllNodesWithTag("loginIdField").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithTag("loginIdField").performTextInput(account)
            rule.onNodeWithTag("loginContinue").performClick()
            idleUntil { route() == LoginOTPScreen.instance.route.route }
            rule.onNodeWithTag("otpInput").performTextInput(Server.lastOtp(account))
            rule.onNodeWithTag("VERIFY_OTP_SCREEN_btn_verify").performClick()
            idleUntil { route() == CoverageMap.instance.route.route }
            // A mobile subscriber starts on Flash's map, with its first city's coverage.
            idleUntil { shown("Flash Fiber") && shown("Islamabad") && stub.coverageLookups().contains("flash-ISB") }
            // The screen's slide-in and the first city's answer settle before the next choice.
            idleUntil { app.analytics4.SessionClock.activeRequests == 0 }
            rule.waitForIdle()
            rule.onNodeWithText("Bridavex 4G").performClick()
            idleUntil { shown("Karachi") }
            rule.onNodeWithText("Karachi").performClick()
            idleUntil { stub.coverageLookups().contains("bridavex-KHI") }
            idleUntil { app.analytics4.SessionClock.activeRequests == 0 }
        }
    }
}
