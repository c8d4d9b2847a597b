package support

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.account.AccountManager
import app.biometric3.ApiHelper
import app.complaint.ComplaintService
import app.complaint2.LaunchComplaintResponse
import app.complaints2.ComplaintsScaffold
import app.complaints3.ComplaintViewModel
import app.dashboard.usage.MenuLoader
import app.fnf.FnfClient
import app.language.LocalizedLabels
import app.navhost.NavHostState
import app.plans.PlanRepository
import app.remote2.WrappedResponse
import com.telmetec.backendstub.Server
import complaint.LodgeComplaintModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import launch.FakeAndroidKeyStore
import launch.logInWithOtp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.module.network
import work.space.superapp.domain.models.base.RequestHeadersModel

/** Complaints (jobs K6, K7) through ComplaintViewModel and the customer-care requests, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class ComplaintsTest {
    @get:Rule val rule = createComposeRule()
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
        val lodged = withTimeout(10_000) { viewModel.itemSelect.first { it != null } }!!
        assertEquals(msisdn, lodged.number)
        assertEquals("No internet", lodged.subCategory1)
        // The lodged screen opens 300 ms later (the navigation logs its label); the test waits for it, as it ends Koin.
        withTimeout(10_000) { while (ShadowLog.getLogsForTag("Analytics").none { it.msg == "Complaint Lodged Screen" }) delay(50) }
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun complaintsScreenListsTheNumbersComplaints() {
        val lodged = runBlocking {
            val result = get<ComplaintService>(ComplaintService::class.java)
                .launchComplaint(LodgeComplaintModel(msisdn, "Billing", "Wrong deduction", "", msisdn, "BIL1")).first()
            ((result as BaseResult.Success<*>).responseData as WrappedResponse<LaunchComplaintResponse>).data!!
        }
        rule.setContent { ComplaintsScaffold() }
        rule.waitUntil(10_000) { rule.onAllNodesWithTag("complaint").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(lodged.complaintId!!, substring = true).assertExists()
        rule.onNodeWithText("Billing / Wrong deduction").assertExists().performClick()
        // Tapping a complaint keeps it as the one the detail route shows.
        assertEquals(lodged.complaintId, get<ComplaintViewModel>(ComplaintViewModel::class.java).selectedComplaint.value?.complaintId)
    }
}
