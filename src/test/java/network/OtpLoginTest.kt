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
import io.ktor.client.HttpClient
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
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

/**
 * Log-in through the app's own request classes (GenerateOtpCoroutine, VerifyOtpSuspendLambda over ApiHelper and the
 * app's HttpClient) against the backend replacement. The app forces https: the stub is reached through a TLS front
 * whose certificate the app trusts through the setting javax.net.ssl.trustStore.
 */
@RunWith(RobolectricTestRunner::class)
class OtpLoginTest {
    private lateinit var stub: Server
    private lateinit var front: ServerSocket

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        System.setProperty("backend.secret", "test-secret")
        System.setProperty("backend.userKey", "test-user-key")
        stub = Server.start(0)
        front = tlsFront(stub.port())
        System.setProperty("backend.baseUrl", "https://127.0.0.1:${front.localPort}/")
        loadKoinModules(listOf(network, module {
            single { RequestHeadersModel("11.0.39", "Android", "-", "", "false", "1", "", "", "", "", "", "", "", "") }
        }))
    }

    @After
    fun stop() {
        front.close()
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

    // A TLS listener on 127.0.0.1 that relays to the stub's plain port, with a fresh self-signed certificate for
    // 127.0.0.1 that the trust store setting names.
    private fun tlsFront(target: Int): ServerSocket {
        val dir = File(System.getProperty("java.io.tmpdir"), "otp-login-test-${System.nanoTime()}").apply { mkdirs() }
        val keys = File(dir, "front.p12")
        ProcessBuilder("keytool", "-genkeypair", "-alias", "front", "-keyalg", "RSA", "-dname", "CN=127.0.0.1",
            "-ext", "SAN=ip:127.0.0.1", "-validity", "2", "-storetype", "PKCS12", "-keystore", keys.path,
            "-storepass", "secret", "-keypass", "secret").inheritIO().start().waitFor()
        val store = KeyStore.getInstance("PKCS12").apply { keys.inputStream().use { load(it, "secret".toCharArray()) } }
        val trust = File(dir, "trust.p12")
        KeyStore.getInstance("PKCS12").apply { load(null, null); setCertificateEntry("front", store.getCertificate("front")) }
            .store(trust.outputStream(), "secret".toCharArray())
        System.setProperty("javax.net.ssl.trustStore", trust.path)
        System.setProperty("javax.net.ssl.trustStorePassword", "secret")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(store, "secret".toCharArray()) }
        val tls = SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) }
        val server = tls.serverSocketFactory.createServerSocket(0, 50, InetAddress.getLoopbackAddress())
        thread(isDaemon = true) {
            while (true) {
                val inbound = try { server.accept() } catch (e: Exception) { break }
                val outbound = Socket(InetAddress.getLoopbackAddress(), target)
                fun pipe(from: Socket, to: Socket) = thread(isDaemon = true) {
                    try { from.getInputStream().copyTo(to.getOutputStream()) } catch (e: Exception) { } finally { to.close(); from.close() }
                }
                pipe(inbound, outbound)
                pipe(outbound, inbound)
            }
        }
        return server
    }
}
