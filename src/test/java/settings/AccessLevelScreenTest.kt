package settings

import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.account.AccountManager
import app.biometric3.ApiHelper
import app.dto2.VerifyOtpResponse
import app.language.LocalizedLabels
import app.login.otp.GenerateOtpResponse
import app.login2.GenerateOtpCoroutine
import app.login2.VerifyOtpSuspendLambda
import app.navhost.NavHostState
import app.otp4.GenerateOtpRequestModel
import app.provisioning.AccessLevelScreen
import app.remote2.AppSession
import app.remote2.Environment2
import app.remote2.WrappedResponse
import app.verification.VerifyOtpRequestModel
import com.telmetec.backendstub.Server
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import launch.FakeAndroidKeyStore
import launch.StopKoinAfter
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
import org.robolectric.shadows.ShadowLooper
import provisionvm.CalteTiaViewModel
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.module.network
import work.space.superapp.domain.models.base.RequestHeadersModel

/** The access-level screen of a postpaid number shows its credit limit and turns international dialling on through its switch. */
@RunWith(RobolectricTestRunner::class)
@Suppress("UNCHECKED_CAST")
class AccessLevelScreenTest {
    @get:Rule val rule = createComposeRule()
    @get:Rule(order = -2) val koinStop = StopKoinAfter()
    private lateinit var stub: Server
    private val msisdn = "03001234573"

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
            single { AccountManager(get(), get(), getKoin(), ApplicationProvider.getApplicationContext()) }
            single { NavHostState(ApplicationProvider.getApplicationContext()) }
            single { CalteTiaViewModel() }
        }))
        val api = get<ApiHelper>(ApiHelper::class.java)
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
        AppSession.subscriberType = "postpaid"
    }

    @After
    fun stop() {
        stub.stop()
    }

    private fun iddStatus() =
        (stub.call("3scale_provisioningsettings/provisioning_settings/get/userMetaData", "{}", """{"primaryMsisdn":"$msisdn"}""")["data"] as Map<String, Any?>)["iddStatus"]

    @Test
    fun turnsInternationalDiallingOn() {
        val creditLimit = (stub.call("3scale_provisioningsettings/provisioning_settings/get/userMetaData", "{}", """{"primaryMsisdn":"$msisdn"}""")["data"] as Map<String, Any?>)["creditLimit"] as String
        rule.setContent { AccessLevelScreen() }
        rule.waitUntil(10_000) { rule.onAllNodesWithText(creditLimit, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        val international = rule.onAllNodes(isToggleable())[1]
        international.assertIsOff()
        international.performClick()
        rule.waitUntil(10_000) { iddStatus() == "1" }
        // The view model's answers come back on the main looper.
        rule.waitUntil(10_000) { ShadowLooper.idleMainLooper(); get<CalteTiaViewModel>(CalteTiaViewModel::class.java).uiState.value.intlAllowed }
        rule.onAllNodes(isToggleable())[1].assertIsOn()
        assertEquals("1", iddStatus())
    }
}
