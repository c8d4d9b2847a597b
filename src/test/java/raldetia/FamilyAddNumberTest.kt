package raldetia

import app.bills.BillDetailsRepository
import app.dashboard.FamilyService
import app.raldetia.FamilyMember
import app.raldetia.RaldeTiaViewModel
import app.remote2.AppSession
import com.telmetec.backendstub.Server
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
import org.robolectric.shadows.ShadowLooper
import work.space.superapp.domain.models.base.RequestHeadersModel

/**
 * Family plan, add a member, first step: a number typed on the family screen is checked through the app's own
 * bill-details request against the backend replacement; a prepaid number clears the error and goes on to be
 * confirmed.
 */
@RunWith(RobolectricTestRunner::class)
class FamilyAddNumberTest {
    private lateinit var stub: Server
    private val owner = "03001234568"

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        System.setProperty("backend.secret", "test-secret")
        System.setProperty("backend.userKey", "test-user-key")
        stub = Server.start(0).trustedByThisJvm()
        System.setProperty("backend.baseUrl", stub.url())
        loadKoinModules(module {
            single { RequestHeadersModel("11.0.39", "Android", "-", "", "false", "1", "", "", "", "", "", "", "", "") }
            single { BillDetailsRepository(get()) }
            single { FamilyService(get(), get()) }
        })
        stub.call("3scale_onboarding/onboarding/login/generateOtpV2", "{\"useCase\":\"login\",\"loginId\":\"$owner\"}", "{}")
        AppSession.primaryMsisdn = owner
        AppSession.secondaryMsisdn = owner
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

    @Test
    fun prepaidNumberIsOfferedForConfirmation() {
        val vm = RaldeTiaViewModel()
        var confirmed: List<Any?>? = null
        vm.onOfferConfirm = { a, b, c, d -> confirmed = listOf(a, b, c, d) }
        vm.addFamilyNumber("03001234560", FamilyMember.AddNumber, "")
        waitFor { confirmed != null }
        assertEquals(listOf(true, "03001234560", FamilyMember.AddNumber, ""), confirmed)
        assertEquals(false, vm.numberValidFlow.value)
    }
}
