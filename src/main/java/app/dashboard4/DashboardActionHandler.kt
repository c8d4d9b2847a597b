/*
 * Routes the dashboard's callbacks through one two-argument function whose behaviour is chosen by
 * kind. Kinds 0 to 2 redraw dashboard composables. Any other kind treats the arguments as a top
 * bar item click and an auto-login flag. A click on an ordinary profile either starts an unlock or
 * switches the app to that profile: it writes the item into AppSession, resets the cache, reloads
 * data unless the switch is manual, and consumes any pending link kept in NotificationData. Most
 * of this work is launched as coroutines, so invoke returns before it finishes.
 */
package app.dashboard4

import android.content.Context
import app.analytics4.AnalyticsTracker
import appstate.AppUtils
import app.analytics4.ClickToRouteModel
import app.analytics4.ClickToRouteNavigator
import app.cache.ActionHandler
import app.cache.CacheAction
import app.cache.CacheReloadLambda
import app.cache.CacheRepository
import app.callbacks.HomeCallback
import app.coroutines.CoroutineLauncher
import app.dashboard2.LoadItemsLambda
import app.dashboard2.TutorialCheckLambda
import app.format.StringFormatter
import app.home.DashboardLoader
import app.home.EmailPopupCheck
import app.home.FetchLambda
import app.home.HomeViewModel
import app.home.HomeViewModel2
import app.home.MatchingNotificationLambda
import app.home.ProfileUnlockTask
import app.home.StatusUpdater
import app.home.SwipeFetchLambda
import app.debug.DebugText
import app.navhost.NavHostState
import app.offer.model.GetOfferDetailsModel
import app.remote2.AppSession
import app.remote2.PreferenceStore
import app.screens3.DeepLinkRouter
import app.screens3.ManageProfileScreen
import app.session4.ClientHolder
import app.theme.AppTheme
import app.theme.ThemeState
import app.topbar.TopBarItem
import notification.NotificationData as OffersScreenUtils
import notification.defaultText
import notification.lastText
import notification.pendingText
import java.util.Objects
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import c1.*
import androidx.compose.runtime.Composer

/**
 * Instances are passed where a two-argument function is expected, and what both arguments mean
 * depends on kind.
 */
class DashboardActionHandler(
    @JvmField val viewModel: HomeViewModel2,
    @Suppress("UNUSED_PARAMETER") ignored: Int,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {

    /** Creates the handler for top bar item clicks. */
    constructor(viewModel: HomeViewModel2) : this(viewModel, 0, 3)

    /**
     * For kinds 0 to 2, item must be a Composer and value is not read. For any other kind, item
     * must be a TopBarItem and value a Boolean or null, or the casts throw ClassCastException.
     */
    override fun invoke(
        item: Any?,
        value: Any?
    ): Any? {
        // Kind is fixed at construction. The one-argument constructor always sets 3, which lands
        // in the else branch below.
        when (this.kind) {
            // Recomposition callbacks of the dashboard composables
            0 -> {
                // Kinds 0 to 2 only forward the Composer and the view model to the matching
                // composable.
                HtmlCallback.TopBarContent(viewModel, item as Composer, c1.c_2.u(1))
            }
            1 -> {
                HtmlCallback.TopBarActions(viewModel, item as Composer, c1.c_2.u(1))
            }
            2 -> {
                TopNavigation.Content(viewModel, item as Composer, c1.c_2.u(1))
            }
            else -> {
                val topBarItem: TopBarItem = (item as TopBarItem)
                val isAutoLogin: Boolean? = (value as Boolean?)
                val token: String = topBarItem.token
                val isLocked = topBarItem.isLocked
                val msisdn: String = topBarItem.msisdn
                val itemType = topBarItem.itemType
                Objects.toString(itemType)
                DebugText.of("top nav- $msisdn")
                // The item type's ordinal picks the action: 0 runs the onAction callback and loads
                // items, 4 leads to profile management, and every other ordinal is a profile
                // switch.
                val ordinal = itemType.ordinal
                if (ordinal != 0) {
                    if (ordinal != 4) {
                        val params = HashMap<String, String>()
                        params["clicked"] = "yes"
                        // The switch event is tracked before the lock check, so clicks on locked
                        // profiles are counted as well.
                        AnalyticsTracker.trackEvent("profile_switch", params)
                        // Locked means exactly the string "1", and any other value lets the switch
                        // go ahead. A locked item only shows the locked-profile state and starts
                        // the unlock task, so the session keeps the current profile.
                        if (isLocked == "1") {
                            viewModel.onLockedProfile?.invoke(viewModel.lockedProfileState)
                            CoroutineLauncher.launch(null) { ProfileUnlockTask(viewModel, msisdn)() }
                        } else {
                            // A null flag counts as not manual, so only an explicit false marks a
                            // manual switch. A manual switch keeps advance mode and skips all the
                            // data reloads further down.
                            val isManualSwitch = isAutoLogin == false
                            val advanceState = viewModel.advanceState
                            // Example: with value true or null while advanceState is true, "false"
                            // is stored and the state is cleared. With value false, advance mode
                            // survives the switch.
                            if (!isManualSwitch && advanceState.value) {
                                viewModel.updateAdvanceFlag("false")
                                advanceState.value = false
                            }
                            topBarItem.toString()
                            val network = topBarItem.network
                            val subscriberType = topBarItem.subscriberType
                            // The placeholder and the theme are taken from the item itself, not
                            // from AppSession, so they do not depend on the session writes below.
                            viewModel.placeholderRes.update { StringFormatter.placeholderFor(network, subscriberType) }
                            // Ordinals 1 to 3 each pick a theme. Higher ordinals other than 4
                            // switch the profile but keep the current theme.
                            when (itemType.ordinal) {
                                1 -> ThemeState.updateTheme(AppTheme.BridavexTheme)
                                2 -> ThemeState.updateTheme(AppTheme.PTCLTheme)
                                3 -> ThemeState.updateTheme(AppTheme.FlashTheme)
                            }
                            // These writes must come before the link routing and analytics below,
                            // which read the network and subscriber type back through AppSession
                            // getters.
                            AppSession.network = network
                            AppSession.secondaryMsisdn = msisdn
                            AppSession.token = token
                            AppSession.segmentIds = topBarItem.segmentIDs
                            AppSession.subscriberType = subscriberType
                            AppSession.csvSegmentIds = topBarItem.cSVSegmentIds
                            viewModel.getHomeRepo().store.dial(msisdn)
                            val cacheRepo = (viewModel.cacheRepo as Lazy<*>).value as CacheRepository
                            // The cache is cleared synchronously, before the reload is launched,
                            // so the reload starts from an empty cache. The reload runs with an
                            // ActionHandler that wraps a CacheAction on the same repository.
                            cacheRepo.cache.clear()
                            val resetAction = CacheAction(cacheRepo, 0)
                            val reloadTask = CacheReloadLambda(cacheRepo, null)
                            CoroutineLauncher.launch(ActionHandler(resetAction, 0), reloadTask)
                            val menuState = viewModel.homeViewModel.menuState
                            // The tutorial check starts only when all of these hold: the menu
                            // state exists and is not active, the stored "inAppTutorials" value
                            // does not parse as true (a missing value defaults to "true", which
                            // blocks the check), and tutorials are not disabled globally.
                            if (menuState != null && !menuState.isActive() &&
                                !viewModel.sessionService.value
                                    .getLocalString("inAppTutorials", "true").toBoolean() &&
                                !StringFormatter.tutorialDisabled
                            ) {
                                CoroutineLauncher.launch(null, TutorialCheckLambda(viewModel.getHomeRepo(), null))
                            }
                            if (!isManualSwitch) {
                                // With a loaded profile, the dashboard, the "call" data and the
                                // menu are refreshed. Otherwise a swipe fetch runs instead. The
                                // fetch and the e-mail popup check run in both cases.
                                if (viewModel.homeViewModel.profileLoaded) {
                                    // HomeViewModel2.newUser reads the stored "isNewUser" flag on each access, so it
                                    // needs no refresh here.
                                    CoroutineLauncher.launch(null, DashboardLoader(viewModel, null))
                                    HomeViewModel2.loadData(viewModel, "call")
                                    HomeViewModel.refreshMenu(viewModel.homeViewModel)
                                } else {
                                    CoroutineLauncher.launch(null) { SwipeFetchLambda(viewModel.homeViewModel)() }
                                }
                                CoroutineLauncher.launch(null) { FetchLambda(viewModel)() }
                                CoroutineLauncher.launch(null) { EmailPopupCheck(viewModel)() }
                            }
                            val homeViewModel = viewModel.homeViewModel
                            val link = Ref.ObjectRef<String>()
                            // The pending link is copied into a Ref so the matching lambda in the
                            // last branch shares it. Only one of the four branches below runs, and
                            // they are checked in this order.
                            link.element = OffersScreenUtils.lastText
                            // A pending value of "2" takes priority over the link text. The link
                            // is passed both as the route target and as the later link field of
                            // the click-to-route model.
                            val isClickToRoute = OffersScreenUtils.pendingText == "2"
                            if (isClickToRoute) {
                                val target = link.element
                                ClickToRouteNavigator.routeClick(
                                    ClickToRouteModel(OffersScreenUtils.pendingText, "", "", target, OffersScreenUtils.defaultText, target, "", "")
                                )
                                OffersScreenUtils.pendingText = ""
                                OffersScreenUtils.lastText = ""
                                OffersScreenUtils.defaultText = ""
                            } else if (link.element.contains("otherScreen=")) {
                                // Link format: otherScreen=<route>/identifier=<id>/title=<title>/network::<network>
                                val identifier = link.element.substringAfter("identifier=").substringBefore("/title=")
                                // Each piece is cut with substringAfter and substringBefore, which
                                // return the whole string when a delimiter is missing. Example:
                                // "otherScreen=bills/identifier=7/title=Bills/network::abc" gives
                                // route "bills", identifier "7", title "Bills" and network "abc".
                                // Without "identifier=", the identifier becomes the whole link up
                                // to "/title=".
                                val title = if (link.element.contains("title=")) {
                                    link.element.substringAfter("title=").substringBefore("/network::")
                                } else {
                                    ""
                                }
                                val linkNetwork = if (link.element.contains("network::")) {
                                    link.element.substringAfter("network::")
                                } else {
                                    ""
                                }
                                link.element = link.element.substringAfter("otherScreen=").substringBefore("/identifier=")
                                // An empty network part routes without any checks. Otherwise the
                                // link's network must contain the current one, ignoring case. If
                                // it also holds "&:", the subscriber type must appear in it too.
                                // When a check fails, the link is still cleared below without
                                // navigating.
                                if (linkNetwork.length > 0) {
                                    if (linkNetwork.contains(AppSession.getNetwork(), ignoreCase = true)) {
                                        if (linkNetwork.contains("&:")) {
                                            if (linkNetwork.contains(AppSession.getSubscriberType(), ignoreCase = true)) {
                                                DeepLinkRouter.navigate(link.element, title, identifier)
                                            }
                                        } else {
                                            DeepLinkRouter.navigate(link.element, title, identifier)
                                        }
                                    }
                                } else {
                                    DeepLinkRouter.navigate(link.element, title, identifier)
                                }
                                OffersScreenUtils.pendingText = ""
                                OffersScreenUtils.lastText = ""
                                OffersScreenUtils.defaultText = ""
                            } else if (link.element.contains("offer_")) {
                                // The offer link is split on underscores, and two of the parts are
                                // used as the offer id and the target network.
                                val parts = link.element.split("_")
                                val offerId = gn.f_2.n0(parts) as String
                                val offerNetwork = gn.f_2.g0(parts) as String
                                val subscriberTypeLower = AppSession.getSubscriberType().lowercase()
                                // Bridavex and Charji also require a prepaid or postpaid subscriber
                                // type named in the link. PTCL checks only the network.
                                if (offerNetwork.contains("bridavex", ignoreCase = true) &&
                                    AppSession.getNetwork().equals("bridavex", ignoreCase = true) &&
                                    offerNetwork.contains(subscriberTypeLower, ignoreCase = true) &&
                                    fa.i_2.H("prepaid", "postpaid").contains(subscriberTypeLower)
                                ) {
                                    link.element = "offer_search_result_details"
                                    DeepLinkRouter.navigate("offer_search_result_details", data = GetOfferDetailsModel(offerId, ""))
                                }
                                // These three checks are separate ifs, but each compares the
                                // current network with a different literal, so at most one of them
                                // navigates.
                                if (offerNetwork.contains("PTCL", ignoreCase = true) &&
                                    AppSession.getNetwork().equals("PTCL", ignoreCase = true)
                                ) {
                                    link.element = "offer_search_result_details"
                                    DeepLinkRouter.navigate("offer_search_result_details", data = GetOfferDetailsModel(offerId, ""))
                                }
                                if (offerNetwork.contains("Charji", ignoreCase = true) &&
                                    AppSession.getNetwork().equals("Charji", ignoreCase = true) &&
                                    offerNetwork.contains(subscriberTypeLower, ignoreCase = true) &&
                                    fa.i_2.H("prepaid", "postpaid").contains(subscriberTypeLower)
                                ) {
                                    link.element = "offer_search_result_details"
                                    DeepLinkRouter.navigate("offer_search_result_details", data = GetOfferDetailsModel(offerId, ""))
                                }
                                // The pending fields are cleared whether or not an offer route
                                // matched, so a link for another network is dropped rather than
                                // kept for a later switch.
                                OffersScreenUtils.pendingText = ""
                                OffersScreenUtils.lastText = ""
                                OffersScreenUtils.defaultText = ""
                            } else {
                                // The ref is handed over, so the lambda sees any later change to
                                // link.element.
                                // ErrorCallback(29), the handler this was launched with, is not in the tree; a
                                // failed routing is dropped.
                                @Suppress("UNCHECKED_CAST")
                                val selectedId = link as Ref.ObjectRef<String?>
                                // This branch does not clear the pending fields. The lambda
                                // receives the Ref itself, and any exception it throws is
                                // swallowed by the empty handler.
                                CoroutineLauncher.launch(CoroutineExceptionHandler { _, _ -> }) {
                                    MatchingNotificationLambda(homeViewModel, selectedId)()
                                }
                            }
                            val context = ha.b_2.x(Context::class.java)
                            // isGuest is a string, so only a value that parses as true, ignoring
                            // case, counts as a guest. The same check picks the tracked screen
                            // name below.
                            val loginType = if (AppSession.isGuest.toBoolean()) "guest" else "user"
                            // Any network other than Bridavex, compared case-insensitively, reports
                            // "PTCL".
                            val carrierName = if (!AppSession.getNetwork().equals("Bridavex", ignoreCase = true)) "PTCL" else "bridavex"
                            AnalyticsTracker.setUserProperty(context.value as Context, "login_type", loginType)
                            val customerId = topBarItem.customerID
                            // A null customer id is reported as "-".
                            AnalyticsTracker.setUserProperty(context.value as Context, "profile_id", customerId ?: "-")
                            AnalyticsTracker.setUserProperty(context.value as Context, "carrier_name", carrierName)
                            AnalyticsTracker.setUserProperty(context.value as Context, "fcmid", AppSession.fcmId)
                            AnalyticsTracker.setUserProperty(context.value as Context, "deviceDetails", AppUtils.getDeviceInfo())
                            AnalyticsTracker.setUserProperty(context.value as Context, "carrier_network", AppSession.getNetwork())
                            AnalyticsTracker.setUserProperty(context.value as Context, "carrier_type", AppSession.getSubscriberType())
                            if (AppSession.isGuest.toBoolean()) {
                                AnalyticsTracker.trackScreen("Guest Dashboard Screen")
                            } else {
                                AnalyticsTracker.trackScreen("Dashboard Screen")
                            }
                            // The status update is the last step of the switch and runs in a
                            // CoroutineScope created just for this call, not through
                            // CoroutineLauncher.
                            CoroutineScope(jo.p_2.a).launch { StatusUpdater(viewModel)() }
                        }
                    } else {
                        // With the config flag set, navigation is left to the ClientHolder
                        // onNavigate callback, and nothing happens if that callback is null.
                        // Otherwise the Manage Profile route is pushed onto the nav host.
                        if (AppUtils.isTrueConfig()) {
                            val onNavigateEvent = ((viewModel.clientHolder as Lazy<*>).value as ClientHolder).onNavigate
                            onNavigateEvent?.invoke(true)
                        } else {
                            NavHostState.navigate(
                                viewModel.navHost.value,
                                ManageProfileScreen.instance.route.path,
                                label = "Manage Profile Screen"
                            )
                        }
                    }
                } else {
                    // onAction may be null, and the items load still runs. The last super-view
                    // time is read as a string before launching and defaults to the current time
                    // in milliseconds when nothing is stored.
                    viewModel.onAction?.invoke(true, topBarItem)
                    val repository = viewModel.getHomeRepo()
                    val callback = HomeCallback(viewModel, 9)
                    val lastSuperViewTime = repository.prefs.getLocalString(
                        "lastSuperViewTime",
                        System.currentTimeMillis().toString()
                    )
                    CoroutineLauncher.launch(null) { LoadItemsLambda(repository, lastSuperViewTime, callback)() }
                }
            }
        }
        // Every kind returns Unit, so callers get no result from the function.
        return Unit
    }
}
