package app.offers4

import androidx.lifecycle.ViewModel
import app.api.Api
import app.cache.CacheProvider
import app.dashboard2.DashboardRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.language.LocalizedLabels
import app.navhost.NavHostState
import org.koin.java.KoinJavaComponent.inject
import app.screens3.PaymentController
import app.plans.PlanRepository
import app.flow6.ApiService
import app.startup2.ResourceProvider

/**
 * Offer-type state holder. Its dependencies come from Koin through lazy `inject` delegates, so
 * each one is resolved on first access rather than at construction.
 */
class OfferTypeViewModel : ViewModel() {

    var onOfferSelected: ((Any?) -> Unit)? = null
    var onOfferError: ((Any?) -> Unit)? = null
    var onOfferCancel: ((Any?) -> Unit)? = null
    private val _pendingOffer = MutableStateFlow<String?>(null)
    private val _offerDetails = MutableStateFlow<Any?>(null)
    private val _offerLoading = MutableStateFlow<Boolean?>(null)

    private val analyticsTracker: DashboardRepository by inject(DashboardRepository::class.java)
    private val offerTypeRepository: ResourceProvider by inject(ResourceProvider::class.java)
    val packageRepository: Lazy<PaymentController> = inject(PaymentController::class.java)
    private val offerRepository: Api by inject(Api::class.java)
    private val sessionTracker: PlanRepository by inject(PlanRepository::class.java)
    private val selectedOfferType = MutableStateFlow<String?>(null)
    private val offerStringProvider: ApiService by inject(ApiService::class.java)
    private val stringProvider: LocalizedLabels by inject(LocalizedLabels::class.java)
    /**
     * Evaluated during construction, so LocalizedLabels must already be registered in Koin. It
     * must stay below stringProvider, because initializers run in declaration order.
     */
    var completePackageLabel: String = stringProvider.getLabel(
        "PTCL_PACKAGES_SCREEN_lbl_complete_pakage"
    )
    private val pageIndex = MutableStateFlow(0)
    private val searchQuery = MutableStateFlow("")
    val navigator: Lazy<NavHostState> = inject(NavHostState::class.java)
    private val offerTypeState = MutableStateFlow<Any?>(null)
    /**
     * Read-only view, so only this ViewModel can change the value.
     */
    val offerTypeFlow: StateFlow<Any?> = offerTypeState
    private val offerTypeSource = MutableStateFlow<Any?>(null)
    val offerTypeSourceFlow: StateFlow<Any?> = offerTypeSource
    var errorMessage: String = ""
    private val isLoadingState = MutableStateFlow(false)
    val isLoadingFlow: StateFlow<Boolean> = isLoadingState
    private val isEnabledState = MutableStateFlow(false)
    val isEnabledFlow: StateFlow<Boolean> = isEnabledState
    private val sessionRepository: CacheProvider by inject(CacheProvider::class.java)
    /** The snackbar facade; its showMessage shows a message to the user. */
    val messageHelper get() = app.forms.SnackbarMessages

    @JvmName("offerRepositoryValue")
    fun getOfferRepository(): Api {
        return offerRepository
    }

    /**
     * searchQuery updates at once on the caller's thread, while selectedOfferType updates later on
     * an IO coroutine. Observers may briefly see the two differ.
     */
    fun selectOfferType(selectedOfferType: String) {
        searchQuery.value = selectedOfferType
        CoroutineScope(Dispatchers.IO).launch {
            this@OfferTypeViewModel.selectedOfferType.value = selectedOfferType
        }
    }

}
