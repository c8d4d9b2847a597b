package dashboard2

import androidx.test.core.app.ApplicationProvider
import app.account.AccountManager
import app.biometric3.ApiHelper
import app.dashboard.usage.MenuLoader
import app.dashboard2.DashboardRepository
import app.dto.dashboard.GetWidgetsListResponse
import app.language.LocalizedLabels
import app.remote2.PreferenceStore
import app.remote2.WrappedResponse
import app.result.SuccessResult
import bravator.GetWidgetsModel
import com.telmetec.backendstub.Server
import io.ktor.client.HttpClient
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
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import work.space.superapp.data.common.module.network
import work.space.superapp.domain.models.base.RequestHeadersModel

/**
 * The dashboard's widget list (getWidgets) fetched through DashboardRepository.fetchWidgetPreview and its
 * request class, over ApiHelper and the app's HttpClient, against the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetsFetchTest {
    private lateinit var stub: Server

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        System.setProperty("backend.secret", "test-secret")
        System.setProperty("backend.userKey", "test-user-key")
        stub = Server.start(0).trustedByThisJvm()
        System.setProperty("backend.baseUrl", stub.url())
        loadKoinModules(listOf(network, module {
            single { RequestHeadersModel("11.0.39", "Android", "-", "", "true", "1", "", "", "", "", "", "", "", "") }
        }))
    }

    @After
    fun stop() {
        stub.stop()
        stopKoin()
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun fetchesTheHomeWidgets() = runBlocking {
        val prefs: PreferenceStore = get(PreferenceStore::class.java)
        val json: Json = get(Json::class.java)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val api = ApiHelper(context, get(HttpClient::class.java), prefs, LocalizedLabels(), json)
        val repository = DashboardRepository(MenuLoader(api), AccountManager(prefs, json, getKoin(), context), prefs)

        val result = repository.fetchWidgetPreview(GetWidgetsModel("home")).toList().single()
        val answer = (result as SuccessResult<*>).response as WrappedResponse<GetWidgetsListResponse>
        assertEquals("200", answer.responseCode)
        // A guest gets the home widgets without the account ones (profile, balance, usage, transactions).
        val types = answer.data!!.widgets!!.map { it.widgetType }
        assertEquals(listOf("Specific widget for selfcare", "Generic carousel vas-categories", "Generic carousel widget-Banner"), types)
    }
}
