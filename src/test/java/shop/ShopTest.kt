package shop

import app.sync.CheckoutViewModel
import app.sync.LoadShopCollector
import app.sync.SendOtpCollector
import app.sync.SendOtpRequest
import com.telmetec.backendstub.Server
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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
import work.space.superapp.data.common.module.network
import work.space.superapp.domain.models.base.RequestHeadersModel

/**
 * The shop (jobs G1, G2): the shop screen's load fetches the catalogue (offers_service/shop/catalogue) into its sections
 * and the devices (offers_service/shop/getdevices) into its phone list; its widget (getWidgets "Shop", StateActionHandler 10)
 * then loads the first widget's carousel (getWidgetCarousel, StateActionHandler 4) into its slider.
 */
@RunWith(RobolectricTestRunner::class)
@Suppress("UNCHECKED_CAST")
class ShopTest {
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
        logInWithOtp("03001234582")
    }

    @After
    fun stop() {
        stub.stop()
        stopKoin()
    }

    @Test
    fun shopLoadsTheCatalogue() = runBlocking {
        val catalogue = (stub.call("3scale_offersservice/offers_service/shop/catalogue", """{"identifier":""}""", "{}")["data"]
            as Map<String, Any?>)["offersListings"] as List<Map<String, Any?>>
        val viewModel = get<CheckoutViewModel>(CheckoutViewModel::class.java)
        SendOtpRequest(viewModel, "")()
        val sections = viewModel.bannerList.value!!
        assertEquals(catalogue.map { it["categoryName"] }, sections.map { it?.categoryName })
        assertEquals(catalogue.map { (it["offers"] as List<Map<String, Any?>>).map { o -> o["name"] } },
            sections.map { s -> s?.offers.orEmpty().map { it?.name } })
    }

    @Test
    fun shopLoadsTheDevices() = runBlocking {
        val devices = (stub.call("3scale_offersservice/offers_service/shop/getdevices", """{"identifier":""}""", "{}")["data"]
            as Map<String, Any?>)["offersListings"] as List<Map<String, Any?>>
        val viewModel = get<CheckoutViewModel>(CheckoutViewModel::class.java)
        SendOtpCollector(viewModel)()
        assertEquals(devices.flatMap { (it["offers"] as List<Map<String, Any?>>).map { o -> o["name"] } },
            viewModel.phoneList.value!!.map { it?.name })
    }

    @Test
    fun shopLoadsItsSlider() = runBlocking {
        val widget = ((stub.call("3scale_widgets/widgets/getWidgets", """{"showingOption":"Shop"}""", "{}")["data"]
            as Map<String, Any?>)["widgets"] as List<Map<String, Any?>>).first()["id"]
        val items = (((stub.call("3scale_widgets/widgets/getWidgetCarousel", """{"widgetId":"$widget"}""", """{"primaryMsisdn":"03001234582"}""")["data"]
            as Map<String, Any?>)["genericCarousalList"] as List<Map<String, Any?>>).first()["widgetDataList"] as List<Map<String, Any?>>)
            .sortedByDescending { (it["sortOrder"] as String?)?.toIntOrNull() ?: 0 }
        val viewModel = get<CheckoutViewModel>(CheckoutViewModel::class.java)
        LoadShopCollector(viewModel)()
        // the widget's answer launches the carousel's load; wait for it
        withTimeout(10_000) { while (viewModel.sliderList.value == null) delay(20) }
        assertEquals(items.map { it["title"] }, viewModel.sliderList.value!!.map { it.title })
    }
}
