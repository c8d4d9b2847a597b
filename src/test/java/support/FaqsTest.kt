package support

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.biometric3.ApiHelper
import app.language.LocalizedLabels
import app.navhost.NavHostState
import com.telmetec.backendstub.Server
import helpsupport.HelpAndSupportScreen
import launch.FakeAndroidKeyStore
import launch.StopKoinAfter
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import viewmodel.HelpAndSupportViewModel
import work.space.superapp.data.common.module.network
import work.space.superapp.domain.models.base.RequestHeadersModel

/** FAQs: the FAQ route's screen loads general/getAppFaqs through HelpAndSupportViewModel and opens an answer. */
@RunWith(RobolectricTestRunner::class)
class FaqsTest {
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
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        loadKoinModules(listOf(network, module {
            single { RequestHeadersModel("11.0.39", "Android", "-", "", "false", "1", "", "", "", "", "", "", "", "") }
            single { LocalizedLabels() }
            single { ApiHelper(context, get(), get(), get(), get()) }
            single { NavHostState(context) }
            single { HelpAndSupportViewModel() }
        }))
    }

    @After
    fun stop() {
        stub.stop()
    }

    @Test
    fun showsTheFaqsAndOpensAnAnswer() {
        rule.setContent { HelpAndSupportScreen("FAQs", "general") }
        rule.waitUntil(10_000) { rule.onAllNodesWithTag("faq").fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodesWithTag("faq").assertCountEquals(4)
        rule.onAllNodesWithTag("faqAnswer").assertCountEquals(0)
        rule.onNodeWithText("How do I check my balance?").performClick()
        rule.onNodeWithText("Your balance is on the dashboard.").assertExists()
    }
}
