package settings

import android.os.Looper
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import app.account.AccountManager
import app.home.HomeViewModel
import app.language.LocalizedLabels
import app.navhost.NavHostState
import app.remote2.AppSession
import app.screens3.AccessLevelProvisioningScreen
import app.screens3.PinPuckCode
import app.screens3.ProvisionSettingsScreen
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
import provisionvm.CalteTiaViewModel
import routes.RootRoute
import work.space.superapp.data.common.module.network
import work.space.superapp.domain.models.base.RequestHeadersModel

/**
 * The provisioning settings screen (route provision_settings) in the app's root graph, after log-in and the menu
 * refresh that stores the settings menu: its package and credit limit, the access level option that switches
 * international dialling, and the PIN/PUK option that shows the codes.
 */
@RunWith(RobolectricTestRunner::class)
@Suppress("UNCHECKED_CAST")
class ProvisionSettingsScreenTest {
    @get:Rule val rule = createComposeRule()
    @get:Rule(order = -2) val koinStop = StopKoinAfter()
    private lateinit var stub: Server
    private val msisdn = "03001234575"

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
        logInWithOtp(msisdn)
        AppSession.subscriberType = "postpaid"
        // The dashboard's menu refresh stores the settings menu, whose provisioning entry lists the options.
        get<HomeViewModel>(HomeViewModel::class.java).refreshListener()
        val end = System.currentTimeMillis() + 20_000
        while (get<AccountManager>(AccountManager::class.java).getSettingList() == null && System.currentTimeMillis() < end) Thread.sleep(50)
    }

    @After
    fun stop() {
        stub.stop()
    }

    private fun metaData() =
        stub.call("3scale_provisioningsettings/provisioning_settings/get/userMetaData", "{}", """{"primaryMsisdn":"$msisdn"}""")["data"] as Map<String, Any?>

    private fun route() = get<NavHostState>(NavHostState::class.java).hostState.value?.currentDestination?.route

    private fun openProvisionSettings() {
        val holder = get<NavHostState>(NavHostState::class.java)
        rule.setContent {
            holder.Content()
            holder.hostState.collectAsState().value?.let {
                NavHost(it, ProvisionSettingsScreen.instance.route.route, route = RootRoute.destination.route) { NavGraphContent(8)(this) }
            }
        }
    }

    private fun waitForText(text: String) =
        rule.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idle(); rule.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun showsThePackageCreditLimitAndOptions() {
        val data = metaData()
        openProvisionSettings()
        waitForText(data["packageName"] as String)
        waitForText("Rs. " + data["creditLimit"])
        waitForText("Access level")
        waitForText("PIN/PUK code")
    }

    @Test
    fun accessLevelOptionSwitchesInternationalDialling() {
        openProvisionSettings()
        waitForText("Access level")
        rule.onNodeWithText("Access level").performClick()
        rule.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idle(); route() == AccessLevelProvisioningScreen.instance.route.route }
        val international = get<LocalizedLabels>(LocalizedLabels::class.java).getLabel("PROVISIONING_SETTINGS_SCREEN_lbl_internaltional_dialing")
        waitForText(international)
        rule.onAllNodes(isToggleable())[1].performClick()
        rule.waitUntil(15_000) { metaData()["iddStatus"] == "1" }
        rule.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idle(); get<CalteTiaViewModel>(CalteTiaViewModel::class.java).uiState.value.intlAllowed }
        rule.onAllNodes(isToggleable())[1].assertIsOn()
    }

    @Test
    fun pinPukOptionShowsTheCodes() {
        val data = metaData()
        openProvisionSettings()
        waitForText("PIN/PUK code")
        rule.onNodeWithText("PIN/PUK code").performClick()
        rule.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idle(); route() == PinPuckCode.instance.route.route }
        waitForText(data["pin"] as String)
        waitForText(data["puk"] as String)
        assertEquals(PinPuckCode.instance.route.route, route())
    }
}
