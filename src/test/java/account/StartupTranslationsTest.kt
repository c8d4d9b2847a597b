package account

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import app.account.AccountManager
import app.biometric3.ApiHelper
import app.dashboard4.LabelsUpdater
import app.language.LocalizedLabels
import app.login2.SplashConfig
import app.model2.TranslationsResponse
import app.remote2.PreferenceStore
import app.remote2.WrappedResponse
import app.search.SplashMapCallback
import app.search.StartupController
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
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import launch.FakeAndroidKeyStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.module.network
import work.space.superapp.domain.models.base.RequestHeadersModel

/**
 * The start-up labels: offline, StartupController's translation request has nothing, and loadTranslations fills the
 * labels from the app's raw table (SplashMapCallback → LabelsUpdater); online, the request brings the backend
 * replacement's table (reached over https through a TLS front that the setting javax.net.ssl.trustStore trusts).
 */
@RunWith(RobolectricTestRunner::class)
class StartupTranslationsTest {
    private lateinit var stub: Server
    private lateinit var front: ServerSocket

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        System.setProperty("backend.secret", "test-secret")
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
    fun labelsComeFromTheRawTableOfflineAndFromTheBackendOnline() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val store = get<PreferenceStore>(PreferenceStore::class.java)
        val json = get<Json>(Json::class.java)
        val api = ApiHelper(context, get(HttpClient::class.java), store, LocalizedLabels(), json)
        val controller = StartupController(SplashConfig(api), AccountManager(store, json, getKoin(), context), context)
        val labels = LocalizedLabels()
        val connectivity = shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val online = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo

        connectivity.setActiveNetworkInfo(null)
        val offline = controller.buildSyncFlow().toList().single() as BaseResult.Error<WrappedResponse<TranslationsResponse>>
        assertEquals("900", offline.cacheResponse.responseCode)
        assertNull(offline.cacheResponse.data)
        SplashMapCallback(LabelsUpdater(labels), controller)()
        assertEquals("Something wrong", labels.getLabel("COMMON_SCREEN_lbl_something_wrong"))

        connectivity.setActiveNetworkInfo(online)
        val r0 = controller.buildSyncFlow().toList().single(); println("DBG $r0")
        val answer = r0 as BaseResult.Success<WrappedResponse<TranslationsResponse>>
        LabelsUpdater(labels)(answer.responseData.data!!.configurations as Map<String, String>)
        assertEquals("Something went wrong. Please try again.", labels.getLabel("COMMON_SCREEN_lbl_something_wrong"))
    }

    // A TLS listener on 127.0.0.1 relaying to the stub's plain port, with a fresh certificate the trust store setting names.
    private fun tlsFront(target: Int): ServerSocket {
        val dir = File(System.getProperty("java.io.tmpdir"), "account-test-${System.nanoTime()}").apply { mkdirs() }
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
        val server = SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) }
            .serverSocketFactory.createServerSocket(0, 50, InetAddress.getLoopbackAddress())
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
