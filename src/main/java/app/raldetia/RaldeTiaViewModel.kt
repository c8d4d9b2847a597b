/*
 * Holds the state of an offers and family-number screen as StateFlows and runs the actions behind
 * it. Offer taps go through onOfferSelected, which either hands off to callbacks the caller sets
 * or subscribes to the offer and navigates. Family numbers are checked locally in addFamilyNumber
 * and then sent through family service flows. Refused replies from those flows pass through
 * handleResponse into a dialog that hides itself again. changeFamilyMember holds the loading flag
 * up for the length of a change, and checkPendingRequest reloads the family list and decides from
 * it whether subscription is enabled.
 */
package app.raldetia

import ixsavex.response.OfferInnerResponseItem
import app.billpay.ui.BillPaymentViewModel
import app.dashboard.FamilyService
import app.dashboard.StartSessionFlow
import app.dashboard.SwipeFetchFlow
import app.dashboard.SwipeRequestFlow
import app.home.ui.DelayedHideAction
import app.language.LocalizedLabels
import app.navhost.NavHostState
import app.offers2.OfferSelectEvent
import app.remote2.AppSession
import app.remote2.CodeDescription
import app.screens2.ComposeScreens
import app.screens3.PaymentController
import app.screens3.SubscribeOfferMainScreen
import app.startup2.ResourceProvider
import app.cache.CacheProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.lifecycle.ViewModel
import ry.Item
import ixvezo.member.response.ManageMemberResponse
import ixvezo.member.response.MembersListResponse
import yp.CoroutineLauncher
import app.api.Api
import kotlin.jvm.internal.Ref

class RaldeTiaViewModel: ViewModel() {
    var retryCount = 0
    var selectedTab = 0
    /**
     * Starts as a null list with the flag true; resetOfferList is the only shown writer, and it
     * puts an empty list with false.
     */
    private val _offerListFlow = MutableStateFlow(OfferListIxveZo(null, true))
    val offerListFlow: StateFlow<OfferListIxveZo> get() = _offerListFlow
    /**
     * Null until resetFlags or a fetch sets it; checkPendingRequest's callback can set it back to
     * null when the fetch returns none.
     */
    private val _familyListFlow: MutableStateFlow<List<ManageMemberResponse>?> = MutableStateFlow(null)

    val familyListFlow: StateFlow<List<ManageMemberResponse>?>
        get() = _familyListFlow
    private val _loadingFlow = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> get() = _loadingFlow
    /** The loading flag as IxviVanCallbacks 8 sets it (family.FamilyViewModel.setLoading). */
    fun setLoading(value: Boolean) { _loadingFlow.value = value }
    private val _subscriptionEnabledFlow = MutableStateFlow(false)
    val subscriptionEnabledFlow: StateFlow<Boolean> get() = _subscriptionEnabledFlow

    // ✅ Navigation service
    private val profileService: Lazy<NavHostState> = ComposeScreens.lazyInject(NavHostState::class.java)

    val sessionRepository: Lazy<ResourceProvider> = ComposeScreens.lazyInject(ResourceProvider::class.java)

    // ✅ Provides localized labels or UI strings for screen
    private val stringProvider: Lazy<LocalizedLabels> = ComposeScreens.lazyInject(LocalizedLabels::class.java)

    // ✅ Subscription logic controller
    private val subscriptionManager: Lazy<PaymentController> = ComposeScreens.lazyInject(PaymentController::class.java)

    // ✅ Use case for family management actions
    private val familyRepository: Lazy<FamilyService> = ComposeScreens.lazyInject(FamilyService::class.java)

    // ✅ Use case for subscribing offers
    private val offerRepository: Lazy<Api> = ComposeScreens.lazyInject(Api::class.java)

    // ✅ Dashboard data requests
    private val dashboardRepository: Lazy<CacheProvider> = ComposeScreens.lazyInject(CacheProvider::class.java)
    var onFirstAction: ((Any?,Any?) -> Unit)? = null
    var onSecondAction: ((Any?, Any?) -> Unit)? = null
    var onThirdAction: ((Any?,Any?,Any?) -> Unit)? = null
    /**
     * Set to true both when a number fails the format check and when it is already an active
     * member; checkPendingRequest sets it back to false.
     */
    internal val _numberValidFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val numberValidFlow: StateFlow<Boolean?> get() = _numberValidFlow
    /**
     * Holds the localized message for a number already in the family, or an empty string when the
     * number failed the format check.
     */
    internal val _numberErrorFlow: MutableStateFlow<String> = MutableStateFlow("")
    val numberErrorFlow: StateFlow<String> get() = _numberErrorFlow
    private val _dialogVisibleFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val dialogVisibleFlow: StateFlow<Boolean> = _dialogVisibleFlow.asStateFlow()
    /**
     * Holds the description of a refused family reply, shown while dialogVisibleFlow is true; a
     * null description is stored as an empty string.
     */
    private val _numberInputFlow: MutableStateFlow<String> = MutableStateFlow("")
    val numberInputFlow: StateFlow<String> = _numberInputFlow.asStateFlow()
    private val _subscriptionPendingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val subscriptionPendingFlow: StateFlow<Boolean> get() = _subscriptionPendingFlow

    private val _selectedOfferFlow: MutableStateFlow<Item?> = MutableStateFlow(null)
    val selectedOfferFlow: StateFlow<Item?> get() = _selectedOfferFlow
    private val _resultPendingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val resultPendingFlow: StateFlow<Boolean> get() = _resultPendingFlow
    private val _pendingActionFlow: MutableStateFlow<Any?> = MutableStateFlow(null)
    /**
     * onOfferSelected invokes it as (true, offer, false) for an unselected offer whose selection
     * flag is 1, when no dialog is wanted.
     */
    var onOfferSelectedAction: ((Boolean,Item?,Boolean)->Unit)? = null
    var onCloseCallback: ((Boolean)->Unit)? = null
    /**
     * onOfferSelected invokes it as (true, actionType, secondary msisdn, false) for an unselected
     * offer whose purchase flag is 1, when no dialog is wanted.
     */
    var onOfferPurchase: ((Boolean, ActionType?,String?,Boolean)->Unit)? = null
    var onOfferConfirm: ((Any?,Any?,Any?,Any?)->Unit)? = null

    fun addFamilyNumber(contactNumber: String, addNumberCase: FamilyMember, currentEditNumber: String) {
        // A number passes only if it is 11 characters long and starts with 03, e.g. 03001234567;
        // 3001234567 has 10 characters and falls to the else branch.
        if (!contactNumber.isBlank() && contactNumber.startsWith("03", false) && contactNumber.length == 11) {
            // Only the first family's member list is searched, and only entries whose status is
            // exactly active and whose msisdn matches count as duplicates.
            val familyMemberFamilyList: List<MembersListResponse?>? = familyListFlow.value?.getOrNull(0)?.membersList
            val existsInFamily: MembersListResponse? = familyMemberFamilyList?.firstOrNull {
                val item = it
                item != null && item.status == "active" && item.msisdn == contactNumber
            }
            if (existsInFamily != null) {
                // An owner value of "1" picks the owner message; any other value, null included,
                // picks the member message.
                if (existsInFamily.owner == "1") {
                    _numberErrorFlow.value = getStringProvider().getLabel("U_FAMILY_SCREEN_entered_number_owner")
                } else {
                    _numberErrorFlow.value = getStringProvider().getLabel("U_FAMILY_SCREEN_entered_number_member")
                }
                _numberValidFlow.value = true
                return
            } else {
                // Only a number that is not already an active member is sent on. Its reply goes to
                // handleResponse, and SubmitCallback receives the case, the number being edited
                // and the new number.
                val familyRequest = SwipeRequestFlow(
                    getFamilyRepository(),
                    contactNumber,
                    callback = { response ->
                        handleResponse(response)
                    },
                    onRequestSubmitted = SubmitCallback(
                        this,addNumberCase,
                        currentEditNumber,
                        contactNumber
                    ),
                    continuation = null
                )
                CoroutineLauncher.launch(null,familyRequest)
            }

        } else {
            _numberErrorFlow.value = ""
            _numberValidFlow.value = true
        }
    }

    internal fun handleResponse(response: CodeDescription) {
        // Any code other than 200, compared ignoring case, counts as a refusal; a 200 reply
        // changes no state here.
        if (!response.code.equals("200", true)) {
            _dialogVisibleFlow.value = true
            _numberInputFlow.value = response.description ?: ""
            // hide the message again after a short delay
            CoroutineLauncher.launch(null) {
                delay(1500)
                _dialogVisibleFlow.value = false
            }
        }
    }

    fun fetchDashboard() {
        val network: String = AppSession.getNetwork()
        var url = "3scale_dashboard/dashboard/get/bridavex"
        // Both sides are lowercased, so ptcl or Ptcl also picks the PTCL path; any other network
        // keeps the default path.
        if (network.lowercase() == "PTCL".lowercase()) {
            url = "3scale_dashboard/dashboard/get/ptcl"
        }
        // Passes the chosen path, with an empty second argument, to the cache provider's
        // invalidate.
        dashboardRepository.value.invalidate(url, "")
    }
    fun onOfferSelected(
        offer: Item,
        selected: Boolean,
        actionType: ActionType?,
        showDialog: Boolean
    ) {
        // The purchase flag is checked before the selection flag, so an unselected offer with both
        // set to 1 takes the purchase path. An offer that is already selected skips both checks
        // and always goes on to subscribe.
        if (!selected && (offer as OfferInnerResponseItem).attributes?.purchaseFlag == "1") {
            if (showDialog) enableSubscription()
            else onOfferPurchase?.invoke(true, actionType, AppSession.secondaryMsisdn,false)
            return
        }

        if (!selected && (offer as OfferInnerResponseItem).attributes?.selectionFlag == "1") {
            if (showDialog) enableSubscription()
            else onOfferSelectedAction?.invoke(true,  offer,false)
            return
        }

        // Reaching this line, the bill payment form is reset first. The offer is then subscribed
        // with an empty extra list and its screen opened, and the navigate lambda forwards route
        // strings to NavHostState.
        ComposeScreens.lazyInject(BillPaymentViewModel::class.java).value.resetForm()

        offerRepository.value.subscribe(offer,arrayListOf())
            SubscribeOfferMainScreen.instance.destination.navigate(
                OfferSelectEvent(
                    offer
                ), { input: String ->
                    profileService.value.navigate(input)
                })

    }

    /**
     * Tells the payment controller, from a launched task, that the wallet closed with true;
     * onOfferSelected calls this in place of its callbacks when showDialog is set.
     */
    fun enableSubscription() {
        CoroutineLauncher.launchTask(null) {
            subscriptionManager.value.onWalletClosed(true)
        }
    }
    fun resetOfferList() {
        _loadingFlow.value = false
        _offerListFlow.value = OfferListIxveZo(listOf(),false)
    }

    fun resetFlags() {
        _subscriptionEnabledFlow.value = false
        // Sets an empty list rather than null and leaves subscription off. checkPendingRequest's
        // callback treats the same empty list as enabling subscription.
        _familyListFlow.value = listOf()
    }

    public fun getStringProvider() =
        stringProvider.value

    fun getFamilyRepository() = familyRepository.value



    fun cancelSubscription() {
        // The close callback is told false first. The subscription flag is cleared before the
        // session flow is launched with a DelayedHideAction bound to this view model.
        onCloseCallback?.invoke(false)
        _subscriptionEnabledFlow.value = false
        val request = StartSessionFlow(getFamilyRepository(), DelayedHideAction(this), null)
        CoroutineLauncher.launchAfter(request,null)
    }

    /**
     * Sends the change the manage page's confirmation accepted (ixvezo/valleNor through FamilyService.changeMembers):
     * FamilyMember.AddNumber adds [number], EditNumber puts [number] in place of [editNumber], ActionType.Remove takes
     * [number] out (the caller's own number, a member leaving, as the member's own request). The family is then loaded
     * again; a refused change shows its message as addFamilyNumber's check does.
     */
    fun changeFamilyMember(number: String, action: Any?, editNumber: String) {
        val owner = AppSession.getSecondaryMsisdn()
        val model = when (action) {
            // For an edit the old number goes before the new one; an add sends an empty old
            // number.
            FamilyMember.EditNumber -> vallenor.ValleNorModel(owner, "edit", editNumber, number, "0")
            // The last argument is 1 only when the caller removes their own number, e.g. owner
            // 03001234567 removing 03001234567; removing anyone else sends 0.
            ActionType.Remove -> vallenor.ValleNorModel(owner, "remove", number, "", if (number == owner) "1" else "0")
            else -> vallenor.ValleNorModel(owner, "add", "", number, "0")
        }
        // Loading is raised before the launch and lowered inside the coroutine once collect
        // returns.
        _loadingFlow.value = true
        CoroutineLauncher.launch(null) {
            // A missing response code becomes 0, which is not 200, so the reply is shown as a
            // refusal.
            FamilyService.collect(getFamilyRepository().changeMembers(model)) { answer ->
                handleResponse(CodeDescription(answer.responseCode ?: "0", answer.responseDesc))
            }
            _loadingFlow.value = false
            // The family is reloaded after every change, whether it was accepted or refused.
            checkPendingRequest()
        }
    }

    fun checkPendingRequest() {
        // Both flags are cleared before the fetch so an earlier result does not linger; only the
        // callback can turn subscription back on.
        _numberValidFlow.value = false
        _subscriptionEnabledFlow.value = false

        val fetchRequest = SwipeFetchFlow(
            getFamilyRepository(),
            Ref.BooleanRef(),
            callback = { familyList ->
                if (familyList != null && familyList.isEmpty()) {
                    _subscriptionEnabledFlow.value = true
                }
                _familyListFlow.value = familyList
            },
            continuation = null
        )

        CoroutineLauncher.launchAfter(fetchRequest,null)
    }
}
