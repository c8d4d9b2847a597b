/*
 * MoveRouteScreen gathers the app's navigation actions for the home graph. Each method builds a
 * route string from a HomeGraph entry and passes it to ParentNavHost, together with bottom-bar,
 * corner and origin-screen options. Many methods first reset or seed a shared state holder
 * resolved through Koin, so the destination finds that data waiting. Every dependency is a Lazy,
 * so nothing is resolved until a method first reads its value. The largest method,
 * buildOfferListing, turns OfferListingData into response models for the main offer and its VAS
 * offers, stores them in OfferUseCase and opens the purchase route with flags derived from the
 * offer type.
 */
package work.space.superapp.presentation.routes

import core.BottomNavIndex
import core.BundleSelectionState
import core.OfferDetailsViewModel
import core.OfferListingData
import core.OfferPurchaseKeys
import core.OfferPurchaseState
import core.OfferUseCase
import core.PackagesWidgetRequest
import core.PayBillState
import core.PaymentFlowState
import core.PlaceholderRequest
import core.SchedulePaymentState
import core.SelectedOfferState
import core.SettingsBottomState
import core.UsageHistoryState
import core.payBillKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import work.space.superapp.config.common.launchIO
import work.space.superapp.config.common.launchMain
import work.space.superapp.data.common.languages.Translations
import work.space.superapp.data.remote.dto.ixsavex.response.AddonsItemResponse
import work.space.superapp.data.remote.dto.ixsavex.response.AttributeResponseItems
import work.space.superapp.data.remote.dto.ixsavex.response.IconImagesResponseItem
import work.space.superapp.data.remote.dto.ixsavex.response.OfferInnerResponseItem
import work.space.superapp.data.remote.dto.ixsavex.response.ResourceResponseItem
import work.space.superapp.domain.models.offerlisting.response.OfferInnerItemEntity
import work.space.superapp.domain.usecases.dashboard.DashboardUseCase
import work.space.superapp.presentation.activities.user.dashboard.shop.devices_checkout.`DeviceCheckoutDetailFormKt$$ExternalSyntheticLambda14`
import work.space.superapp.presentation.base.ParentNavHost
import work.space.superapp.presentation.common.AppEventValues
import work.space.superapp.presentation.common.Tools
import work.space.superapp.presentation.viewModels.packageslisting.LocationBaseServiceViewModel
import work.space.superapp.presentation.viewModels.ixvezo.IxveZoViewModel

class MoveRouteScreen {

    /**
     * Resolved on first .value access and shared by getPackagesWidgetDataForSingleItem,
     * navigateToExtra and openExtraCommand; navigateToSessionEnded injects its own Lazy instead of
     * using this field.
     */
    private val offerDetailsViewModel: Lazy<OfferDetailsViewModel> =
        KoinJavaComponent.inject(OfferDetailsViewModel::class.java)
    /**
     * Nearly every method ends in this host's invoke, passing a route plus optional named options;
     * popToDashboardAndMoveToIndex also uses its popBackStackTo.
     */
    private val parentNavHost: Lazy<ParentNavHost> =
        KoinJavaComponent.inject(ParentNavHost::class.java)

    /**
     * Read only in buildOfferListing, to build the fallback call validity text.
     */
    private val translations: Lazy<Translations> =
        KoinJavaComponent.inject(Translations::class.java)
    /**
     * Shared by navigateToEngagementSignals and the two update-visuals methods, which set its
     * selection and tab before navigating.
     */
    private val ixveZoViewModel: Lazy<IxveZoViewModel> =
        KoinJavaComponent.inject(IxveZoViewModel::class.java)
    /**
     * Used only by the delayed widget request in getPackagesWidgetDataForSingleItem.
     */
    private val dashboardUseCase: Lazy<DashboardUseCase> =
        KoinJavaComponent.inject(DashboardUseCase::class.java)
    /**
     * Holds the selected offer for the detail routes and the VAS list for purchase, and runs the
     * placeholder fetch.
     */
    private val offerUseCase: Lazy<OfferUseCase> =
        KoinJavaComponent.inject(OfferUseCase::class.java)

    /**
     * Only navigateToSchedulePayment touches this, to clear its data.
     */
    private val schedulePaymentState: Lazy<SchedulePaymentState> =
        KoinJavaComponent.inject(SchedulePaymentState::class.java)

    /**
     * The payment flow state is resolved through Koin on each call rather than held in a field,
     * and is reset before the recharge route opens.
     */
    fun navigateToHome() {
        KoinJavaComponent.inject<PaymentFlowState>(
            PaymentFlowState::class.java
        ).value.reset()
        // No bottom-bar or corner options are passed, so the host's defaults apply.
        parentNavHost.value.invoke(HomeGraph.Recharge.route.getRouteForNavigation(), originScreen = AppEventValues.ScreenViewedEvents.Recharge_Screen)
    }

    /**
     * Both the default and a null argument end up as an empty string, so the listing route always
     * receives a deeplink_identifier flag.
     */
    fun navigateToOfferBundleListing(deeplinkIdentifier: String? = "") {
        // The route's invoke takes two lambdas: the first fills the flag map and returns it, the
        // second receives the built route and hands it to the host.
        HomeGraph.OfferBundleListing.route.invoke(
            { flags ->
                flags["deeplink_identifier"] = deeplinkIdentifier ?: ""
                flags
            },
            { route ->
                parentNavHost.value.invoke(
                    route,
                    shouldShowBottomBar = true,
                    shouldShowCorners = true, originScreen = AppEventValues.ScreenViewedEvents.Offer_Bundle_Listing_Screen
                )
            })
    }

    /**
     * Opens ManageProfileRoute with the bottom bar and corners shown and the manage-profile
     * origin.
     */
    fun navigateToVideoPlayer() {
        parentNavHost.value.invoke(
            HomeGraph.ManageProfileRoute.route
                .getRouteForNavigation(),
            shouldShowBottomBar = true,
            shouldShowCorners = true, originScreen = AppEventValues.ScreenViewedEvents.Manage_Profile_Screen
        )
    }
    /**
     * Usage history state is reset first, so the screen does not receive state left from an
     * earlier visit.
     */
    fun navigateToUsageHistory() {
        KoinJavaComponent.inject<UsageHistoryState>(
            UsageHistoryState::class.java
        ).value.reset()
        parentNavHost.value.invoke(
            HomeGraph.UsageHistoryMainScreen.route.getRouteForNavigation(),
            shouldShowBottomBar = true,
            shouldShowCorners = true, originScreen = AppEventValues.ScreenViewedEvents.Usage_History_Screen
        )
    }
    /**
     * Plain navigation to the favourites route, with the bottom bar, corners and its own origin
     * event.
     */
    fun navigateToManageFavourites() {
        parentNavHost.value.invoke(
            HomeGraph.ManageFavouriteRoute.route.getRouteForNavigation(),
            shouldShowBottomBar = true,
            shouldShowCorners = true, originScreen = AppEventValues.ScreenViewedEvents.Manage_Favorites_Screen
        )
    }
    /**
     * Same options as the favourites route, for the friends and family route.
     */
    fun navigateToFriendsFamily() {
        parentNavHost.value.invoke(
            HomeGraph.FriendsFamily.route.getRouteForNavigation(),
            shouldShowBottomBar = true,
            shouldShowCorners = true, originScreen = AppEventValues.ScreenViewedEvents.Friends_Family_Screen
        )
    }

    /**
     * A null currentIndex becomes "0" in the flags, and the shared bundle selection is cleared
     * before the route is built.
     */
    fun navigateToMakeYourOwnBundle(currentIndex: String?) {
        KoinJavaComponent.inject<BundleSelectionState>(
            BundleSelectionState::class.java
        ).value.clearSelection()
        HomeGraph.MakeYourOwnBundle.route.invoke(
            { flags ->
                flags["currentIndex"] = currentIndex ?: "0"
                flags
            },
            { route ->
                parentNavHost.value.invoke(
                    route,
                    shouldShowBottomBar = true,
                    shouldShowCorners = true, originScreen = AppEventValues.ScreenViewedEvents.Make_Your_Own_Bundle_Screen
                )
            })
    }

    /**
     * The view model's state is reset, then is_launch_new is always set to "1"; unlike most routes
     * here, no originScreen is passed.
     */
    fun navigateToLocationBasedService() {
        KoinJavaComponent.inject<LocationBaseServiceViewModel>(
            LocationBaseServiceViewModel::class.java
        ).value.resetState()
        HomeGraph.LocationBasedService.route.invoke(
            { flags ->
                flags["is_launch_new"] = "1"
                flags
            },
            { route ->
                parentNavHost.value.invoke(
                    route,
                    shouldShowBottomBar = true,
                    shouldShowCorners = true
                )
            })
    }

    /**
     * Only the route and origin are given; the bottom bar and corners use host defaults.
     */
    fun navigateToSetting() {
        parentNavHost.value.invoke(HomeGraph.Setting.route.getRouteForNavigation(), originScreen = AppEventValues.ScreenViewedEvents.Setting_Screen)
    }

    /**
     * Store locator opens with the bottom bar, corners and its own origin event.
     */
    fun navigateToStoreLocator() {
        parentNavHost.value.invoke(
            HomeGraph.StoreLocatorScreen.route.getRouteForNavigation(),
            shouldShowBottomBar = true,
            shouldShowCorners = true, originScreen = AppEventValues.ScreenViewedEvents.Store_Locator_Screen
        )
    }

    /**
     * Shows the bottom bar but passes no corner option, unlike most bottom-bar routes here.
     */
    fun navigateToCoverageMaps() {
        parentNavHost.value.invoke(
            HomeGraph.CoverageMapRoute.route.getRouteForNavigation(),
            shouldShowBottomBar = true,
            originScreen = AppEventValues.ScreenViewedEvents.Coverage_Maps_Screen
        )
    }

    /**
     * Settings-bottom state is reset, then the route opens with all host defaults.
     */
    fun navigateToSettingsBottom() {
        KoinJavaComponent.inject<SettingsBottomState>(
            SettingsBottomState::class.java
        ).value.reset()
        parentNavHost.value.invoke(
            HomeGraph.SettingsBottom.route.getRouteForNavigation(),
        )
    }

    /**
     * Opens the application details route with default host options.
     */
    fun navigateToMyApplicationDetails() {
        parentNavHost.value.invoke(HomeGraph.MyApplicationDetails.route.getRouteForNavigation())
    }

    /**
     * Passing null clears any schedule payment data before the screen opens.
     */
    fun navigateToSchedulePayment() {
        schedulePaymentState.value.setSchedulePaymentData(null)
        parentNavHost.value.invoke(HomeGraph.SchedulePayment.route.getRouteForNavigation())
    }

    /**
     * The next four methods open their route with no state changes and default host options.
     */
    fun navigateToCreation() {
        parentNavHost.value.invoke(HomeGraph.Creation.route.getRouteForNavigation())
    }

    fun navigateToOverview() {
        parentNavHost.value.invoke(HomeGraph.Overview.route.getRouteForNavigation())
    }

    fun navigateToAccess() {
        parentNavHost.value.invoke(HomeGraph.Access.route.getRouteForNavigation())
    }

    fun moveToShopMainScreen() {
        parentNavHost.value.invoke(HomeGraph.ShopMainScreen.route.getRouteForNavigation())
    }

    /**
     * Unlike navigateToDetail and navigateToExtra, which store the offer first, this requests the
     * route and only then stores the entity, which may be null.
     */
    fun navigateToEntity(entity: OfferInnerItemEntity?) {
        val selectedOfferState: Lazy<SelectedOfferState> =
            KoinJavaComponent.inject(SelectedOfferState::class.java)
        parentNavHost.value.invoke(HomeGraph.EntityDetail.route.getRouteForNavigation())
        selectedOfferState.value.setOffer(entity)
    }

    /**
     * Opens HelpAndSupportVideo with the bottom bar and corners shown and no origin event.
     */
    fun navigateToDalmeRa() {
        parentNavHost.value.invoke(
            HomeGraph.HelpAndSupportVideo.route
                .getRouteForNavigation(),
            shouldShowBottomBar = true, shouldShowCorners = true
        )
    }

    /**
     * Opens the activity details route with default host options.
     */
    fun navigateToActivityDetails() {
        parentNavHost.value.invoke(HomeGraph.ActivityDetails.route.getRouteForNavigation())
    }

    fun navigateToPayBill() {
        // The array holds only the resolved PayBillState instance.
        val args = arrayOf<Any?>(
            KoinJavaComponent.inject<PayBillState>(PayBillState::class.java).value
        )
        // payBillKey() is called four times in all; dispatchKey is taken before the call and goes
        // last, while the other three are evaluated inline in argument order.
        val dispatchKey = payBillKey()
        // Hands the pay bill state to its static dispatcher before navigating
        PayBillState.dispatch(
            args, -230400450, 230400474,
            payBillKey(),
            payBillKey(),
            payBillKey(), dispatchKey
        )
        // Navigation happens only after dispatch returns.
        parentNavHost.value.invoke(
            HomeGraph.PayBill.route
                .getRouteForNavigation(),
            originScreen = AppEventValues.ScreenViewedEvents.Pay_Bill_Screen
        )
    }

    /**
     * Opens the search route with default host options.
     */
    fun navigateToSearch() {
        parentNavHost.value.invoke(HomeGraph.Search.route.getRouteForNavigation())
    }


    /**
     * Opens the call summary route with default host options.
     */
    fun navigateToCallSummary() {
        parentNavHost.value.invoke(HomeGraph.CallSummaryRoute.route.getRouteForNavigation())

    }

    /**
     * Opens DalmeRaScreen but reports the Tax_Certificate origin event.
     */
    fun navigateToReceiveFile() {
        parentNavHost.value.invoke(
            HomeGraph.DalmeRaScreen.route.getRouteForNavigation(),
            originScreen = AppEventValues.ScreenViewedEvents.Tax_Certificate_Screen
        )

    }

    fun navigateToRewards() {
        // The static flag in Tools is set before the route is requested.
        Tools.setShowInterstitialAdRewards(true) //for ad
        parentNavHost.value.invoke(
            HomeGraph.Rewards.route
                .getRouteForNavigation()
        )
    }

    /**
     * The next two methods open their route with default host options.
     */
    fun navigateToVfRoute() {
        parentNavHost.value.invoke(HomeGraph.VfRoute.route.getRouteForNavigation())
    }

    fun navigateToPackageRoute() {
        parentNavHost.value.invoke(HomeGraph.PackageRoute.route.getRouteForNavigation())
    }

    /**
     * The number, which may be null, is passed as the second positional argument of the host's
     * invoke rather than as a route flag.
     */
    fun navigateToWithRoute(
        number: String?
    ) {
        parentNavHost.value.invoke(
            HomeGraph.NumberRoute.route
                .getRouteForNavigation(), number
        )
    }

    /**
     * The title is carried as the barTitle route flag, unchanged.
     */
    fun navigateToBarTitle(title: String) {
        HomeGraph.TitledRoute.route.invoke(
            { flags ->
                flags["barTitle"] = title
                flags
            },
            { route ->
                parentNavHost.value.invoke(route)
            })
    }

    /**
     * The next two methods open their route with default host options.
     */
    fun navigateToInterfaceDescriptor() {
        parentNavHost.value.invoke(HomeGraph.InterfaceDescriptor.route.getRouteForNavigation())
    }
    fun navigateToWarmup() {
        parentNavHost.value.invoke(HomeGraph.Warmup.route.getRouteForNavigation())
    }

    /**
     * Both texts are set on the offer details view model before navigation, so the ended screen
     * can read them.
     */
    fun navigateToSessionEnded(text1: String, text2: String) {
        val offerDetails: Lazy<OfferDetailsViewModel> =
            KoinJavaComponent.inject(OfferDetailsViewModel::class.java)
        offerDetails.value.setPrimaryText(text1)
        offerDetails.value.setSecondaryText(text2)
        parentNavHost.value.invoke(
            HomeGraph.SessionEnded.route.getRouteForNavigation(),
            shouldShowBottomBar = true,
            shouldShowCorners = true
        )
    }

    /**
     * Opens the Binder route with the bottom bar and corners shown.
     */
    fun navigateToAsBinder() {
        parentNavHost.value.invoke(
            HomeGraph.Binder.route.getRouteForNavigation(),
            shouldShowBottomBar = true, shouldShowCorners = true
        )
    }

    /**
     * Opens the broadband route with the bottom bar and corners shown and no origin event.
     */
    fun navigateToBroadbandBlaze() {
        parentNavHost.value.invoke(
            HomeGraph.BroadbandBlaze.route.getRouteForNavigation(),
            shouldShowBottomBar = true,
            shouldShowCorners = true
        )
    }

    /**
     * Runs in two steps: a synchronous dispatch with the view model and itemTitle, then a
     * background widget request that carries showingOption; both parameters default to empty
     * strings.
     */
    fun getPackagesWidgetDataForSingleItem(showingOption: String = "", itemTitle: String = "") {
        // The dispatch receives the shared offer details view model first and itemTitle second.
        val args = arrayOf<Any?>(offerDetailsViewModel.value, itemTitle)
        // Four key values are obtained in all; three are stored here and the fourth is evaluated
        // inline inside the dispatch call.
        val firstKey = `DeviceCheckoutDetailFormKt$$ExternalSyntheticLambda14`.invoke()
        val secondKey = `DeviceCheckoutDetailFormKt$$ExternalSyntheticLambda14`.invoke()
        val thirdKey = `DeviceCheckoutDetailFormKt$$ExternalSyntheticLambda14`.invoke()
        // Hands the view model and the title to its static dispatcher
        OfferDetailsViewModel.dispatch(
            546541107, secondKey,
            `DeviceCheckoutDetailFormKt$$ExternalSyntheticLambda14`.invoke(), firstKey, -546541101, args, thirdKey
        )
        // The request runs through launchIO, so this method returns before the delay and fetch
        // happen.
        launchIO({
            // Short pause before the widget request
            delay(100L)
            // The first two request fields are fixed as an empty string and "specific"; the empty
            // collect consumes the flow and discards each value, so any effect comes from the use
            // case itself.
            dashboardUseCase.value.invoke(PackagesWidgetRequest("", "specific", showingOption))
                .onStart { }
                .collect { }
        })
    }

    /**
     * The selection goes into OfferUseCase before navigating, and an empty originScreen is passed.
     */
    fun navigateToDetail(entity: OfferInnerItemEntity?) {
        offerUseCase.value.selectOffer(entity)
        parentNavHost.value.invoke(
            HomeGraph.Detail.route
                .getRouteForNavigation(), originScreen = ""
        )
    }

    /**
     * Selection and both flags are stored in the IxveZo view model before the route opens.
     */
    fun navigateToEngagementSignals(
        entity: OfferInnerItemEntity?,
        isSubscribed: Boolean,
        isAlreadyAdded: Boolean
    ) {
        // The entity, which may be null, and both flags go to the view model in this order.
        ixveZoViewModel.value.selectOffer(
            entity,
            isSubscribed,
            isAlreadyAdded
        )
        parentNavHost.value.invoke(
            HomeGraph.EngagementSignals.route.getRouteForNavigation(),
            originScreen = ""
        )
    }

    /**
     * A blank query, whether empty or only whitespace, returns without starting any work.
     */
    fun fetchPlaceholders(places: PlaceholderRequest) {
        if (places.getQuery().isNotBlank()) {

            // A new scope is created on each call and not stored, so this class keeps no handle to
            // cancel the fetch.
            CoroutineScope(Dispatchers.IO).launch {
                // The collected values are discarded here; only the use case's own side effects
                // remain.
                offerUseCase.value.invoke(places)
                    .onStart { }
                    .collect { }
            }
        }
    }


    /**
     * Same sequence as navigateToDetail, but it opens the OfferDetail route.
     */
    fun navigateToOfferDetail(
        entity: OfferInnerItemEntity?
    ) {
        offerUseCase.value.selectOffer(entity)

        parentNavHost.value.invoke(HomeGraph.OfferDetail.route.getRouteForNavigation(), originScreen = "")
    }

    /**
     * A null entity or a null name stores an empty name and a null offer; openExtraCommand does
     * the same work but opens ExtraCommand.
     */
    fun navigateToExtra(
        entity: OfferInnerItemEntity?
    ) {
        offerDetailsViewModel.value.setOfferName(entity?.getName() ?: "")
        offerDetailsViewModel.value.setOffer(entity)
        parentNavHost.value.invoke(
            HomeGraph.Extra.route
                .getRouteForNavigation(), shouldShowBottomBar = true, shouldShowCorners = true
        )
    }

    /**
     * Same setup as navigateToExtra; only the destination route differs.
     */
    fun openExtraCommand(
        entity: OfferInnerItemEntity?
    ) {
        offerDetailsViewModel.value.setOfferName(entity?.getName() ?: "")
        offerDetailsViewModel.value.setOffer(entity)
        parentNavHost.value.invoke(
            HomeGraph.ExtraCommand.route
                .getRouteForNavigation(), shouldShowBottomBar = true, shouldShowCorners = true
        )
    }

    /**
     * Opens the date range route with the bottom bar and corners shown.
     */
    fun navigateToDateRange() {
        parentNavHost.value.invoke(
            HomeGraph.DateRange.route
                .getRouteForNavigation(), shouldShowBottomBar = true, shouldShowCorners = true
        )
    }

    /**
     * Builds VAS items first, then the main item, dispatches the purchase state, stores both in
     * OfferUseCase and finally opens the purchase route with type-based flags.
     */
    fun buildOfferListing(
        entity: OfferListingData
    ) {
        // Holds one response item for each VAS offer that has a matching detail entry.
        val list = ArrayList<OfferInnerResponseItem>()
        val vasOfferList = entity.getVasOffers()
        // If the VAS list is null, no VAS items are built, but the main item is still built and
        // the purchase route still opens.
        if (vasOfferList != null)
            for (vasOffer in vasOfferList) {

                // The first detail entry whose offer id equals the VAS offer's is taken, and later
                // duplicates are ignored; a null VAS offer compares as null and matches the first
                // detail entry that has no id.
                val model1 = entity.getOfferDetails()?.getVasOfferDetails()
                    ?.firstOrNull { temp ->
                        temp.getOfferId() == vasOffer?.getOfferId()
                    }


                // VAS offers without a matching detail entry are skipped, so the list can be
                // shorter than the VAS list.
                if (model1 != null) {

                    // Missing id, USSD code and names become empty strings rather than null.
                    val offerId = model1.getOfferId() ?: ""
                    val ussdCode = model1.getUssdCode() ?: ""
                    val ecareNameEn = model1.getEcareNameEn() ?: ""
                    val ecareNameUr = model1.getEcareNameUr() ?: ""

                    // Arguments are positional: only the two names and the USSD code carry data,
                    // and the rest are null or empty, so inserting or dropping one argument shifts
                    // every later field.
                    val attributes = AttributeResponseItems(null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, ecareNameEn, ecareNameUr, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, "", "", ussdCode, "", "", "", "", "", "", "", "", "", "", "", "", null, "", null,
                        null, null, null)

                    // VAS items carry empty icon, image, add-on and nested VAS lists.
                    val iconImages: List<IconImagesResponseItem> = emptyList()
                    val imageList: List<ResourceResponseItem> = emptyList()
                    val addOn: List<AddonsItemResponse> = emptyList()
                    val vasOffers: List<OfferInnerResponseItem> = emptyList()

                    // Price and type are copied from the matching detail entry as returned.
                    list.add(
                        OfferInnerResponseItem(
                            null, iconImages, model1.getPrice(), model1.getType(), null, null, imageList, null,
                            attributes, offerId, null, addOn, null, vasOffers
                        )
                    )
                }
            }




        // Main-item fields default to empty strings, except validity, freeCallMinutes and faq,
        // which default to "0".
        val icons: List<IconImagesResponseItem> = emptyList()
        val price = entity.getOfferDetails()?.getPrice() ?: ""
        val type = entity.getOfferDetails()?.getType() ?: ""
        val ussdCode = entity.getOfferDetails()?.getUssdCode() ?: ""
        val imageList: List<ResourceResponseItem> = emptyList()
        val validity = entity.getOfferDetails()?.getValidity() ?: "0"
        val freeCallMinutes = entity.getOfferDetails()?.getFreeCallMinutes() ?: "0"
        // With no call validity, the text becomes a space followed by the translated
        // COMMON_SCREEN_days string.
        val callValidity = entity.getOfferDetails()?.getCallValidity()
            ?: (" " + translations.value.getString("COMMON_SCREEN_days"))
        val detailTaxAdvanceTax = entity.getOfferDetails()?.getDetailTaxAdvanceTax() ?: ""
        val detailTaxSalesTax = entity.getOfferDetails()?.getDetailTaxSalesTax() ?: ""
        val faq = entity.getOfferDetails()?.getFaq() ?: "0"
        val validityResource = entity.getOfferDetails()?.getValidityResource() ?: ""
        val returnCallMinutes = entity.getOfferDetails()?.getReturnCallMinutes() ?: ""
        val cleanExpiryDate = entity.getOfferDetails()?.getCleanExpiryDate() ?: ""
        val freeCall = entity.getOfferDetails()?.getCleanExpiryDate() ?: ""
        val minutesUnit = entity.getOfferDetails()?.getMinutesUnit() ?: ""
        val ecareEn = entity.getOfferDetails()?.getEcareEn() ?: ""
        // These eight values have no fallback and stay null when the details or field are missing.
        val ecareUr = entity.getOfferDetails()?.getEcareUr()
        val tag = entity.getOfferDetails()?.getTag()
        val typeAttribute = entity.getOfferDetails()?.getTypeAttribute()
        val ecareId = entity.getOfferDetails()?.getEcareId()
        val callDropLiabilityConditions = entity.getOfferDetails()?.getCallDropLiabilityConditions()
        val expireReminderDays = entity.getOfferDetails()?.getExpireReminderDays()
        val packagePlan = entity.getOfferDetails()?.getPackagePlan()
        val roaming = entity.getOfferDetails()?.getRoaming()
        val activationFee = entity.getOfferDetails()?.getActivationFee()
        // Positional as well: each derived value must stay in its slot, and the remaining fields
        // are filled with empty strings or null.
        val attributes = AttributeResponseItems("", "", "", "", "", "", "", "", validity, "", "", "", "",
            "", "", freeCallMinutes, "", "", "", "", "", "", "", "", "", "", callValidity, "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", detailTaxAdvanceTax, detailTaxSalesTax, "", "", "", faq, "", validityResource, returnCallMinutes, cleanExpiryDate,
            freeCall, minutesUnit, "", "", "", ecareEn, null, null, null, null, null, null, null, null, null, null, null, null, null,
            ecareUr, tag, typeAttribute, ecareId, callDropLiabilityConditions, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", expireReminderDays, packagePlan,
            activationFee, roaming, "", "", null, null, null, null)

        // An offer without details gets an empty id.
        val offerId = entity.getOfferDetails()?.getOfferId() ?: ""

        // The main item passes empty strings where the VAS items pass null, includes the USSD code
        // and is built without a nested VAS list.
        val newOldItem = OfferInnerResponseItem(
            "", icons, price, type, "", ussdCode, imageList, "", attributes, offerId, null,
            null, null
        )

        // Purchase state is resolved and dispatched before the offer data is stored.
        val args = arrayOf<Any?>(
            KoinJavaComponent.inject<OfferPurchaseState>(OfferPurchaseState::class.java).value
        )
        // As in the pay bill dispatch, four key values are used, and the fourth is evaluated
        // inline.
        val firstKey = OfferPurchaseKeys.invoke()
        val secondKey = OfferPurchaseKeys.invoke()
        val thirdKey = OfferPurchaseKeys.invoke()
        // Hands the purchase state to its static dispatcher
        OfferPurchaseState.dispatch(
            args, -276318368,
            OfferPurchaseKeys.invoke(), secondKey, firstKey, 276318375,
            thirdKey
        )
        // The main item and its VAS items are stored together before the route is built, so the
        // purchase screen can read both.
        offerUseCase.value.setOfferWithVasOffers(newOldItem, list)

        // Type matching ignores case. showCreditCard is "false" for lbs, Unica, DMO, optin and
        // ixvezo. Any other type, including a null type or null details, gives "true". For
        // example, "IXVEZO" gives "false".
        HomeGraph.OfferPurchase.route.invoke({ flags ->
            flags["showCreditCard"] =
                if (entity.getOfferDetails()
                        ?.getType().equals(
                            "lbs",
                            true
                        ) ||
                    entity.getOfferDetails()
                        ?.getType().equals(
                            "Unica",
                            true
                        ) ||
                    entity.getOfferDetails()
                        ?.getType().equals(
                            "DMO",
                            true
                        ) ||
                    entity.getOfferDetails()
                        ?.getType().equals(
                            "optin",
                            true
                        ) ||
                    entity.getOfferDetails()
                        ?.getType().equals(
                            "ixvezo",
                            true
                        )
                ) "false" else "true"

            // "UniCa" only for a Unica type, otherwise "Normal". The IxveZo flag copies
            // isFromFrequentTransitionOrMyPayment() only for ixvezo and is "false" for everything
            // else.
            flags["isCallNormalOffer"] =
                if (entity.getOfferDetails()
                        ?.getType().equals(
                            "Unica",
                            true
                        )
                ) "UniCa" else "Normal"

            // For IxveZo Flags
            flags["isFromDashboardIxveZo"] =
                if (entity.getOfferDetails()
                        ?.getType().equals(
                            "ixvezo",
                            true
                        )
                ) entity.isFromFrequentTransitionOrMyPayment() else "false"

            // The same map is returned with all three keys always set; with null details, for
            // example, the flags are "true", "Normal" and "false".
            flags
        }) { route ->
            parentNavHost.value.invoke(route)
        }
    }

    fun navigateToEngagementStatus() {
        parentNavHost.value.invoke(HomeGraph.EngagementStatus.route.getRouteForNavigation())
    }

    /**
     * If Tools has no handler registered, the safe call makes this do nothing.
     */
    fun moveToIndexBottomNav(index: BottomNavIndex) {
        Tools.getMoveToIndexBottomNav()?.invoke(index)
    }

    fun popToDashboardAndMoveToIndex(index: BottomNavIndex) {
        // The back stack is popped to the dashboard parent route first.
        parentNavHost.value.popBackStackTo(HomeGraph.DashboardRoute.route.getRouteAsParent())
        // The bottom-nav switch runs as a separate task on the main dispatcher rather than inline.
        CoroutineScope(Dispatchers.Main).launch {
            moveToIndexBottomNav(index)
        }
    }

    /**
     * Uses the subscriptions screen's own route object instead of HomeGraph; selectedTab is passed
     * unchanged and defaults to "0".
     */
    fun navigateToSubscriptions(selectedTab: String = "0") {
        app.screens3.SubscriptionsScreen.instance.route.navigate(
            { flags ->
                flags["selectedTab"] = selectedTab
                flags
            },
            { route ->
                parentNavHost.value.invoke(
                    route,
                    originScreen = AppEventValues.ScreenViewedEvents.Subscriptions_Screen
                )
            })
    }

    /**
     * Opens the prepaid route with default host options.
     */
    fun navigateToPrepaidRoute() {
        parentNavHost.value.invoke(HomeGraph.Prepaid.route.getRouteForNavigation())
    }

    /**
     * Opens the complaints route with its own origin event.
     */
    fun navigateToComplaintsRoute() {
        parentNavHost.value.invoke(HomeGraph.ComplaintsRoute.route.getRouteForNavigation(), originScreen = AppEventValues.ScreenViewedEvents.Complaints_Screen)
    }

    /**
     * Resets the first tab and selects tab 0; from a deeplink the dashboard parent route goes in
     * as the second argument, otherwise null, and false is always the third.
     */
    fun navigateToUpdateVisuals(fromDeeplink: Boolean = false) {
        ixveZoViewModel.value.resetFirstTab()
        ixveZoViewModel.value.setSelectedTab(0)
        parentNavHost.value.invoke(
            HomeGraph.IxveZo.route.getRouteForNavigation(),
            if (fromDeeplink)
                HomeGraph.DashboardRoute.route.getRouteAsParent() else null,
            false
        )
    }

    /**
     * The counterpart of navigateToUpdateVisuals: it resets the second tab, selects tab 1 and uses
     * the host defaults.
     */
    fun navigateToUpdateVisualsDefault() {
        ixveZoViewModel.value.resetSecondTab()
        ixveZoViewModel.value.setSelectedTab(1)
        parentNavHost.value.invoke(HomeGraph.IxveZo.route.getRouteForNavigation())
    }

    /**
     * The next three methods open their route with default host options.
     */
    fun navigateToMyApplication() {
        parentNavHost.value.invoke(HomeGraph.MyApplication.route.getRouteForNavigation())
    }
    fun navigateToOnPrepared() {
        parentNavHost.value.invoke(HomeGraph.Prepared.route.getRouteForNavigation())
    }

    fun navigateToDateRangeRoute() {
        parentNavHost.value.invoke(HomeGraph.DateRangeRoute.route.getRouteForNavigation())
    }


    /**
     * Uses getRouteAsParent rather than getRouteForNavigation for the route string.
     */
    fun navigateToRouteAsParent() {
        parentNavHost.value.invoke(
            HomeGraph.ParentRoute.route.getRouteAsParent()
        )
    }

    /**
     * The call is wrapped in launchMain and passes "root_graph" as the second argument along with
     * the dashboard parent route.
     */
    fun navigateToRootGraph() {
        launchMain({
            parentNavHost.value.invoke(
                HomeGraph.DashboardRoute.route.getRouteAsParent(), "root_graph"
            )
        })

    }

    fun navigateToInvoke() {
        // Clear runs before prepareWallet, so wallet preparation starts from an emptied payment
        // flow state.
        val paymentFlowState: Lazy<PaymentFlowState> = KoinJavaComponent.inject(PaymentFlowState::class.java)
        paymentFlowState.value.clear()
        paymentFlowState.value.prepareWallet()
        parentNavHost.value.invoke(
            HomeGraph.AddDigitalWallet.route.getRouteForNavigation(),
            shouldShowBottomBar = true, shouldShowCorners = true,originScreen = AppEventValues.ScreenViewedEvents.ADD_DIGITAL_WALLET_SCREEN
        )
    }



}
