package homepay

import app.billpayment.BillPaymentViewModel
import app.bills.BillDetailsRepository
import app.remote2.AppSession
import appstate.AppUtils
import com.telmetec.backendstub.Server
import launch.FakeAndroidKeyStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * Pay a bill, first step: the number typed on the pay-bill screen fetches its bill through the app's own
 * request class (payment/billDetails) from the backend replacement, and the amount screen takes the bill's amount
 * and limits.
 */
@RunWith(RobolectricTestRunner::class)
class PayBillDetailsTest {
    private lateinit var stub: Server
    private val number = "03001234567"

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
        })
        // The subscriber logs in (the backend replacement knows a number once an OTP went to it).
        stub.call("3scale_onboarding/onboarding/login/generateOtpV2", "{\"useCase\":\"login\",\"loginId\":\"$number\"}", "{}")
        AppSession.primaryMsisdn = number
        AppSession.secondaryMsisdn = number
    }

    @After
    fun stop() {
        stub.stop()
        stopKoin()
    }

    @Test
    fun numberFetchesItsBillForTheAmountScreen() {
        @Suppress("UNCHECKED_CAST")
        val bill = stub.call("3scale_payment/payment/billDetails", """{"msisdn":"$number"}""", """{"primaryMsisdn":"$number"}""")["data"] as Map<String, Any?>
        val vm = BillPaymentViewModel()
        AppUtils.isValidPrefix(number) // as the number field does while the number is typed
        vm.validateMobileInput(number)
        vm.validateMobileNumber()
        val until = System.currentTimeMillis() + 20_000
        while (vm.billType.value.isEmpty() && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        assertEquals(bill["subscriberType"], vm.billType.value)
        assertEquals(bill["network"], vm.networkType.value)
        assertEquals(bill["totalAmount"], vm.amount.value)
        assertEquals(bill["minimumAmount"], vm.minimumAmount.value)
        assertEquals(bill["maximunAmount"], vm.maximumAmount.value)
        assertTrue("the bill's own amount is accepted", vm.validateInputs(true))
        vm.validateAmount("99999999")
        assertTrue("an amount above the limit is refused", !vm.validateInputs(true) && vm.isAmountError.value)
    }
}
