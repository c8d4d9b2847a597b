package raldetia

import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import app.billpay.ui.BillPaymentViewModel
import app.dashboard.FamilyService
import app.dashboard.StartSessionFlow
import app.home.ui.DelayedHideAction
import app.raldetia.RaldeTiaViewModel
import app.remote2.AppSession
import com.telmetec.backendstub.Server
import kotlinx.coroutines.runBlocking
import launch.FakeAndroidKeyStore
import launch.StopKoinAfter
import launch.logInWithOtp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import work.space.superapp.domain.models.base.RequestHeadersModel
import app.screens.renderPaymentResult

/**
 * Family plan, subscribe: a family offer from the app's family listing, picked as the family view model picks
 * it, is shown on the subscribe screen and its Subscribe button takes the family offer (ixvezo/subscribe); the owner
 * then heads a family.
 */
@RunWith(RobolectricTestRunner::class)
class FamilySubscribeTest {
    @get:Rule val rule = createComposeRule()
    @get:Rule(order = -2) val koinStop = StopKoinAfter()
    private lateinit var stub: Server
    private val owner = "03001234567"

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        System.setProperty("backend.secret", "test-secret")
        System.setProperty("backend.userKey", "test-user-key")
        stub = Server.start(0).trustedByThisJvm()
        System.setProperty("backend.baseUrl", stub.url())
        loadKoinModules(module {
            single { RequestHeadersModel("11.0.39", "Android", "-", "", "false", "1", "", "", "", "", "", "", "", "") }
        })
        logInWithOtp(owner)
        get<RequestHeadersModel>(RequestHeadersModel::class.java).apply { token = AppSession.token; primaryMsisdn = owner; secondaryMsisdn = owner }
    }

    @After
    fun stop() {
        stub.stop()
    }

    private fun familySize() = (stub.call("3scale_ixvezo/ixvezo/manage/members", "{}", """{"primaryMsisdn":"$owner"}""")["data"] as List<*>).size

    @Test
    fun pickedFamilyOfferIsSubscribed() {
        val vm = get<RaldeTiaViewModel>(RaldeTiaViewModel::class.java)
        val service = vm.getFamilyRepository()
        runBlocking { StartSessionFlow(service, DelayedHideAction(vm), null)() }
        val offer = service.offerListing!!.offersListings!!.first()!!.offers!!.first()!!
        vm.onOfferSelected(offer, true, null, false)
        rule.setContent { renderPaymentResult(false, "IXVEZO", false) }
        rule.onNodeWithText(offer.name!!).assertExists()
        assertEquals(0, familySize())
        rule.onNodeWithTag("SUBSCRIBE_BALANCE_OFFER_SCREEN_btn_subscribe").performClick()
        // The answer's callback (dashboard reload) runs after the stub counts the member; the test waits for it, as it ends Koin.
        val billing = get<BillPaymentViewModel>(BillPaymentViewModel::class.java)
        rule.waitUntil(10_000) { familySize() == 1 && billing.isRefreshingFlow.value }
        // The screen then shows the receipt with the family answer's transaction id.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("TRX", substring = true).fetchSemanticsNodes().isNotEmpty() }
    }
}
