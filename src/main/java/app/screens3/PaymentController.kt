/*
 * Gathers the screen-entry actions of the payment, offer, wallet and subscription flows. Most
 * methods prime one or more lazily injected view models or repositories, then navigate the shared
 * NavHostState to a fixed destination. Values written to a view model before navigate are what the
 * destination screen reads, so those writes must come first. Some dependencies are held as fields
 * and resolved on first use, while a few methods inject a view model locally at call time. Lambda
 * classes such as OfferSelectionLambda and RootGraphLambda call back into this controller.
 */
package app.screens3

import ixsavex.response.OfferInnerResponseItem
import app.account2.AccountRepository
import app.api.Api
import app.billpayment.BillPaymentViewModel
import app.coroutines.CoroutineLauncher
import app.dashboard2.DashboardRepository
import app.raldetia.RaldeTiaViewModel
import app.feed.InputViewModel
import app.items.Item
import app.language.LocalizedLabels
import app.navhost.NavHostState
import app.recharge2.RechargeViewModel
import app.remote2.AppSession
import app.screens2.ComposeScreens
import app.subscription.VasListingViewModel

class PaymentController {

    companion object {
        /**
         * Opens the subscriptions screen. The argument builder writes selectedTab = "0" into the
         * map and returns it, and a ScreenLogLambda built from the controller is passed along.
         */
        fun scheduleRefresh(controller: PaymentController) {
            SubscriptionsScreen.instance
                .destination
                .open({ args -> args["selectedTab"] = "0"; args }, ScreenLogLambda(controller, 4))
        }
    }

    var callback: ((Any?) -> Any?)? = null

    private val billModel = ComposeScreens.lazyInject(VasListingViewModel::class.java)
    /**
     * navigator uses property delegation, so it resolves on first read. The other injected fields
     * are held as Lazy and unwrapped through .value.
     */
    val navigator by ComposeScreens.lazyInject(NavHostState::class.java)
    private val sessionRepository = ComposeScreens.lazyInject(LocalizedLabels::class.java)
    private val walletManager = ComposeScreens.lazyInject(RaldeTiaViewModel::class.java)
    private val appConfig = ComposeScreens.lazyInject(DashboardRepository::class.java)
    private val paymentRepository = ComposeScreens.lazyInject(Api::class.java)
    val accountRepository = ComposeScreens.lazyInject(AccountRepository::class.java)

    val getPaymentRepository
        get() = paymentRepository.value

    fun showOption(showingOption: String, s: String) {
        // The code is stored on the bill model first, so the FetchSpecificOfferAction launched
        // next, with this controller and showingOption, can read it.
        getBillModel.selectedCode = s
        CoroutineLauncher.launch(null, FetchSpecificOfferAction(this, showingOption))
    }

    val getNavigator
        get() = navigator

    val getBillModel
        get() = billModel.value

    fun openAddDigitalWallet() {
        // The recharge view model's fields are reset and its account details reloaded before the
        // wallet screen opens.
        val rechargeViewModel = ComposeScreens.lazyInject(RechargeViewModel::class.java)
        rechargeViewModel.value.resetFields()
        rechargeViewModel.value.loadAccountDetails()
        getNavigator.navigate(AddDigitalWalletScreen.instance.destination.route(), null, false, "Add Digital Wallet Screen")
    }

    fun goToRootGraph() {
        // Navigation to the dashboard graph goes through RootGraphLambda on the main launcher
        // rather than being called directly.
        CoroutineLauncher.launchOnMain(null, RootGraphLambda(this))
    }

    fun resetWalletState() {
        // This path leaves retryCount at 1 after resetting the flags. onWalletClosed sets it to 0
        // instead, and both open IxveZoMainScreen.
        walletManager.value.resetFlags()
        walletManager.value.retryCount = 1
        getNavigator.navigate(IxveZoMainScreen.instance.destination.route(), null, false, null)
    }

    fun selectBillItem(item: Item?) {
        // A null item gives an empty title code. A non-null item that is not an
        // OfferInnerResponseItem makes the cast throw ClassCastException.
        getBillModel.selectedTitleCode = (item as OfferInnerResponseItem?)?.name.orEmpty()
        getBillModel.subscriptionInfo = item
        getNavigator.navigate(SpeedBoltonDetailsScreen.instance.destination.route(), null, false, null)
    }

    fun resetPaymentFlow() {
        // The input view model's payment flow, phone number and validity are cleared before the
        // troubleshooting screen opens.
        val inputViewModel = ComposeScreens.lazyInject(InputViewModel::class.java)
        inputViewModel.value.resetPaymentFlow()
        inputViewModel.value.setPhoneNumber("")
        inputViewModel.value.setValidNumber(false)
        getNavigator.navigate(TroubleShootingScreen.instance.destination.route(), null, false, null)
    }

    fun saveSelectedOffer(item: Item?) {
        // saveSelectedOffer and saveSelectedItem store the offer the same way and differ only in
        // the details screen they open.
        getPaymentRepository.selectOffer(item)
        getNavigator.navigate(PackagesDetailsScreen.instance.destination.route(), null, false, "")
    }

    fun openPayBillScreen() {
        val billPaymentViewModel = ComposeScreens.lazyInject(BillPaymentViewModel::class.java)
        billPaymentViewModel.value.validateAmount("")
        billPaymentViewModel.value.setAmountError(false)
        billPaymentViewModel.value.setSavedCardState(null)
        billPaymentViewModel.value.setMobileNumber("")
        billPaymentViewModel.value.setScratchCardNumber("")
        billPaymentViewModel.value.setScratchCardError(false)

        // The pending bill details are read here because they are cleared further down, so each
        // open uses them only once.
        val details = billPaymentViewModel.value.getBillDetailsRepository().billDetails

        var mobileNumber = ""

        if (details != null) {
            mobileNumber = details.msisdn.orEmpty()
        }

        // The number falls back to AppSession.secondaryMsisdn when there are no details or their
        // msisdn is null or empty.
        if (mobileNumber.isEmpty()) {
            mobileNumber = AppSession.secondaryMsisdn
        }

        // paymentMode is matched ignoring case. Null details or an unmatched mode select
        // CreditCard, the same as "cr/dr". For example, "WALLET" gives DigitalWallet.
        if (details?.paymentMode.equals("cr/dr", ignoreCase = true))
            billPaymentViewModel.value.setPaymentOption("CreditCard")
        else if (details?.paymentMode.equals("scratch_card", ignoreCase = true))
            billPaymentViewModel.value.setPaymentOption("ScratchCard")
        else if (details?.paymentMode.equals("balance", ignoreCase = true))
            billPaymentViewModel.value.setPaymentOption("UseBalance")
        else if (details?.paymentMode.equals("Wallet", ignoreCase = true))
            billPaymentViewModel.value.setPaymentOption("DigitalWallet")
        else
            billPaymentViewModel.value.setPaymentOption("CreditCard")

        // Once billDetails is cleared, a second open without new details falls back to the session
        // number and CreditCard.
        billPaymentViewModel.value.getBillDetailsRepository().billDetails = null

        // When isTrueConfig() returns true, the mobile field starts empty instead of holding the
        // derived number.
        billPaymentViewModel.value.validateMobileInput(if (!appstate.AppUtils.isTrueConfig()) mobileNumber else "")
        billPaymentViewModel.value.setMobileError(false)

        billPaymentViewModel.value.setCards(emptyList())
        billPaymentViewModel.value.setSortedCards(emptyList())
        // The card lists are emptied and the index is set to -1, so no saved card counts as
        // selected.
        billPaymentViewModel.value.selectedCardIndex = -1

        billPaymentViewModel.value.selectedSavedCard = null

        getNavigator.navigate(PayBillMainScreen.instance.destination.route(), null, false, "Pay Bill Screen")
    }

    fun openRechargeScreen() {
        val upgradeViewModel = ComposeScreens.lazyInject(RechargeViewModel::class.java)
        upgradeViewModel.value.resetPayment()
        getNavigator.navigate(PaymentScreen.instance.destination.route(), null, false, "Recharge Screen")
    }

    fun saveSelectedItem(item: Item?) {
        getPaymentRepository.selectOffer(item)
        getNavigator.navigate(PTCLPackagesDetailsScreen.instance.destination.route(), null, false, "")
    }

    fun setFlowCompleted() {
        // The global AppUtils.isEnabled flag is set before the rewards screen opens.
        appstate.AppUtils.isEnabled = true
        getNavigator.navigate(RewardMainScreen.instance.destination.route(), null, false, null)
    }

    fun saveIxveZoSelection(item: Item?, saveSelection: Boolean, saveSearch: Boolean) {

        // A null item skips saving the offer, but both flags are still saved. A non-null item must
        // be an OfferInnerResponseItem, or the cast throws.
        walletManager.value.let {
            val familyRepository = it.getFamilyRepository()
            if (item != null) {
                familyRepository.saveSelectedOffer(item as OfferInnerResponseItem)
            }
            familyRepository.saveOfferSelection(saveSelection)
            familyRepository.saveSearchSelection(saveSearch)
        }

        getNavigator.navigate(IxveZoPackagesDetailsScreen.instance.destination.route(), null, false, "")

    }

    fun onWalletClosed(closed: Boolean) {
        walletManager.value.resetOfferList()
        walletManager.value.retryCount = 0
        // When closed is true, the dashboard graph route goes in as the second navigate argument;
        // when false, null does.
        getNavigator.navigate(
            IxveZoMainScreen.instance.destination.route(),
            if (closed) DashboardScreen.instance.destination.graphRoute() else null, false, null
        )


    }

    fun selectBillAndNavigate(item: Item?) {
        // Fills the bill model the same way as selectBillItem, including the cast rule, but opens
        // the VAS details screen.
        getBillModel.selectedTitleCode = (item as OfferInnerResponseItem?)?.name.orEmpty()
        getBillModel.subscriptionInfo = item
        getNavigator.navigate(AppVasDetailsScreen.INSTANCE.destination.route(), null, false, null)
    }

    fun setIdentifier(identifier: String, s: String) {
        // Injects VasListingViewModel locally and sets its description and name before the second
        // VAS screen opens.
        val vasListingViewModel = ComposeScreens.lazyInject(VasListingViewModel::class.java)
        vasListingViewModel.value.selectedDescription = identifier
        vasListingViewModel.value.selectedName = s
        getNavigator.navigate(VasMainSecondScreen.instance.destination.route(), null, false, null)
    }

    /** The balance card's points row (a loyalty member's tap): the loyalty points screen, as the rewards entry opens it. */
    fun openLoyaltyPoints() {
        getNavigator.navigate(LoyaltyPointsScreen.instance.destination.route(), null, false, "Loyalty Points Screen")
    }

    /** The balance card's recharge button: a prepaid number recharges, any other pays its bill. */
    fun openRecharge(prepaid: Boolean) {
        if (prepaid) openRechargeScreen() else openPayBillScreen()
    }
}
