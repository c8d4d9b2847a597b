package usage

import androidx.test.core.app.ApplicationProvider
import app.biometric3.ApiHelper
import app.dto.usage_history.UsageHistoryDataResponse
import app.holder3.UsageHistoryFiltersLoader
import app.holder3.UsageHistoryLoader
import app.language.LocalizedLabels
import app.model.tasks.UsageHistoryFiltersResponse
import app.net.tls.Dispatchers
import app.remote2.WrappedResponse
import com.telmetec.backendstub.Server
import detail.DetailComponent
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import launch.FakeAndroidKeyStore
import launch.logInWithOtp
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
import services.ServiceLocator
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.module.network
import work.space.superapp.domain.models.base.RequestHeadersModel

/** Usage history: its filters and history requests, as the usage history's loads send them, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class UsageHistoryTest {
    private lateinit var stub: Server
    private val msisdn = "03001234563"

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        System.setProperty("backend.secret", "test-secret")
        System.setProperty("backend.userKey", "test-user-key")
        System.setProperty("endpoint.usageHistory", "3scale_usage/usage/history")
        System.setProperty("endpoint.usageHistoryFilters", "3scale_usage/usage/filters")
        stub = Server.start(0).trustedByThisJvm()
        System.setProperty("backend.baseUrl", stub.url())
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        loadKoinModules(listOf(network, module {
            single { RequestHeadersModel("11.0.39", "Android", "-", "", "false", "1", "", "", "", "", "", "", "", "") }
            single { LocalizedLabels() }
            single { ApiHelper(context, get(), get(), get(), get()) }
            single { ServiceLocator(get()) }
            single { DetailComponent(get()) }
        }))
        logInWithOtp(msisdn)
    }

    @After
    fun stop() {
        stub.stop()
        stopKoin()
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun loadsTheHistoryOfTheFilterPicked() = runBlocking {
        val api = get<DetailComponent>(DetailComponent::class.java).component.apiHelper
        val ask = UsageState(msisdn, "prepaid", "Bridavex", "")
        val filters = flow(UsageHistoryFiltersLoader(api, ask.requestHeadersModel, ask, Dispatchers.current())).single()
        val filter = ((filters as BaseResult.Success<*>).responseData as WrappedResponse<UsageHistoryFiltersResponse>).data!!.filter!!.last()
        val state = UsageState(msisdn, "prepaid", "Bridavex", filter.identifier)
        val history = flow(UsageHistoryLoader(api, state.requestHeadersModel, state, Dispatchers.current())).single()
        val usage = ((history as BaseResult.Success<*>).responseData as WrappedResponse<UsageHistoryDataResponse>).data!!.bridavexUsageHistory!!
        assertEquals(filter.key, usage.all?.label)
        val calls = usage.calls!!
        assertEquals(calls.onNet!!.value!!.toDouble() + calls.offNet!!.value!!.toDouble(), calls.totalCalls!!.details!!.value!!.toDouble(), 0.001)
    }
}
