/*
 * Turns an identifier string into one app action. Most branches push a screen route onto the
 * navigator of the injected PaymentController. Others invoke its bottom-navigation callback or
 * delegate to one of its methods. A few branches first clear state held in other Koin-injected
 * view models, then open a screen. The optional data payload is cast per branch to the type that
 * branch needs. The name argument supplies a title or option label, and routeScreen is used only
 * as a pop-up target. Identifiers that match no branch do nothing.
 */
package app.screens3

import app.bottomnav.HelpDestination
import app.bottomnav.MenuDestination
import app.bottomnav.PaymentsDestination
import app.bottomnav.ShopDestination
import app.calvivo.screen.OfferViewModel
import app.navhost.NavHostState
import app.offer.model.GetOfferDetailsModel
import app.items.Item as OfferInnerItemEntity
import app.offers2.OffersHolder
import app.sync.CheckoutViewModel
import app.theme.ColorTokens
import app.usagehistory.UsageHistoryViewModel
import com.telmetec.R
import donutchart.DonutChartDataCollection
import donutchart.DonutChartItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject
import work.space.superapp.config.common.launchOnIOWithMainCompletion
import java.util.Objects
import kotlin.jvm.internal.Ref

/**
 * A singleton with no mutable fields of its own; its view model handles come from Koin's inject,
 * so nothing is resolved until a branch first reads them.
 */
object DeepLinkRouter {
    /**
     * inject returns a Lazy, so the controller is looked up in Koin on the first read of value
     * rather than when the object is initialised.
     */
    val homeViewModelProvider: Lazy<PaymentController> = inject(PaymentController::class.java)
    val checkoutViewModelProvider: Lazy<CheckoutViewModel> = inject(CheckoutViewModel::class.java)


    /**
     * Every read goes through the Lazy above, so all branches share whatever instance Koin handed
     * out on first access; branches that need it more than once copy it into a local homeVM.
     */
    val homeViewModel: PaymentController
        get() = homeViewModelProvider.value


    /**
     * The type data must have depends on identifier: devicesshop and offer_search_result_details
     * need a non-null item or offer model, vas_main_second_screen and vas_list_screen need a
     * non-null String, and vas_details_screen, packages_details and myob accept null. Any other
     * type makes that branch's cast throw.
     */
    fun navigate(identifier: String, name: String = "", data: Any? = null, routeScreen: String? = null) {
        Objects.toString(data)

        // Matching is case-insensitive because the input is lowercased first, e.g. "FNF" or "Fnf"
        // both reach the fnf branch.
        val id = identifier.lowercase()

        // There is no else branch, so an unknown identifier returns without navigating or
        // throwing.
        when (id) {
            "addschedulepayment" -> {
                val homeVM = homeViewModel
                // resolves the account repository before the screen is opened
                homeVM.accountRepository.value
                // Plain navigation with the navigator's default options, after the repository
                // access above.
                NavHostState.navigate(
                    host = homeVM.navigator,
                    route = AddSchedulePaymentScreen.INSTANCE.route.path
                )
            }

            "ptclpackages" -> {
                // recognised, but nothing is opened
            }
            "devicesshop" -> {
                val homeVM = homeViewModel
                // Non-null cast: a null or differently typed data throws here, before any
                // navigation happens.
                val item = data as OfferInnerItemEntity
                // Delegated with by, so the checkout view model is resolved only at its first use
                // below, after navigation has been requested.
                val checkOutViewModel: CheckoutViewModel by inject<CheckoutViewModel>(CheckoutViewModel::class.java)
                NavHostState.navigate(
                    host = homeVM.navigator,
                    route = SelectedDeviceDetailScreen.instance.route.path
                )
                // The chosen device item is handed to checkout only after the navigate call
                // returns.
                checkOutViewModel.updateOrderSummaryItems(item)
            }

            // Bundles
            "ufonebundles" -> {
                // recognised, but nothing is opened
            }
            "fnf" -> {
                // Unlike the plain branches, this one passes launchSingleTop, restoreState and a
                // label to NavHostState.navigate.
                NavHostState.navigate(
                    host = homeViewModel.navigator,
                    route = FNFScreen.instance.route.path,
                    launchSingleTop = true,
                    restoreState = true,
                    label = "Friends n Family Screen"
                )
            }

            // Helpers
            "payments" -> {
                // callback is nullable; when it is unset the tab switch is skipped with no error.
                homeViewModel.callback?.invoke(PaymentsDestination.payments)
            }
            "shop" -> {
                homeViewModel.callback?.invoke(ShopDestination.shop)
            }
            "whatsnew" -> {
                // recognised, but nothing is opened
            }
            "menu" -> {
                homeViewModel.callback?.invoke(MenuDestination.menu)
            }
            "help" -> {
                homeViewModel.callback?.invoke(HelpDestination.help)
            }
            "coveragemap" -> {
                NavHostState.navigate(
                    host = homeViewModel.navigator,
                    route = CoverageMap.instance.route.path,
                    launchSingleTop = true,
                    label = "Coverage Maps Screen"
                )
            }
            "speed_bolton_listing_screen" -> {
                NavHostState.navigate(
                    host = homeViewModel.navigator,
                    route = SpeedBoltonListingScreen.instance.route.path,
                    launchSingleTop = true,
                    restoreState = true
                )
            }
            "subscriptionvas" -> {
                val homeVM = homeViewModel
                // Opens through the route's own open helper instead of NavHostState; the first
                // lambda fills the screen arguments, here selectedTab as the string "1".
                SubscriptionsScreen.instance.route.open(
                    { it["selectedTab"] = "1" },
                    ScreenLogLambda(homeVM, 4)
                )
            }
            "schedulepayment" -> {
                NavHostState.navigate(
                    host = homeViewModel.navigator,
                    route = SchedulePaymentScreen.instance.route.path
                )
            }

            "manageprofile" -> {
                NavHostState.navigate(
                    host = homeViewModel.navigator,
                    route = ManageProfileScreen.instance.route.path,
                    launchSingleTop = true,
                    restoreState = true,
                    label = "Manage Profile Screen"
                )
            }
            "agriculture" -> {
                // Passes the identifier itself as the option, whereas vas_list_screen passes data
                // instead.
                homeViewModel.showOption(identifier, name)
            }
            "ixvezo" -> {
                homeViewModel.onWalletClosed(false)
            }
            "ixrorix", "openupaisaaccount" -> {
                // Both identifiers lead to the same screen with the same options.
                NavHostState.navigate(
                    host = homeViewModel.navigator,
                    route = CreateIxrorixScreen.instance.route.path,
                    launchSingleTop = true,
                    restoreState = true
                )
            }
            "ixvezo_manage" -> {
                homeViewModel.resetWalletState()
            }

            "vas" -> {
                NavHostState.navigate(
                    host = homeViewModel.navigator,
                    route = VasScreen.instance.route.path
                )
            }

            "vas_main_second_screen" -> {
                // Here data, which must be a non-null String, becomes the identifier; name is
                // passed through unchanged.
                homeViewModel.setIdentifier(data as String, name)
            }

            "bakhabarkisaan", "education", "insurance", "entertainment", "gaming"
            -> {
                // These five identifiers are forwarded as given, so the controller receives the
                // lowercased id's original-case source string, e.g. "Education" stays "Education".
                homeViewModel.setIdentifier(identifier, name)
            }
            "usagehistory" -> {
                val homeVM = homeViewModel
                // Calling value resolves the usage history view model right away, so the resets
                // below act on the same instance the screen will use.
                val usageHistory = inject<UsageHistoryViewModel>(UsageHistoryViewModel::class.java).value
                // The detail flows are cleared to null so the screen starts empty rather than
                // showing data left from an earlier visit.
                usageHistory.billDetail.update { null }
                usageHistory.callsDetail.update { null }
                usageHistory.smsDetail.update { null }
                usageHistory.dataDetail.update { null }
                usageHistory.offersDetail.update { null }
                // The usage chart is reseeded with three zero-value slices (sms, data, calls),
                // each labelled "0.00", so it has a placeholder shape until real figures arrive.
                usageHistory.usageChart.update {
                    DonutChartDataCollection(
                        listOf(
                            DonutChartItem(
                                0.0f,
                                ColorTokens.ChartTertiary,
                                usageHistory.localization.text("USAGE_SUMMARY_SCREEN_lbl_sms"),
                                "0.00",
                                R.drawable.sms_myob
                            ),
                            DonutChartItem(
                                0.0f,
                                ColorTokens.ChartSecondary,
                                usageHistory.localization.text("USAGE_SUMMARY_SCREEN_lbl_data"),
                                "0.00",
                                R.drawable.data_bu
                            ),
                            DonutChartItem(
                                0.0f,
                                ColorTokens.ChartPrimary,
                                usageHistory.localization.text("USAGE_SUMMARY_SCREEN_lbl_calls"),
                                "0.00",
                                R.drawable.call_bu
                            )
                        )
                    )
                }
                // The bill chart gets six zero-value slices, and the last three reuse the same
                // icon; each slice's label text comes from localization at reset time.
                usageHistory.billChart.update {
                    DonutChartDataCollection(
                        listOf(
                            DonutChartItem(
                                0.0f,
                                ColorTokens.ChartQuaternary,
                                usageHistory.localization.text("USAGE_SUMMARY_SCREEN_lbl_calls"),
                                "0.00",
                                R.drawable.call_help
                            ),
                            DonutChartItem(
                                0.0f,
                                ColorTokens.ChartTertiary,
                                usageHistory.localization.text("USAGE_SUMMARY_SCREEN_lbl_data"),
                                "0.00",
                                R.drawable.bundle_bu
                            ),
                            DonutChartItem(
                                0.0f,
                                ColorTokens.ChartSecondary,
                                usageHistory.localization.text("USAGE_SUMMARY_SCREEN_lbl_tb"),
                                "0.00",
                                R.drawable.tv_bu
                            ),
                            DonutChartItem(
                                0.0f,
                                ColorTokens.ChartPrimary,
                                usageHistory.localization.text("USAGE_SUMMARY_SCREEN_lbl_vas"),
                                "0.00",
                                R.drawable.offers_bu
                            ),
                            DonutChartItem(
                                0.0f,
                                ColorTokens.ChartSenary,
                                usageHistory.localization.text("USAGE_SUMMARY_SCREEN_lbl_additional"),
                                "0.00",
                                R.drawable.offers_bu
                            ),
                            DonutChartItem(
                                0.0f,
                                ColorTokens.ChartQuinary,
                                usageHistory.localization.text("USAGE_SUMMARY_SCREEN_lbl_discount"),
                                "0.00",
                                R.drawable.offers_bu
                            )
                        )
                    )
                }
                // Cleared together with the details above.
                usageHistory.totalCalls.update { null }
                usageHistory.vasDetail.update { null }

                // Every update above completes synchronously on the state flows before this call,
                // so the screen opens against already-reset state.
                NavHostState.navigate(
                    host = homeVM.navigator,
                    route = UsageHistoryMainScreen.instance.route.path,
                    launchSingleTop = true,
                    restoreState = true,
                    label = "Usage History Screen"
                )
            }

            "daily_reward" -> {
                NavHostState.navigate(
                    host = homeViewModel.navigator,
                    route = DailyRewardScreen.instance.route.path
                )
            }

            "reward_history" -> {
                // routeScreen is forwarded as the pop-up target; when the caller omits it, null is
                // passed.
                NavHostState.navigate(
                    host = homeViewModel.navigator,
                    route = RewardHistoryScreen.instance.route.path,
                    popUpToRoute = routeScreen
                )
            }

            "call_summary_screen" -> {
                NavHostState.navigate(
                    host = homeViewModel.navigator,
                    route = CallSummaryScreen.instance.route.path
                )
            }

            "speedtest" -> {
                // recognised, but nothing is opened
            }

            "offer_search_result_details" -> {
                val homeVM = homeViewModel
                // Non-null cast: a missing or wrongly typed payload throws here.
                val offerDetails = data as GetOfferDetailsModel
                // A fresh flag per call, shared only with the lambda launched below.
                val ref = Ref.BooleanRef()

                // Blank ids are ignored, e.g. "" or "   " leave the screen where it is and launch
                // nothing.
                if (!offerDetails.offerId.isBlank()) {
                    // Each call creates its own IO scope, so nothing in this method waits for or
                    // cancels the launched work.
                    CoroutineScope(Dispatchers.IO).launch { SwipeFlowLambda(homeVM, offerDetails, ref)() }
                }
            }

            "spin_wheel" -> {
                NavHostState.navigate(
                    host = homeViewModel.navigator,
                    route = SpinWheelScreen.instance.route.path
                )
            }

            "saving_points_screen" -> {
                NavHostState.navigate(
                    host = homeViewModel.navigator,
                    route = SavingPointsScreen.INSTANCE.route.path
                )
            }

            "scoreboard" -> {
                NavHostState.navigate(
                    host = homeViewModel.navigator,
                    route = ScoreBoardScreen.instance.route.path
                )
            }

            "SOO", "specialoffers", "inviteafriend" -> {
                // recognised, but nothing is opened
            }

            "claimed_voucher_screen" -> {
                NavHostState.navigate(
                    host = homeViewModel.navigator,
                    route = ClaimedVoucherScreen.instance.route.path
                )
            }

            "my_voucher_screen" -> {
                NavHostState.navigate(
                    host = homeViewModel.navigator,
                    route = MyVoucherScreen.instance.route.path
                )
            }

            "vas_details_screen" -> {
                // Nullable cast, so a null payload reaches selectBillAndNavigate as null.
                val item = data as OfferInnerItemEntity?
                homeViewModel.selectBillAndNavigate(item)
            }

            "settings" -> {
                // Opens with default options plus a label.
                NavHostState.navigate(
                    host = homeViewModel.navigator,
                    route = Settings2.instance.route.path,
                    label = "Setting Screen"
                )
            }

            "storelocator", "locateus" -> {
                // Both identifiers open the store locator with identical options.
                NavHostState.navigate(
                    host = homeViewModel.navigator,
                    route = StoreLocatorScreen.instance.route.path,
                    launchSingleTop = true,
                    restoreState = true,
                    label = "Store Locator Screen"
                )
            }

            "recharge" -> {
                // The controller decides how this screen is opened; no route is built here.
                homeViewModel.openRechargeScreen()
            }

            "paybill" -> {
                homeViewModel.openPayBillScreen()
            }

            "vas_list_screen" -> {
                // data must be a non-null String; it, not the identifier, names the option.
                homeViewModel.showOption(data as String, name)
            }

            "exlusive_offers" -> {
                val homeVM = homeViewModel
                // barTitle is taken from name, so the title is whatever the caller supplied, e.g.
                // name "Deals" shows "Deals".
                ExclusiveOffersScreen.instance.route.open(
                    { it["barTitle"] = name },
                    ScreenLogLambda(homeVM, 2)
                )
            }

            "myob" -> {
                val homeVM = homeViewModel
                // A null payload is allowed here and falls back below.
                val s = data as String?

                inject<OfferViewModel>(OfferViewModel::class.java).value.reset()

                // Opens only after OfferViewModel has been reset; currentIndex is data, or "0"
                // when data is null, e.g. data "2" opens with index "2".
                MYOBMainScreen.instance.route.open(
                    { it["currentIndex"] = s ?: "0" },
                    ScreenLogLambda(homeVM, 0)
                )
            }
            "markfavorite" -> {
                NavHostState.navigate(
                    host = homeViewModel.navigator,
                    route = MarkAsFavoriteScreen.instance.route.path,
                    launchSingleTop = true,
                    restoreState = true
                )
            }

            "managefavourites" -> {
                NavHostState.navigate(
                    host = homeViewModel.navigator,
                    route = ManageFavouriteScreen.instance.route.path,
                    launchSingleTop = true,
                    restoreState = true,
                    label = "Manage Favorites Screen"
                )
            }

            "submit_feedback" -> {
                NavHostState.navigate(
                    host = homeViewModel.navigator,
                    route = SubmitFeedbackScreen.instance.route.path
                )
            }

            "provision_settings" -> {
                NavHostState.navigate(
                    host = homeViewModel.navigator,
                    route = ProvisionSettingsScreen.instance.route.path
                )
            }

            "feedback_main_screen" -> {
                NavHostState.navigate(
                    host = homeViewModel.navigator,
                    route = TroubleShootFeedBackScreen.instance.route.path
                )
            }

            "locationbasedservices" -> {
                val homeVM = homeViewModel

                // Resolved eagerly so its search state can be cleared before the screen opens.
                val viewModel: OffersHolder = inject<OffersHolder>(OffersHolder::class.java).value
                // Search text and offers are emptied together so the new screen does not filter or
                // show a previous result list.
                viewModel.searchText.update { "" }
                viewModel.offers.update { emptyList() }

                // is_launch_new is passed as the string "1".
                LocationBaseParentScreen.instance.route.open(
                    { it["is_launch_new"] = "1" },
                    ScreenLogLambda(homeVM, 3)
                )
            }

            "ptclconnection" -> {
                NavHostState.navigate(
                    host = homeViewModel.navigator,
                    route = PtclConnectionScreen.instance.route.path
                )
            }

            "ufonesimprepaid", "ufonesim" -> {
                // The two prepaid-style identifiers and the postpaid branch below all open the
                // same screen with default options.
                NavHostState.navigate(
                    host = homeViewModel.navigator,
                    route = CarrierConnectionScreen.instance.route.path
                )
            }

            "ufonesimpostpaid" -> {
                NavHostState.navigate(
                    host = homeViewModel.navigator,
                    route = CarrierConnectionScreen.instance.route.path
                )
            }

            "complaints" -> {
                NavHostState.navigate(
                    host = homeViewModel.navigator,
                    route = ComplaintsScreen.instance.route.path,
                    label = "Complaints Screen"
                )
            }

            "dalmera" -> {
                // Opens the screen with default options and a label.
                NavHostState.navigate(
                    host = homeViewModel.navigator,
                    route = DalmeRaScreen.INSTANCE.route.path,
                    label = "Tax Certificate Screen"
                )
            }

            "troubleshoot" -> {
                // Only asks the controller to reset its payment flow; no route is opened here.
                homeViewModel.resetPaymentFlow()
            }

            "rewards" -> {
                // Marks the controller's flow completed; no screen is opened from this branch.
                homeViewModel.setFlowCompleted()
            }

            "payments_card_save_case" -> {
                val homeVM = homeViewModel
                // Pops using the route's route value, not the path used for navigating elsewhere.
                NavHostState.popBackStack(
                    homeVM.navigator,
                    PaymentsScreen.instance.route.route
                )
                // The callback action runs on Main in a new scope after the pop has been
                // requested; nothing here waits for it.
                CoroutineScope(Dispatchers.Main).launch { DelayedCallbackAction(homeVM)() }

            }
            "bundles", "packages" -> {
                val homeVM = homeViewModel
                // Both identifiers open the packages screen through its route helper.
                PackagesScreen.instance.route.open(
                    { it["deeplink_identifier"] = "" },
                    ScreenLogLambda(homeVM, 5)
                )
            }

            "packages_details" -> {
                // Nullable cast; null is passed on to saveSelectedOffer unchanged.
                val item = data as OfferInnerItemEntity?
                homeViewModel.saveSelectedOffer(item)
            }

            "mysubscriptions" -> {
                // Called on PaymentController's type rather than on an instance, with the current
                // controller passed in.
                PaymentController.scheduleRefresh(homeViewModel)
            }

            "mobilebroadband" -> {
                // The pending order is reloaded on IO, then the Blaze screen opens on Main even if
                // the reload failed; nothing here waits for either.
                launchOnIOWithMainCompletion(RefreshLambda(), NavigateLambda())

            }
        }
    }
}
