/*
 * Holds the state for the billing, plan-change and credit-limit screens as mutable state flows,
 * most of them paired with a StateFlowHolder wrapper, and resolves its services lazily from
 * ComposeScreens. loadPlans and loadProvision first fetch the number's provisioning data into
 * subtitleState. loadPlans then requests the offer listing for that package and hands it to
 * ActionHandler, while loadProvision turns the credit limit into packageInfo. PaymentResultHandler
 * writes into the same flows and then calls updateSelectedCard, which reads subtitle and message,
 * so both must be set before it runs. SessionClock.count is shared with the loading helpers as a
 * count of requests in flight.
 */
package app.billing

import ixsavex.response.OfferInnerResponseItem
import androidx.compose.runtime.mutableStateOf
import app.auth.AuthService
import app.bills.BillDetailsRepository
import app.billing.pricing.DisplayState
import app.billing.pricing.GateWaySuccessData
import app.billing.pricing.PaymentData
import app.billing.pricing.PaymentGatewayData
import app.billing.pricing.PricingPlaneData
import app.billing.pricing.PricingPlaneState
import app.analytics4.SessionClock
import app.cache.CacheProvider
import app.coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.coroutines.DelayedRunner
import app.language.LocalizedLabels
import app.navhost.NavHostState
import app.network.Api
import app.plans.PlanRepository
import app.screens2.ComposeScreens
import androidx.lifecycle.ViewModel
import flows.MutableStateFlow
import flows.StateFlowHolder
import forms.FormState
import caltetia.BarringResponse
import caltetia.IddStatusResponse
import caltetia.ProvisionResponse
import androidx.lifecycle.viewModelScope
import app.account.AccountManager
import app.biometric3.ApiHelper
import app.offers5.ClearOfferSuspendLambda
import app.offers5.OfferSelectionHandler
import app.provision.settings.PackageStatusCheck
import app.provision.settings.ProvisionSettingsFetch
import app.remote2.AppSession
import app.remote2.Environment2
import app.remote2.PaymentErrors
import app.remote2.WrappedResponse
import app.session5.EmptyModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import navigation.savable.UserProfileDetails
import offers2.GetOfferListingModel
import requests.AuthPayload
import walletapi.OfferApi
import work.space.superapp.config.constants.ApiResult

class BillingViewModel : ViewModel() {

    /**
     * Resolved as the NavHostState; navigator() returns it and resetSession pops its back stack.
     */
    val paymentRepo by ComposeScreens.lazyInject<NavHostState>()
    fun navigator(): NavHostState = paymentRepo
    /**
     * The localized labels service, returned by labels().
     */
    val cardService by ComposeScreens.lazyInject<LocalizedLabels>()
    val configRepo by ComposeScreens.lazyInject<PlanRepository>()
    val sessionStore by ComposeScreens.lazyInject<BillDetailsRepository>()
    val userStore by ComposeScreens.lazyInject<AuthService>()
    /**
     * The Api that PaymentResultHandler uses to fetch the "provision" offer listing.
     */
    val provisionService by ComposeScreens.lazyInject<Api>()
    val isLoading = StateFlowHolder(MutableStateFlow(true))
    private val cardsState = MutableStateFlow(listOf<OfferInnerResponseItem>())
    val cards = StateFlowHolder(cardsState)
    private val limitState = MutableStateFlow(PricingPlaneState())
    val limit = StateFlowHolder(limitState)
    private val paymentState = MutableStateFlow(DisplayState())
    val payment = StateFlowHolder(paymentState)
    private val dialogState = MutableStateFlow(PaymentData())
    val dialog = StateFlowHolder(dialogState)
    private val selectedCardState = MutableStateFlow(PricingPlaneData())
    val selectedCard = StateFlowHolder(selectedCardState)
    val titleState = MutableStateFlow<String?>(null)
    val title = StateFlowHolder(titleState)
    /**
     * Latest provisioning response, written by loadPlans, loadProvision and PaymentResultHandler
     * and read by updateSelectedCard.
     */
    val subtitleState = MutableStateFlow<ProvisionResponse?>(null)
    val subtitle = StateFlowHolder(subtitleState)
    /**
     * The offer list used as the plan list; null until a listing is stored.
     */
    val messageState = MutableStateFlow<List<OfferInnerResponseItem?>?>(null)
    val message = StateFlowHolder(messageState)
    val errorState = MutableStateFlow<IddStatusResponse?>(null)
    /**
     * Starts true; updateSelectedCard can only set it to false, never back to true.
     */
    val pendingState = MutableStateFlow(true)
    val pending = StateFlowHolder(pendingState)
    /**
     * Starts with the receipt hidden (first argument false) and empty strings; setFormFlag changes
     * only isShowSuccessReceipt through copy, so the other fields keep their values.
     */
    val receiptState = MutableStateFlow(GateWaySuccessData(false, "", "", "", "", "", "", "", ""))
    val form = StateFlowHolder(receiptState)
    val analyticsTracker by ComposeScreens.lazyInject<CacheProvider>()
    val historyState = MutableStateFlow(listOf<OfferInnerResponseItem>())
    /**
     * Compose state rather than a flow, unlike the fields around it.
     */
    val enabled = mutableStateOf(false)
    val checkingState = MutableStateFlow(false)
    val pendingResultState = MutableStateFlow<BarringResponse?>(null)
    val paymentMethod = StateFlowHolder(MutableStateFlow("CreditCard"))
    val retryCount = MutableStateFlow(0)
    val busyState = MutableStateFlow(false)
    val busy = StateFlowHolder(busyState)
    private val cardNumberState = MutableStateFlow("")
    val cardNumber = StateFlowHolder(cardNumberState)
    /**
     * Default gateway data: "Bill", "credit_limit" and "Onetime" in the seventh to ninth positions
     * and empty strings everywhere else.
     */
    val billState = MutableStateFlow(
        PaymentGatewayData(
            "", "", "", "", "", "", "Bill", "credit_limit", "Onetime", "", "", "", "", "", "", "", "", ""
        )
    )
    val bill = StateFlowHolder(billState)

    fun setCardNumber(number: String) { cardNumberState.value = number }

    fun setBusy(state: Boolean) { busyState.value = state }

    fun resetSession() {
        paymentRepo.popBackStackTo()
    }

    fun setPaymentState(state: DisplayState) { paymentState.value = state }

    fun setFormFlag(show: Boolean) { receiptState.value = receiptState.value.copy(isShowSuccessReceipt = show) }

    fun setDialogState(state: PaymentData) { dialogState.value = state }

    fun setSelectedCardState(state: PricingPlaneData) { selectedCardState.value = state }

    fun setLimitState(state: PricingPlaneState) { limitState.value = state }

    /**
     * Increments SessionClock.count for this refresh and gives DelayedRunner two blocks. The first
     * walks the rows that fetchOfferRows builds from the current message list. The second
     * decrements the counter and passes the new count, with the captured status text, to
     * hideHttpJson.
     */
    fun refreshBill(scope: CoroutineScope) {
        // Read before launching, so the coroutine uses the status as it was at call time even if
        // payment changes meanwhile.
        val statusText = payment.value.statusText.toString()
        scope.launch {
            var count = ++SessionClock.count
            DelayedRunner.runAfter(
                { fetchOfferRows(message.value, paymentRepo).forEach {  } },
                { count = --SessionClock.count; hideHttpJson(count, statusText) }
            )
        }
    }

    fun launchRefresh(scope: CoroutineScope) {
        // The refresh runs in the caller's scope, so it is cancelled with that scope rather than
        // with viewModelScope.
        scope.launch { sessionStore.refresh() }
    }

    /**
     * Clears pendingState when any offer name appears in the comma-separated blockedPackageNames,
     * then selects the offer whose name equals packageName, ignoring case. Example: blocked "A,B"
     * with offers B and C sets pending to false, and packageName "c" selects C. split keeps
     * spaces, so "A, B" matches only a name with a leading space. A null subtitle or message
     * leaves pending unchanged.
     */
    fun updateSelectedCard() {
        val selected = subtitle.value?.blockedPackageNames
        val identifiers = selected?.split(",")
        message.value?.forEach {
            if (identifiers != null && identifiers.contains(it?.name)) pendingState.value = false
        }
        // the offer whose name matches the provisioned package, or none
        var selectedOffer: OfferInnerResponseItem? = null
        message.value?.let { items ->
            selectedOffer = items.firstOrNull { it?.name.equals(subtitle.value?.packageName, ignoreCase = true) }
        }
        // Builds a new PricingPlaneData from selectedOffer alone, so every other field of the
        // previous selection is reset to its default.
        setSelectedCardState(PricingPlaneData(selectedOffer = selectedOffer))
    }

    // The pricing plan screen's names (PricingPlanScreenKt, which calls this view model ProvisioningViewModel)
    val apiHelper by ComposeScreens.lazyInject<ApiHelper>()
    val accountManager by ComposeScreens.lazyInject<AccountManager>()
    val userProfile = MutableStateFlow<UserProfileDetails?>(null)
    /**
     * Getters that return the same holders under the screen's names.
     */
    val provisionResponse get() = subtitle
    val pricePlaneManagementData get() = selectedCard
    val provisionPlans get() = message

    /**
     * The price plan option (ActionSwitchLambda 12 "priceplan"): the number's provisioning data (its package), then the
     * plans it may change to, the "priceplan" offer listing, which ActionHandler case 0 splits into the current plan
     * (selectedCard) and the others (message).
     */
    fun loadPlans() {
        viewModelScope.launch {
            // The account is loaded for AppSession's secondary number before any fetch, so
            // userProfile is set by the time the plans arrive.
            userProfile.value = accountManager.getAccount(AppSession.getSecondaryMsisdn())
            // The provisioning fetch is collected to completion before the listing request,
            // because that query needs subtitle's packageName. A result that is not an ApiResult,
            // or that has no data, leaves subtitleState as it was.
            flow<Any> { ProvisionSettingsFetch(apiHelper, EmptyModel(), Environment2())(this) }.collect { result ->
                ((result as? ApiResult<*>)?.response as WrappedResponse<*>?)?.data?.let { subtitleState.value = it as ProvisionResponse }
            }
            // An empty package name is sent when no provisioning data has arrived.
            @Suppress("UNCHECKED_CAST")
            OfferApi(apiHelper).getOfferListing(GetOfferListingModel("", "priceplan", subtitle.value?.packageName ?: ""))
                .collect(ActionHandler(this@BillingViewModel, 0) as FlowCollector<Any>)
        }
    }

    /** The credit limit screen's data: the number's provisioning data (userMetaData: creditLimit, minCreditLimit). */
    fun loadProvision() {
        viewModelScope.launch {
            // Same provisioning fetch as loadPlans, collected fully before packageInfo is derived.
            flow<Any> { ProvisionSettingsFetch(apiHelper, EmptyModel(), Environment2())(this) }.collect { result ->
                ((result as? ApiResult<*>)?.response as WrappedResponse<*>?)?.data?.let { subtitleState.value = it as ProvisionResponse }
            }
            // The credit limit goes through Double to Int, so the fraction is dropped: "1500.75"
            // becomes "1500". A missing or non-numeric limit gives PackageInfo(null).
            packageInfo.value = PackageInfo(subtitle.value?.creditLimit?.toDoubleOrNull()?.toInt()?.toString())
        }
    }

    // The credit limit upgrade form's names (app.screens.AppUtils.ProvisionSettings, ViewModelActionLambda, ResetFormState)

    /** The upgrade form: the amount entered and the new limit (ViewModelActionLambda 4). */
    val formState = MutableStateFlow(FormState())
    val state = StateFlowHolder(formState)
    private val showErrorState = MutableStateFlow(false)
    val showError = StateFlowHolder(showErrorState)
    /**
     * Starts as an empty string, not null.
     */
    private val errorMessageState = MutableStateFlow<String?>("")
    val errorMessage = StateFlowHolder(errorMessageState)

    /** The current credit limit as the form's package amount (loadProvision). */
    val packageInfo = MutableStateFlow<PackageInfo?>(null)

    fun updateState(state: FormState) { formState.value = state }

    fun setErrorVisible(show: Boolean) { showErrorState.value = show }

    fun setError(message: String) { errorMessageState.value = message }

    fun labels(): LocalizedLabels = cardService

    /**
     * Alias for setBusy.
     */
    fun setProcessing(processing: Boolean) = setBusy(processing)

    /** A plan's card: the change-plan sheet for it (OfferSelectionHandler kind 2). */
    fun onPlanSelected(plan: offer.Item?) = OfferSelectionHandler(this, selectedCard.value, 2)(plan)

    /** A plan's details: plan_detail_screen with it (OfferSelectionHandler kind 0). */
    fun onPlanDetails(plan: offer.Item?) = OfferSelectionHandler(this, selectedCard.value, 0)(plan)

    /**
     * Only clears the sheet; selectPlan does this too, but it also changes the package.
     */
    suspend fun closePlanSheet(data: PricingPlaneData) = ClearOfferSuspendLambda(this, data)()

    /** The sheet's confirm: closes it and changes the package to the chosen plan (package/change), then reloads the plans. */
    suspend fun selectPlan(data: PricingPlaneData) {
        // The sheet is cleared first, so it closes even when no offer is selected and the method
        // returns on the next line.
        ClearOfferSuspendLambda(this, data)()
        val plan = data.selectedOffer ?: return
        // Sends the plan's name, plus its id when the plan is an OfferInnerResponseItem (otherwise
        // an empty id). Every response code is routed through PaymentErrors.showError, with a
        // missing code reported as "0".
        flow<Any> { PackageStatusCheck(apiHelper, AuthPayload(plan.name ?: "", (plan as? OfferInnerResponseItem)?.id ?: ""), Environment2()).run(this) }.collect { result ->
            val response = (result as ApiResult<*>).response as WrappedResponse<*>
            PaymentErrors.showError(response.responseCode ?: "0", response, true)
        }
        // Runs only after the change request's flow completes, so the reloaded listing reflects
        // the new package.
        loadPlans()
    }
}
