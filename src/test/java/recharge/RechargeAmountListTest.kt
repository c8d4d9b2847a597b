package recharge

import androidx.test.core.app.ApplicationProvider
import app.biometric3.ApiHelper
import app.language.LocalizedLabels
import app.remote2.Environment2
import app.remote2.WrappedResponse
import app.recharge2.FetchPaymentMethods
import app.recharge2.RechargeViewModel
import app.bills.BillDetailsRepository
import app.cache.CacheProvider
import org.robolectric.shadows.ShadowLooper
import app.session5.EmptyModel
import com.telmetec.backendstub.Server
import kotlinx.coroutines.flow.channelFlow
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
import payment.AmountListFetcher
import payment.response.AmountListResponse
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.module.network
import work.space.superapp.domain.models.base.RequestHeadersModel

/**
 * The recharge screen's amount list: the signed payment/getAmountList request the start effect makes, answered
 * by the backend, arrives as a verified result carrying the amounts, and the start effect (FetchPaymentMethods ->
 * ResultHandler 1 -> SplitListLambda) puts them into the view model's amount options.
 */
@RunWith(RobolectricTestRunner::class)
class RechargeAmountListTest {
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
            single { BillDetailsRepository(get()) }
            single { CacheProvider(get()) }
        }))
        launch.logInWithOtp("03001234566")
    }

    @After
    fun stop() {
        stub.stop()
        stopKoin()
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun amountListArrivesVerified() = runBlocking {
        val result = channelFlow<Any> { AmountListFetcher(get(ApiHelper::class.java), EmptyModel(), Environment2())(this) }
            .toList().single()
        val response = (result as BaseResult.Success<*>).responseData as WrappedResponse<AmountListResponse>
        assertEquals("200", response.responseCode)
        assertEquals(listOf("100", "200", "300", "500", "1000", "1500"), response.data!!.amountList!!.split(","))

        val viewModel = RechargeViewModel()
        FetchPaymentMethods(viewModel).fetch()
        val until = System.currentTimeMillis() + 20_000
        while (viewModel.denomOptions.value.isEmpty() && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        assertEquals(listOf("100", "200", "300", "500", "1000", "1500"), viewModel.denomOptions.value)
    }
}
