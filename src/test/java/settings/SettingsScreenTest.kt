package settings

import android.os.Looper
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.navigation.compose.NavHost
import app.account.AccountManager
import app.home.HomeViewModel
import app.language.LanguageManager
import app.language.LocalizedLabels
import app.navhost.NavHostState
import app.remote2.PreferenceStore
import app.screens3.DeepLinkRouter
import app.screens3.PrivacyRoute
import app.screens3.ProvisionSettingsScreen
import app.screens3.Settings2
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

/**
 * The settings screen (route settings, the first commit's AccountScreens.AccountPlaceholder) in the app's root graph,
 * opened by the "settings" deep link after log-in and the menu refresh that stores the settings menu: its rows, the
 * language row and the privacy pages (the switches: NotificationSwitchTest, BiometricSettingTest).
 */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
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
        loadKoinModules(listOf(network, module {
            single { RequestHeadersModel("11.0.39", "Android", "-", "", "false", "1", "", "", "", "", "", "", "", "") }
        }))
        logInWithOtp("03001234576")
        get<HomeViewModel>(HomeViewModel::class.java).refreshListener()
        val end = System.currentTimeMillis() + 20_000
        while (get<AccountManager>(AccountManager::class.java).getSettingList() == null && System.currentTimeMillis() < end) Thread.sleep(50)
    }

    @After
    fun stop() {
        stub.stop()
    }

    private fun route() = get<NavHostState>(NavHostState::class.java).hostState.value?.currentDestination?.route

    private fun waitForText(text: String) =
        rule.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idle(); rule.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

    /** The root graph, started on [start]. */
    private fun openRootGraph(start: String) {
        val holder = get<NavHostState>(NavHostState::class.java)
        rule.setContent {
            holder.Content()
            holder.hostState.collectAsState().value?.let {
                NavHost(it, start, route = RootRoute.destination.route) { NavGraphContent(8)(this) }
            }
        }
        rule.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idle(); route() != null }
    }

    private fun openSettings() {
        openRootGraph(Settings2.instance.route.route)
        waitForText("App language")
    }

    @Test
    fun deepLinkOpensSettingsWithTheMenuRows() {
        // DeepLinkRouter keeps the view model of the first Koin start in this JVM, so only this test uses the link.
        openRootGraph(ProvisionSettingsScreen.instance.route.route)
        rule.runOnUiThread { DeepLinkRouter.navigate("settings") }
        rule.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idle(); route() == Settings2.instance.route.route }
        waitForText("App language")
        waitForText("English")
        waitForText("Provisioning settings")
        rule.waitForIdle()
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasTestTag("SETTINGS_SCREEN_privacypolicy"))
        rule.onNodeWithTag("SETTINGS_SCREEN_privacypolicy").performClick()
        rule.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idle(); route() == PrivacyRoute.instance.route.route }
    }

    @Test
    fun languageRowSwitchesTheAppToUrdu() {
        openSettings()
        rule.onNodeWithTag("SETTINGS_SCREEN_applanguage").performClick()
        waitForText("اردو")
        rule.onNodeWithTag("اردو").performClick()
        // LanguageSheetAction saves the language, MultiTask kind 1 sets it, SessionCollectTask loads its labels from the stub.
        val labels = get<LocalizedLabels>(LocalizedLabels::class.java)
        rule.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idle(); LanguageManager.isSecondLanguage() && labels.getLabel("btn_no") == "نہیں" }
        rule.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idle(); rule.onAllNodesWithText("اردو", useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }
        assertEquals("2", get<PreferenceStore>(PreferenceStore::class.java).getLocalString("applicationLanguage", ""))
        rule.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idle(); work.space.superapp.presentation.common.loaderCount == 0 && app.analytics4.SessionClock.count <= 0 }
        LanguageManager.setLanguage(LanguageManager.FIRST_LANGUAGE)
        app.remote2.AppSession.setSavedLanguage(LanguageManager.FIRST_LANGUAGE.languageCode)
    }
}
