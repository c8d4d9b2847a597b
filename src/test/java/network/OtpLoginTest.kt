package network

import androidx.test.core.app.ApplicationProvider
import app.biometric3.ApiHelper
import app.dto2.VerifyOtpResponse
import app.language.LocalizedLabels
import app.login.otp.GenerateOtpResponse
import app.login2.GenerateOtpCoroutine
import app.login2.VerifyOtpSuspendLambda
import app.otp4.GenerateOtpRequestModel
import app.remote2.Environment2
import app.remote2.PreferenceStore
import app.remote2.WrappedResponse
import app.verification.VerifyOtpRequestModel
import com.telmetec.backendstub.Server
import app.navigation.NavigationLambda
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.request.get
import io.ktor.client.request.header
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import launch.FakeAndroidKeyStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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

/**
 * Log-in through the app's own request classes (GenerateOtpCoroutine, VerifyOtpSuspendLambda over ApiHelper and the
 * app's HttpClient) against the backend replacement. The app forces https: the stub is reached through a TLS front
 * whose certificate the app trusts through the setting javax.net.ssl.trustStore.
 */
@RunWith(RobolectricTestRunner::class)
class OtpLoginTest {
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
    }

    @After
    fun stop() {
        stub.stop()
        stopKoin()
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun generatesAndVerifiesAnOtp() = runBlocking {
        val api = ApiHelper(ApplicationProvider.getApplicationContext(), get(HttpClient::class.java),
            get(PreferenceStore::class.java), LocalizedLabels(), get(Json::class.java))
        val sent = GenerateOtpCoroutine(api, GenerateOtpRequestModel("login", "03001234567"), Environment2())().toList().single()
        val otp = ((sent as BaseResult.Success<*>).responseData as WrappedResponse<GenerateOtpResponse>).data!!.otp!!
        assertEquals(Server.lastOtp("03001234567"), otp)
        val verified = channelFlow<Any?> {
            with(VerifyOtpSuspendLambda(api, VerifyOtpRequestModel("03001234567", otp, "login"), Environment2())) { invokeSuspend() }
        }.toList().single()
        val answer = (verified as BaseResult.Success<*>).responseData as WrappedResponse<VerifyOtpResponse>
        assertEquals("200", answer.responseCode)
        assertEquals("03001234567", answer.data!!.customerDetails!!.primaryMsisdn)
    }

    @Test
    fun restoredLoggingBodyKeepsTheSanitizedHeaders() = runBlocking {
        val lines = mutableListOf<String>()
        val logging = createClientPlugin("RestoredLogging", ::LoggingConfig) { NavigationLambda(23)(this) }
        HttpClient(Android) {
            install(logging) {
                logger = object : Logger { override fun log(message: String) { lines += message } }
                level = LogLevel.HEADERS
                sanitizeHeader { it == "user_key" }
            }
        }.use { it.get(stub.url()) { header("user_key", "test-user-key") } }
        assertTrue(lines.joinToString("\n").contains("***"))
        assertFalse(lines.joinToString("\n").contains("test-user-key"))
    }
}
