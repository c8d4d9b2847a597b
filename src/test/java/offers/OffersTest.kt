package offers

import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import app.biometric3.ApiHelper
import app.language.LocalizedLabels
import app.navhost.NavHostState
import app.offers.ui.ItemDetailScreen
import app.offers.ui.OffersScreen
import app.offers2.OffersViewModel
import com.telmetec.backendstub.Server
import kotlinx.coroutines.runBlocking
import launch.FakeAndroidKeyStore
import launch.StopKoinAfter
import launch.logInWithOtp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import work.space.superapp.data.common.module.network
import work.space.superapp.domain.models.base.RequestHeadersModel

/** Offers: the packages screen lists getOffersListing by category (a card's ribbon its exclusiveTag), a listed offer's details show its name, validity and price. */
@RunWith(RobolectricTestRunner::class)
class OffersTest {
    @get:Rule val rule = createComposeRule()
    @get:Rule(order = -2) val koinStop = StopKoinAfter()
    private lateinit var stub: Server
    private val msisdn = "03001234562"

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
            single { NavHostState(context) }
            single { app.api.Api() }
            single { walletapi.OfferApi(get()) }
        }))
        logInWithOtp(msisdn)
    }

    @After
    fun stop() {
        stub.stop()
    }


    /** The packages screen loads the listing into its category groups. */
    private fun openPackages(): OffersViewModel {
        val viewModel = OffersViewModel()
        rule.setContent { OffersScreen(viewModel) }
        rule.waitUntil(10_000) { viewModel.offers.value.isNotEmpty() }
        return viewModel
    }

    @Test
    fun packagesScreenListsTheOffersByCategory() {
        val groups = openPackages().offers.value
        assertEquals(listOf("For You", "Data", "Voice", "SMS", "Hybrid", "Social"), groups.map { it?.categoryName })
        assertTrue(groups.first { it?.categoryName == "SMS" }!!.offers!!.any { it?.name == "Weekly SMS" })
        // the For You card's ribbon: the offer's served exclusiveTag, read by OfferCard as its tag
        rule.onNodeWithText("Only for you").assertExists()
    }

    @Test
    fun offerDetailsShowNameValidityAndPrice() {
        val viewModel = OffersViewModel()
        runBlocking { viewModel.loadOffers("") }
        val offer = viewModel.offers.value.first { it?.categoryName == "Voice" }!!.offers!!.first { it?.name == "Monthly Talk Time" }!!
        get<app.api.Api>(app.api.Api::class.java).selectOffer(offer)
        rule.setContent { ItemDetailScreen(get<app.api.Api>(app.api.Api::class.java).selectedOffer!!, {}, false) }
        rule.onNodeWithText("Monthly Talk Time").assertExists()
        rule.onNodeWithText("Rs.450").assertExists()
        rule.onNodeWithText("30 Days", substring = true).assertExists()
    }
}
