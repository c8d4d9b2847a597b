package fnf

import androidx.test.core.app.ApplicationProvider
import app.account.AccountManager
import app.biometric3.ApiHelper
import app.dashboard.usage.MenuLoader
import app.fnf.FnfClient
import app.language.LocalizedLabels
import app.model.orders.ManageFavouriteListItemResponse
import app.plans.PlanRepository
import app.refresh.FnfListViewModel
import app.refresh.onAddNumber
import app.remote2.AppSession
import com.telmetec.backendstub.Server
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
import org.robolectric.shadows.ShadowLooper
import work.space.superapp.data.common.module.network
import work.space.superapp.domain.models.base.RequestHeadersModel

/** Friends and family, add a number: the add action sends daldaRix and shows the list the backend replacement returns. */
@RunWith(RobolectricTestRunner::class)
class FnfAddNumberTest {
    private lateinit var stub: Server
    private val msisdn = "03001234563"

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
            single { AccountManager(get(), get(), getKoin(), context) }
            single { PlanRepository(FnfClient(get()), get(), MenuLoader(get())) }
        }))
        logIn()
    }

    @After
    fun stop() {
        stub.stop()
        stopKoin()
    }

    private fun logIn() {
        logInWithOtp(msisdn)
        // The shared request headers carry the session as the dashboard's requests leave them after log-in.
        get<RequestHeadersModel>(RequestHeadersModel::class.java).apply {
            primaryMsisdn = AppSession.primaryMsisdn
            secondaryMsisdn = AppSession.secondaryMsisdn
            token = AppSession.token
            isGuest = "false"
        }
    }

    @Test
    fun addedNumberShowsInTheList() {
        val viewModel = FnfListViewModel()
        viewModel.onPhoneChanged("12345")
        viewModel.onAddNumber()
        assertEquals(true, viewModel.numberError.value)
        viewModel.onPhoneChanged("03001234569")
        viewModel.onAddNumber()
        val until = System.currentTimeMillis() + 20_000
        while (viewModel.rows.value == null && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        assertEquals(listOf("03001234569"), viewModel.rows.value?.map { (it as ManageFavouriteListItemResponse).msisdn })
    }
}
