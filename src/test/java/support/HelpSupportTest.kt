package support

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import app.account.AccountManager
import app.biometric3.ApiHelper
import app.dashboard.usage.MenuLoader
import app.fnf.FnfClient
import app.help.showHelpSupportScreen
import app.language.LocalizedLabels
import app.navhost.NavHostState
import app.plans.PlanRepository
import app.session7.SupportViewModel
import app.startup2.ResourceProvider
import com.telmetec.backendstub.Server
import launch.FakeAndroidKeyStore
import launch.StopKoinAfter
import login.LoginService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import services.ServiceLocator
import work.space.superapp.data.common.module.network
import work.space.superapp.domain.models.base.RequestHeadersModel

/** Help & support: the help screen loads general/getHelpAndSupport through SupportViewModel, and its entries act. */
@RunWith(RobolectricTestRunner::class)
class HelpSupportTest {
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
        val context = ApplicationProvider.getApplicationContext<Application>()
        loadKoinModules(listOf(network, module {
            single { RequestHeadersModel("11.0.39", "Android", "-", "", "false", "1", "", "", "", "", "", "", "", "") }
            single { LocalizedLabels() }
            single { ApiHelper(context, get(), get(), get(), get()) }
            single { NavHostState(context) }
            single { AccountManager(get(), get(), getKoin(), context) }
            single { PlanRepository(FnfClient(get()), get(), MenuLoader(get())) }
            single { ResourceProvider() }
            single { LoginService(ServiceLocator(get())) }
            single { SupportViewModel() }
        }))
    }

    @After
    fun stop() {
        stub.stop()
    }

    private fun showHelp() {
        rule.setContent { showHelpSupportScreen() }
        rule.waitUntil(10_000) { rule.onAllNodesWithText("FAQs").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun showsTheHelpEntries() {
        showHelp()
        for (entry in listOf("FAQs", "Video tutorials", "Store locator", "Live chat", "Call us")) rule.onNodeWithText(entry).assertExists()
        // The contact-section entry (showingOption 5) is not a card.
        rule.onNodeWithText("Chat with us").assertDoesNotExist()
    }

    @Test
    fun callUsOpensTheDialer() {
        showHelp()
        rule.onNodeWithText("Call us").performScrollTo().performClick()
        val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, intent.action)
        assertEquals("tel:111", intent.dataString)
    }
}
