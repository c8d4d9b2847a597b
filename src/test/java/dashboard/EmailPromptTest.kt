package dashboard

import android.os.Looper
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import app.account2.AccountRepository
import app.navhost.NavHostState
import app.remote2.PreferenceStore
import app.screens3.DashboardScreen
import app.screens3.ProfileContactScreen
import com.telmetec.backendstub.Server
import launch.FakeAndroidKeyStore
import launch.StopKoinAfter
import launch.logInWithOtp
import navgraph.NavGraphContent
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
import routes.RootRoute
import work.space.superapp.data.common.module.network
import work.space.superapp.domain.models.base.RequestHeadersModel
import java.time.Duration

/** A customer whose new e-mail is not verified gets the dashboard's prompt; its button opens the contact screen from the dashboard. */
@RunWith(RobolectricTestRunner::class)
class EmailPromptTest {
    @get:Rule val rule = createComposeRule()
    @get:Rule(order = -2) val koinStop = StopKoinAfter()
    private lateinit var stub: Server
    private val msisdn = "03001234579"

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
    }

    @After
    fun stop() {
        stub.stop()
    }

    @Test
    fun promptOpensTheContactScreen() {
        // A new e-mail stays unverified; the next log-in's details say so, and they are stored as the app does.
        val first = logInWithOtp(msisdn)
        stub.call("3scale_onboarding/onboarding/updateProfile", """{"loginId":"$msisdn","email":"new@mail.example"}""", """{"token":"${first.token}"}""")
        get<AccountRepository>(AccountRepository::class.java).saveCustomerDetails(logInWithOtp(msisdn))
        // The flag the terms' acceptance stores.
        get<PreferenceStore>(PreferenceStore::class.java).put("showEmailPopup", "true")
        val holder = get<NavHostState>(NavHostState::class.java)
        rule.setContent {
            holder.Content()
            holder.hostState.collectAsState().value?.let {
                NavHost(it, DashboardScreen.instance.route.route, route = RootRoute.destination.route) { NavGraphContent(8)(this) }
            }
        }
        fun idleUntil(check: () -> Boolean) = rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); check() }
        idleUntil { rule.onAllNodesWithText("EDIT_PROFILE_SCREEN_btn_take_me_there").fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodesWithText("EDIT_PROFILE_SCREEN_btn_take_me_there")[0].performClick()
        idleUntil { holder.hostState.value?.currentDestination?.route == ProfileContactScreen.instance.route.route }
        idleUntil { rule.onAllNodesWithText("UPDATE_CONTACT_DETAILS_SCREEN_lbl_add_recover_email").fetchSemanticsNodes().isNotEmpty() }
        // Leaving by the button counts as a dismissal.
        assertEquals("false", get<PreferenceStore>(PreferenceStore::class.java).getLocalString("showEmailPopup", ""))
    }
}
