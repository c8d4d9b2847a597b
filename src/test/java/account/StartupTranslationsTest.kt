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
 * replacement's table (over https; the stub's certificate is trusted through the setting javax.net.ssl.trustStore).
 */
@RunWith(RobolectricTestRunner::class)
class StartupTranslationsTest {
    private lateinit var stub: Server

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        System.setProperty("backend.secret", "test-secret")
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
        val answer = controller.buildSyncFlow().toList().single() as BaseResult.Success<WrappedResponse<TranslationsResponse>>
        LabelsUpdater(labels)(answer.responseData.data!!.configurations as Map<String, String>)
        assertEquals("Something went wrong. Please try again.", labels.getLabel("COMMON_SCREEN_lbl_something_wrong"))
    }
}
