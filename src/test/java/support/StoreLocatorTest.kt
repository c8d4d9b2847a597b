package support

import androidx.test.core.app.ApplicationProvider
import app.biometric3.ApiHelper
import app.language.LocalizedLabels
import com.telmetec.backendstub.Server
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import launch.FakeAndroidKeyStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import store.locator.StoreLocatorViewModel
import work.space.superapp.data.common.module.network
import work.space.superapp.domain.models.base.RequestHeadersModel

/** Store locator (job K10): StoreLocatorViewModel loads general/getappstorelocator and lists the stores and their cities. */
@RunWith(RobolectricTestRunner::class)
class StoreLocatorTest {
    private lateinit var stub: Server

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
        }))
    }

    @After
    fun stop() {
        stub.stop()
        stopKoin()
    }

    @Test
    fun listsTheStoresAndTheirCities() = runBlocking {
        val viewModel = StoreLocatorViewModel()
        val stores = withTimeout(10_000) { viewModel.stores.first { it.isNotEmpty() } }
        assertEquals(8, stores.size)
        assertEquals("Karachi Customer Service Centre", stores[1].storeName)
        assertEquals(listOf("09:00-21:00", "Closed"), stores[1].timing.map { it.timing })
        assertEquals(listOf("Lahore", "Karachi", "Islamabad", "Rawalpindi", "Faisalabad", "Multan", "Peshawar", "Quetta"),
            withTimeout(10_000) { viewModel.cities.first { it.isNotEmpty() } })
    }
}
