package raldetia

import app.dashboard.FamilyService
import app.dashboard.StartSessionFlow
import app.language.LocalizedLabels
import app.raldetia.FamilyMember
import app.raldetia.RaldeTiaViewModel
import app.remote2.AppSession
import com.telmetec.backendstub.Server
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import launch.FakeAndroidKeyStore
import launch.logInWithOtp
import offers2.IxveZoSubscribeOfferModel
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
import work.space.superapp.domain.models.base.RequestHeadersModel

/**
 * Family plan members: the owner's family as the app's members request reads it. Without a family offer the
 * list is empty and the screen offers to subscribe; once subscribed, the owner's own number is refused as a member.
 */
@RunWith(RobolectricTestRunner::class)
class FamilyMembersTest {
    private lateinit var stub: Server
    private val owner = "03001234569"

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
        stopKoin()
    }

    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun family(vm: RaldeTiaViewModel) =
        RaldeTiaViewModel::class.java.getDeclaredField("_familyListFlow").apply { isAccessible = true }.get(vm) as MutableStateFlow<List<*>?>

    @Test
    fun ownerSeesTheFamilyAndCannotAddThemselves() {
        val before = RaldeTiaViewModel()
        before.checkPendingRequest()
        waitFor { before.subscriptionEnabledFlow.value }
        assertEquals(true, before.subscriptionEnabledFlow.value)

        val service = get<FamilyService>(FamilyService::class.java)
        runBlocking { StartSessionFlow(service, {}, null)() }
        val offer = service.offerListing!!.offersListings!!.first()!!.offers!!.first()!!
        runBlocking { FamilyService.collect(service.subscribe(IxveZoSubscribeOfferModel(offer.price!!, "", offer.id!!, offer.name!!, offer.name!!, "", owner))) {} }

        val vm = RaldeTiaViewModel()
        vm.checkPendingRequest()
        waitFor { !family(vm).value.isNullOrEmpty() }
        assertEquals(false, vm.subscriptionEnabledFlow.value)
        vm.addFamilyNumber(owner, FamilyMember.AddNumber, "")
        val labels = get<LocalizedLabels>(LocalizedLabels::class.java)
        assertEquals(labels.getLabel("U_FAMILY_SCREEN_entered_number_owner"), vm.numberErrorFlow.value)
        assertEquals(true, vm.numberValidFlow.value)
    }
}
