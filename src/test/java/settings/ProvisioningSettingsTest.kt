package settings

import androidx.test.core.app.ApplicationProvider
import app.biometric3.ApiHelper
import app.dto2.VerifyOtpResponse
import app.language.LocalizedLabels
import app.login.otp.GenerateOtpResponse
import app.login2.GenerateOtpCoroutine
import app.login2.VerifyOtpSuspendLambda
import app.otp4.GenerateOtpRequestModel
import app.provision.settings.IddProvisioningFlow
import app.provision.settings.ProvisionSettingsFetch
import billingrequest.ToggleRequest
import caltetia.IddStatusResponse
import app.remote2.AppSession
import app.remote2.Environment2
import app.remote2.WrappedResponse
import app.session5.EmptyModel
import app.verification.VerifyOtpRequestModel
import caltetia.ProvisionResponse
import com.telmetec.backendstub.Server
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import launch.FakeAndroidKeyStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.module.network
import work.space.superapp.domain.models.base.RequestHeadersModel

/** Provisioning settings (userMetaData, the IDD switch) through the app's request classes against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@Suppress("UNCHECKED_CAST")
class ProvisioningSettingsTest {
    private lateinit var stub: Server
    private lateinit var api: ApiHelper
    private val msisdn = "03001234571"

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
        }))
        api = get(ApiHelper::class.java)
        // Log in with the OTP the backend hands out and keep the session as the log-in does.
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
    }

    @After
    fun stop() {
        stub.stop()
        stopKoin()
    }

    private fun provision(): ProvisionResponse = runBlocking {
        val result = flow<Any> { ProvisionSettingsFetch(api, EmptyModel(), Environment2())(this) }.toList().single()
        ((result as BaseResult.Success<*>).responseData as WrappedResponse<ProvisionResponse>).data!!
    }

    @Test
    fun readsProvisioningSettings() {
        val expected = stub.call("3scale_provisioningsettings/provisioning_settings/get/userMetaData", "{}", """{"primaryMsisdn":"$msisdn"}""")["data"] as Map<String, Any?>
        val settings = provision()
        assertEquals(expected["packageName"], settings.packageName)
        assertEquals(expected["creditLimit"], settings.creditLimit)
        assertEquals(expected["iddStatus"], settings.iddStatus)
    }

    @Test
    fun switchesInternationalDialling() {
        assertEquals("0", provision().iddStatus)
        val result = runBlocking { channelFlow<Any> { IddProvisioningFlow(api, ToggleRequest("1"), Environment2()).run(this) }.toList().single() }
        val answer = (result as BaseResult.Success<*>).responseData as WrappedResponse<IddStatusResponse>
        assertEquals("200", answer.responseCode)
        assertEquals("true", answer.data!!.status)
        assertEquals("1", provision().iddStatus)
    }
}
