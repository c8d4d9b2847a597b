package dashboard

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import app.biometric3.ApiHelper
import app.dashboard4.DashboardScreens
import app.dto2.VerifyOtpResponse
import app.home.HomeViewModel2
import app.language.LocalizedLabels
import app.login.otp.GenerateOtpResponse
import app.login2.GenerateOtpCoroutine
import app.login2.VerifyOtpSuspendLambda
import app.otp4.GenerateOtpRequestModel
import app.remote2.AppSession
import app.remote2.Environment2
import app.remote2.PreferenceStore
import app.remote2.WrappedResponse
import app.verification.VerifyOtpRequestModel
import com.telmetec.backendstub.Server
import io.ktor.client.HttpClient
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import launch.FakeAndroidKeyStore
import launch.StopKoinAfter
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.module.network
import work.space.superapp.domain.models.base.RequestHeadersModel

/** After logging in, the dashboard route shows the number's balance and usage as the backend replacement computes them. */
@RunWith(RobolectricTestRunner::class)
class DashboardBalanceTest {
    @get:Rule val rule = createComposeRule()
    @get:Rule(order = -2) val koinStop = StopKoinAfter()
    private lateinit var stub: Server
    private val msisdn = "03001234566"

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        System.setProperty("backend.secret", "test-secret")
        System.setProperty("backend.userKey", "test-user-key")
        stub = Server.start(0).trustedByThisJvm()
        System.setProperty("backend.baseUrl", stub.url())
        loadKoinModules(listOf(network, module {
            single { RequestHeadersModel("11.0.39", "Android", "-", "", "false", "1", "", "", "", "", "", "", "", "") }
            single { LocalizedLabels() }
            single { ApiHelper(ApplicationProvider.getApplicationContext(), get(), get(), get(), get()) }
            viewModelOf(::HomeViewModel2)
        }))
    }

    @After
    fun stop() {
        stub.stop()
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun showsBalanceAndUsageAfterLogin() {
        val api = get<ApiHelper>(ApiHelper::class.java)
        // Log in with the OTP the backend hands out, and keep the session as the log-in does.
        val verified = runBlocking {
            val sent = GenerateOtpCoroutine(api, GenerateOtpRequestModel("login", msisdn), Environment2())().toList().single()
            val otp = ((sent as BaseResult.Success<*>).responseData as WrappedResponse<GenerateOtpResponse>).data!!.otp!!
            channelFlow<Any?> {
                with(VerifyOtpSuspendLambda(api, VerifyOtpRequestModel(msisdn, otp, "login"), Environment2())) { invokeSuspend() }
            }.toList().single()
        }
        val customer = ((verified as BaseResult.Success<*>).responseData as WrappedResponse<VerifyOtpResponse>).data!!.customerDetails!!
        AppSession.primaryMsisdn = customer.primaryMsisdn.orEmpty()
        AppSession.secondaryMsisdn = customer.primaryMsisdn.orEmpty()
        AppSession.token = customer.token.orEmpty()
        AppSession.network = customer.network.orEmpty()

        val expected = stub.call("3scale_dashboard/dashboard/get/bridavex", "{}", """{"primaryMsisdn":"$msisdn"}""")["data"] as Map<String, Any?>
        val balance = (expected["balanceDetails"] as Map<String, Any?>)["balance"]
        val buckets = expected["cumulativeUsage"] as List<Map<String, Any?>>

        rule.setContent { DashboardScreens.renderDashboardScreen(0, currentComposer) }
        // The first commit's usage circles: the first three buckets, each its remaining amount over its title.
        val first = buckets.first()
        rule.waitUntil(10_000) { rule.onAllNodesWithText(first["title"] as String).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("balance").assert(hasText("Rs $balance"))
        assertTrue(rule.onAllNodesWithText(first["remaining"] as String).fetchSemanticsNodes().isNotEmpty())
        rule.onNodeWithText(buckets[2]["title"] as String).assertExists()
    }
}
