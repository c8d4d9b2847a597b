package support

import androidx.test.core.app.ApplicationProvider
import app.biometric3.ApiHelper
import app.calvivo.screen.LoadItemsLambda
import app.calvivo.screen.OfferViewModel
import app.language.LocalizedLabels
import com.telmetec.backendstub.Server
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
import work.space.superapp.data.common.module.network
import work.space.superapp.domain.models.base.RequestHeadersModel

/** Make your own bundle: LoadItemsLambda reads myobBundleMapping into OfferViewModel's validity and resource choices. */
@RunWith(RobolectricTestRunner::class)
class MyobBundleTest {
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
            single { walletapi.OfferApi(get()) }
            single { offerapi.Api() }
        }))
    }

    @After
    fun stop() {
        stub.stop()
        stopKoin()
    }

    @Test
    fun loadsTheBundleChoices() = runBlocking {
        val viewModel = OfferViewModel()
        withTimeout(10_000) { LoadItemsLambda(viewModel).invoke(this) }
        assertEquals(listOf(1, 7, 30), viewModel.validityFlow.value)
        assertEquals(1, viewModel.firstCount.value)
        assertEquals(listOf("512", "1024", "5120", "10240"), viewModel.usageFlow.value?.data)
        assertEquals(listOf("100", "500", "1000"), viewModel.usageFlow.value?.sms)
    }
}
