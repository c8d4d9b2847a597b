/*
 * Holds the help and support screen state and turns its actions into navigation. That state covers
 * self-help selections, tutorial lists as Compose snapshot lists, topic and loading flows, and
 * item buffers. Dependencies come lazily from ComposeScreens.lazyInject and are cast on use, so a
 * wrongly typed injection fails only when first used. Each open method calls navigate on the
 * injected NavHostState with a screen route. submitIssues instead encodes tutorial items to JSON
 * for the video list, and dialNumber hands a tel: URI to the system dialer.
 */
package app.session7

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.base.RemoteBase
import app.complaints3.ComplaintViewModel
import work.space.superapp.data.navigation.dto.VideoTutorialTransfer
import work.space.superapp.data.remote.dto.helpandsupport.VideoDetailItem as VideoDto
import app.helpsupport.StringActionHandler
import app.helpsupport.videodetail.ListDetailItemResponse
import app.helpsupport.videodetail.VideoDetailItem
import app.home.HomeViewModel
import app.login.coroutines.LoginViewModel
import app.navhost.NavHostState
import app.screens2.ComposeScreens
import app.screens3.ComplaintsScreen
import app.screens3.DashboardScreen
import app.screens3.PaymentController
import app.screens3.SelfHelpMainScreen
import app.screens3.SelfHelpStepFinalScreen
import app.screens3.VideoListScreen
import app.startup2.ResourceProvider
import kotlinx.serialization.json.Json
import kotlinx.coroutines.flow.MutableStateFlow
import loginservice.LoginService
import androidx.lifecycle.ViewModel
import androidx.compose.runtime.snapshots.SnapshotStateList

class SupportViewModel : ViewModel() {

    /**
     * The entries picked at each level of the self-help issue lists (IndexSelectAction); null
     * until picked.
     */
    @JvmField var selectedDetail: RemoteBase? = null
    @JvmField var selectedIssue: RemoteBase? = null
    @JvmField var selectedCategory: RemoteBase? = null
    @JvmField var selectedSubcategory: RemoteBase? = null
    val analytics = ComposeScreens.lazyInject(NavHostState::class.java)

    internal val userRepository = ComposeScreens.lazyInject(PaymentController::class.java)

    /**
     * The injected kotlinx Json instance; submitIssues uses it to encode the tutorials list
     * argument.
     */
    internal val helpRepository = ComposeScreens.lazyInject(Json::class.java)

    internal val complaintService = ComposeScreens.lazyInject(LoginViewModel::class.java)

    internal val balanceService = ComposeScreens.lazyInject(ResourceProvider::class.java)

    /**
     * The LoginService that LoadCallsLambda and LoadCallsForNumberLambda cast and read the API
     * helper from.
     */
    val appState = ComposeScreens.lazyInject(LoginService::class.java)

    /**
     * Snapshot lists, so composables reading them recompose when entries change; copyContacts
     * sends successEvents to submitIssues.
     */
    val successEvents = SnapshotStateList<VideoDetailItem?>()

    val errorEvents = SnapshotStateList<ListDetailItemResponse?>()

    val selectedTopic = MutableStateFlow<Any?>(null)
    private val _selectedSubtopic = MutableStateFlow<Any?>(null)
    /**
     * Exposes the same MutableStateFlow object, so holders of this reference can set its value as
     * well.
     */
    val selectedSubtopic = _selectedSubtopic

    @JvmField val isLoading = MutableStateFlow<Any?>(null)
    @JvmField val pendingItems = ArrayList<Any>()

    @JvmField val collectedItems = ArrayList<Any>()

    @JvmField var tickets = ArrayList<Any>()
    @JvmField var issues = ArrayList<Any>()
    @JvmField var attachments = ArrayList<Any>()
    @JvmField var searchQuery = ""

    private val topicLabels = listOf(
        "Voice", "Call", "Internet", "Roaming",
        "Balance Issues", "Recharge Issues", "Others"
    )

    fun getAnalytics(): NavHostState = analytics.value as NavHostState

    /** The navigator under the name the contact actions (ContactActionHandler) use. */
    val sessionLazy: Lazy<NavHostState> get() = lazy { getAnalytics() }

    /** The videotutorials entry: the help dashboard's tutorials (successEvents) open in the video list. */
    fun copyContacts() = submitIssues(null, successEvents)

    /** A help list entry: the self-help issue list opens from it. */
    fun onHelpItemClick(item: Any?, homeViewModel: Lazy<HomeViewModel>, loginViewModel: Lazy<LoginViewModel>) = openCallSupport()

    /**
     * selectedIndex is set to -1 before navigating, so the complaints screen does not open with an
     * index left from an earlier visit.
     */
    fun openComplaints() {
        val vm = ComposeScreens.lazyInject(ComplaintViewModel::class.java).value as ComplaintViewModel
        vm.selectedIndex.value = -1
        getAnalytics().navigate(ComplaintsScreen.instance.destination.route(), null, false, "Complaints Screen")
    }

    fun openCallSupport() {
        // Unlike the other open methods, it passes the dashboard path as navigate's second
        // argument instead of null.
        getAnalytics().navigate(SelfHelpMainScreen.instance.destination.route(), DashboardScreen.instance.destination.path, false, null)
    }

    fun openBalanceSupport() {
        getAnalytics().navigate(SelfHelpStepFinalScreen.instance.destination.route(), null, false, null)
    }

    /**
     * Maps each item one to one into a DTO, with data as the third field of every DTO. For
     * example, two items, one of them null, give two DTOs; the null item's DTO has every field
     * null except data, which is null too when called from copyContacts.
     */
    fun submitIssues(data: String?, listArray: List<VideoDetailItem?>) {
        val detail = listArray.map { detail ->
            VideoDto(
                detail?.image, detail?.videoPath, data,
                detail?.description, detail?.title, detail?.storeId,
                detail?.isFeatured, detail?.tutorialId,
                detail?.sortOrder, detail?.androidCategoryIcon
            )
        }

        // The argument lambda adds tutorialsList to the given map and returns that same map.
        VideoListScreen.instance.destination.open(
            { args ->
                args["tutorialsList"] = helpRepository.value.encodeToString(VideoTutorialTransfer.serializer(), VideoTutorialTransfer(detail))
                args
            },
            StringActionHandler(this, 1)
        )

    }

    /**
     * ACTION_DIAL only fills in the dialer and needs no call permission. A null phoneNumber
     * becomes the text "tel:null".
     */
    fun dialNumber(context: Context, phoneNumber: String?) {
        val intent2 = Intent("android.intent.action.DIAL").apply {
            data = Uri.parse("tel:$phoneNumber")
        }
        // Throws ActivityNotFoundException if no installed app handles the dial intent.
        context.startActivity(intent2, null)
    }
}
