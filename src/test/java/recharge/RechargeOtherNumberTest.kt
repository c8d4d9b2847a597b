package recharge

import androidx.test.core.app.ApplicationProvider
import app.bills.BillDetailsRepository
import app.cache.CacheProvider
import app.recharge2.RechargeViewModel
import app.recharge2.WalletSelectionStatus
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
 * Recharge another number from a mobile wallet: the number's subscriber type is checked (payment/billDetails), the
 * wallet OTP is requested (payment/epayment/generate/otp) and the payment (payment/epayment/wallet/payment) adds the
 * amount to the number's balance; the receipt shows the amount.
 */
@RunWith(RobolectricTestRunner::class)
class RechargeOtherNumberTest {
    private lateinit var stub: Server
    private val me = "03001234566"
    private val friend = "03001234578"
    private val wallet = "03001234560"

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
            single { CacheProvider(get()) }
        })
        for (n in listOf(me, friend)) stub.call("3scale_onboarding/onboarding/login/generateOtpV2", "{\"useCase\":\"login\",\"loginId\":\"$n\"}", "{}")
        AppSession.primaryMsisdn = me
        AppSession.secondaryMsisdn = me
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
    private fun balance(n: String) = ((stub.call("3scale_dashboard/dashboard/get/bridavex", "{}", """{"primaryMsisdn":"$n"}""")["data"]
        as Map<String, Any?>)["balanceDetails"] as Map<String, Any?>)["balance"].toString().toDouble()

    @Test
    fun walletRechargeOfAnotherNumberAddsTheAmount() {
        val before = balance(friend)
        val vm = RechargeViewModel()
        vm.setPaymentMethod("DigitalWallet")
        vm.validateNumber(friend)
        vm.validateAmount("100")
        vm.submit(ApplicationProvider.getApplicationContext(), false)
        // The check goes on to the payment, which for the default wallet (ixrorix) first asks for its OTP.
        waitFor { vm.account.transfer != null && appstate.AppUtils.dialogState.value }
        assertEquals(friend, vm.account.currentTransfer()?.payCellNo)

        // The wallet sheet: wallet number, terms accepted, the OTP the backend sent to the wallet.
        vm.subscriberName.value = wallet
        vm.walletStatus.value = WalletSelectionStatus(true, true)
        vm.isEnabled.value = false
        vm.initialize(ApplicationProvider.getApplicationContext())
        waitFor { Server.lastOtp(wallet) != null }
        vm.setOtp(Server.lastOtp(wallet)!!)
        vm.startPayment("", false, false)
        waitFor { !vm.cartState.transactionID.isNullOrEmpty() }

        assertEquals(before + 100, balance(friend), 0.001)
        assertEquals("100", vm.cartState.amount?.substringBefore("."))
    }
}
