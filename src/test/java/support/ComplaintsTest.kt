package support

import androidx.test.core.app.ApplicationProvider
import app.account.AccountManager
import app.biometric3.ApiHelper
import app.complaint.ComplaintService
import app.complaints3.ComplaintViewModel
import app.dashboard.usage.MenuLoader
import app.fnf.FnfClient
import app.language.LocalizedLabels
import app.navhost.NavHostState
import app.plans.PlanRepository
import com.telmetec.backendstub.Server
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import org.robolectric.shadows.ShadowLog
import work.space.superapp.data.common.module.network
import work.space.superapp.domain.models.base.RequestHeadersModel

/** Complaints (job K7; K6: ComplaintsScreenTest) through ComplaintViewModel and the customer-care requests, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class ComplaintsTest {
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
            single { AccountManager(get(), get(), getKoin(), context) }
            single { PlanRepository(FnfClient(get()), get(), MenuLoader(get())) }
            single { ComplaintService(get()) }
            single { ComplaintViewModel() }
        }))
        logInWithOtp(msisdn)
    }

    @After
    fun stop() {
        stub.stop()
        stopKoin()
    }


    @Test
    fun lodgesAComplaintFromTheForm() = runBlocking {
        val viewModel = ComplaintViewModel()
        viewModel.getComplaintTypes()
        withTimeout(10_000) { viewModel.complaintTypes.first { it.isNotEmpty() } }
        assertEquals(listOf("Internet", "Calls", "Billing"), viewModel.complaintTypes.value)
        viewModel.title.value = msisdn
        viewModel.selectOption(0, "Internet")
        assertEquals(listOf("Slow internet", "No internet", "Frequent disconnection"), viewModel.complaintSubTypes.value)
        viewModel.selectOption(1, "No internet")
        viewModel.lodgeComplaint()
        // The lodged complaint is kept and its screen opens 300 ms later on the main thread (the navigation logs its
        // label); the test waits for it, as it ends Koin.
        withTimeout(10_000) { while (ShadowLog.getLogsForTag("Analytics").none { it.msg == "Complaint Lodged Screen" }) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); delay(50) } }
        val lodged = viewModel.itemSelect.value!!
        assertEquals(msisdn, lodged.number)
        assertEquals("No internet", lodged.subCategory1)
    }
}
