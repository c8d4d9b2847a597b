/*
 * Packs the captures of seven UI callbacks into one Function1 with seven untyped slots shared by
 * the bodies, and invoke picks a body by caseIndex. Bodies 1, 3 and 4 fill a LazyListScope. Body 0
 * is handed to SettingsListBuilder. Body 2 registers a lifecycle observer in a
 * DisposableEffectScope, body 5 launches ResendOtpCoroutine from a Boolean, and body 6 builds a
 * WebView for a Context. Each secondary constructor stores its arguments in its own slot order,
 * and its body casts them back from those slots, so both must change together. Cases 3 and 4 rely
 * on the primary constructor's order.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.screens4

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import app.account.AccountManager
import app.account.BuildWebUrlLambda
import app.ads.ChromeClient
import app.appstate.WebViewChromeClient
import app.availability.StickyHeaderContent
import app.billing.ListHolder
import app.billing.SettingsViewModel
import app.billing.actions.BillingViewModel
import app.billing.pricing.PricingPlaneData
import cart.ui.CartListItems
import app.chat.WebViewClientImpl
import app.checkout.model.DevicesCheckoutData
import app.checkout.model.PtclConnectionCheckOutData
import app.checkout.model.BridavexConnectionCheckoutData
import app.contact.ScreenContentLambda
import app.ixvivan.ScreenContentLambda as DuplicateScreenContentLambda
import app.effects.DisposeAction
import app.favorites.FavoriteItemClickHandler
import app.feature.help.PromotionItemLambda
import app.lambda.DispatchFunction
import app.language.LocalizedLabels
import navigation.savable.UserProfileDetails
import app.offers.ui.ScreenContentLambda as OffersScreenContentLambda
import app.offers5.PaymentScreenContent
import app.offers5.composableLambda16
import app.offers5.composableLambda17
import app.offers5.composableLambda18
import app.offers5.composableLambda19
import app.payment.ui3.ComposableSlotLambda
import app.payment.ui3.IndexedListAction
import app.payment.ui4.ResendOtpCoroutine
import app.permission.PermissionRequester
import caltetia.ProvisionResponse
import app.remote2.AppSession
import rewards.ListItemContent
import app.ui.actions.ScreenSlotLambda
import app.sections.SectionContentLambda
import app.session.UserSession
import app.subscription.screen.VasListContent
import app.subscription.ui.StickyHeaderRenderer
import app.sync.CheckoutViewModel
import app.dalmera.ui.ItemSection
import app.toggle.ScreenLambda
import bridavex.SubscriptionResponseBridavex
import androidx.compose.ui.Modifier
import app.forms.LifecycleCallbacks
import actions.ScreenComposables
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import eo.launch
import h7.a_2
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import k1.ComposableLambdaImpl
import m5.LifecycleOwner
import app.model.CartItem
import androidx.compose.material3.SheetState
import z0.*

// Several screen lambdas merged into one class; caseIndex selects which body runs.
class ScreenBuilderFunction(
    @JvmField val lazyState: Any?,
    @JvmField val lazyData: Any?,
    @JvmField val firstHolder: Any?,
    @JvmField val secondHolder: Any?,
    @JvmField val thirdHolder: Any?,
    @JvmField val fourthHolder: Any?,
    @JvmField val fifthHolder: Any?,
    @JvmField val caseIndex: Int
) : Function1<Any?, Any?> {

    // Slot order for case 1: the two Lazy values go to lazyState and lazyData. Then session,
    // listState, modifier, clickHandler and billingViewModel fill firstHolder to fifthHolder,
    // matching the casts in case1.
    constructor(
        session: UserSession?,
        sessionLazy: Lazy<*>,
        listState: LazyListState,
        modifier: Modifier,
        clickHandler: FavoriteItemClickHandler,
        dataLazy: Lazy<*>,
        billingViewModel: BillingViewModel
    ) : this(sessionLazy, dataLazy, session, listState, modifier, clickHandler, billingViewModel, 1)

    // Slot order for case 6: accountLazy goes to lazyState and activity to lazyData. Then
    // showDialog, hide, webViewState, urlState and scopeState fill firstHolder to fifthHolder, so
    // case6 finds webViewState in thirdHolder.
    constructor(
        activity: Activity,
        webViewState: MutableState<WebView?>,
        urlState: MutableState<*>,
        scopeState: MutableState<*>,
        showDialog: PermissionRequester,
        hide: PermissionRequester,
        accountLazy: Lazy<*>
    ) : this(accountLazy, activity, showDialog, hide, webViewState, urlState, scopeState, 6)

    // Slot order for case 5 differs from the parameter order. stateLazy, coroutineScope,
    // componentState and requestState take the first four slots, and firstState, secondState and
    // thirdState go to thirdHolder, fourthHolder and fifthHolder.
    constructor(
        coroutineScope: CoroutineScope,
        firstState: MutableState<*>,
        componentState: SheetState,
        stateLazy: Lazy<*>,
        secondState: MutableState<*>,
        requestState: MutableIntState,
        thirdState: MutableState<*>
    ) : this(stateLazy, coroutineScope, componentState, requestState, firstState, secondState, thirdState, 5)

    // Slot order for case 0 is stateLazy, dataLazy, viewModel, context, firstState, secondState,
    // thirdState, and invoke passes the slots unchanged to SettingsListBuilder.
    constructor(
        stateLazy: Lazy<*>,
        viewModel: SettingsViewModel,
        dataLazy: Lazy<*>,
        context: Context,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>
    ) : this(stateLazy, dataLazy, viewModel, context, firstState, secondState, thirdState, 0)

    // Case 2 rotates the states. fourthState to sixthState fill lazyData, firstHolder and
    // secondHolder, and firstState to thirdState fill thirdHolder to fifthHolder. case2 reads them
    // back so that LifecycleCallbacks receives first to sixth in parameter order.
    constructor(
        lifecycleOwner: LifecycleOwner,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
        fourthState: MutableState<*>,
        fifthState: MutableState<*>,
        sixthState: MutableState<*>
    ) : this(lifecycleOwner, fourthState, fifthState, sixthState, firstState, secondState, thirdState, 2)

    // No helper constructor exists for this case, so the primary one must supply labels, profile
    // details, provision response, pricing data, scope, list holder and list in slot order. The
    // a_2.j calls run top to bottom. A prepaid subscriber type adds two calls between
    // composableLambda16 and the profile content.
    fun case3(lazyListScope: LazyListScope): Unit {
        val labels = lazyState as LocalizedLabels
        val profileDetails = lazyData as UserProfileDetails
        val provisionResponse = firstHolder as ProvisionResponse
        val pricingPlaneData = secondHolder as PricingPlaneData
        val coroutineScope = thirdHolder as CoroutineScope
        val listHolder = fourthHolder as ListHolder
        val list = fifthHolder as List<*>
        a_2.j(lazyListScope, null, composableLambda16, 3)
        // Compared ignoring case, so "Prepaid" or "PREPAID" also takes the extra branch, while any
        // other value skips it.
        val equals = AppSession.getSubscriberType().equals("prepaid", true)
        if (equals) {
            val offersLambda = OffersScreenContentLambda(labels, 28)
            a_2.j(lazyListScope, null, ComposableLambdaImpl(offersLambda, true, -1922613884), 3)
            a_2.j(lazyListScope, null, composableLambda17, 3)
        }
        val contentLambda = ScreenContentLambda(profileDetails, provisionResponse, pricingPlaneData, coroutineScope, listHolder, 8)
        a_2.j(lazyListScope, null, ComposableLambdaImpl(contentLambda, true, 2114831456), 3)
        a_2.j(lazyListScope, null, composableLambda18, 3)
        val offersLambda2 = OffersScreenContentLambda(labels, 29)
        a_2.j(lazyListScope, null, ComposableLambdaImpl(offersLambda2, true, 441241570), 3)
        a_2.j(lazyListScope, null, composableLambda19, 3)
        val paymentContent = PaymentScreenContent(list, listHolder, pricingPlaneData, 0)
        a_2.j(lazyListScope, null, ComposableLambdaImpl(paymentContent, true, -1232348316), 3)
        return Unit
    }

    // Moved whole into cart/ui/CartListItems.kt (the cart's item rows).
    fun case4(lazyListScope: LazyListScope): Unit {
        // lazyState may hold null, but lazyData must hold a non-null String and the other five
        // slots must have these types, or the casts throw.
        CartListItems(lazyListScope, lazyState as CartItem?, lazyData as String, firstHolder as CoroutineScope,
            secondHolder as CheckoutViewModel, thirdHolder as PtclConnectionCheckOutData,
            fourthHolder as BridavexConnectionCheckoutData, fifthHolder as DevicesCheckoutData)
        return Unit
    }

    // The Boolean from invoke goes to ResendOtpCoroutine unchanged. lazyState is passed as the
    // Lazy itself, not its value.
    fun case5(exists: Boolean): Unit {
        val coroutineScope = lazyData as CoroutineScope
        val firstState = thirdHolder as MutableState<*>
        val componentState = firstHolder as SheetState
        val secondState = fourthHolder as MutableState<*>
        val requestState = secondHolder as MutableIntState
        val interval = fifthHolder as MutableState<*>
        val resendOtpCoroutine = ResendOtpCoroutine(firstState, exists, componentState, lazyState as Lazy<*>, secondState, requestState, interval, null)
        // Each invocation launches a new coroutine on the scope stored in lazyData. Nothing here
        // cancels the earlier ones.
        coroutineScope.launch(block = resendOtpCoroutine)
        return Unit
    }

    // Builds and configures a new WebView for the given Context. The Activity from lazyData is
    // used only as ChromeClient's mActivity.
    fun case6(context: Context): WebView {
        @Suppress("UNCHECKED_CAST")
        val webView = thirdHolder as MutableState<WebView?>
        val context2 = lazyData as Activity
        val showDialog = firstHolder as PermissionRequester
        val hide = secondHolder as PermissionRequester
        val url = fourthHolder as MutableState<*>
        val coroutineScope = fifthHolder as MutableState<*>
        val webView2 = WebView(context)
        // Passing true also removes the cached files on disk.
        webView2.clearCache(true)
        // Both -1 values are ViewGroup.LayoutParams.MATCH_PARENT, so the view fills its parent in
        // width and height.
        val layoutParams = ViewGroup.LayoutParams(-1, -1)
        webView2.layoutParams = layoutParams
        // This setting is assigned again further down with true, and that later value is the one
        // in effect.
        webView2.settings.javaScriptCanOpenWindowsAutomatically = false
        webView2.settings.javaScriptEnabled = true
        webView2.settings.domStorageEnabled = true
        webView2.settings.setGeolocationEnabled(true)
        // Colour 0 has zero alpha, so the view's own background is fully transparent.
        webView2.setBackgroundColor(0)
        // The next setLayerType call replaces this one, so layer type 2 is what remains.
        webView2.setLayerType(1, null)
        webView2.setLayerType(2, null)
        webView2.settings.mediaPlaybackRequiresUserGesture = false
        webView2.settings.javaScriptCanOpenWindowsAutomatically = true
        val client = ChromeClient()
        client.mActivity = context2
        webView2.webChromeClient = client
        // Reading value runs the Lazy's initializer on first access. The result must be an
        // AccountManager, or the cast throws.
        val env = (lazyState as Lazy<*>).value as AccountManager
        val dispatch = DispatchFunction(webView2, 23)
        // The catch sees only what this statement throws directly. In that case it hands
        // env.defaultWebUrl() to dispatch at once and prints the stack trace.
        try {
            CoroutineScope(Dispatchers.Main).launch(block = BuildWebUrlLambda(env, dispatch, null))
        } catch (e2: Exception) {
            dispatch.invoke(env.defaultWebUrl())
            e2.printStackTrace()
        }
        // Replaces the ChromeClient assigned above. From here on, WebViewChromeClient, built from
        // the two PermissionRequesters and the url and scope states, is the view's chrome client.
        webView2.webChromeClient = WebViewChromeClient(showDialog, hide, url, coroutineScope)
        webView2.webViewClient = WebViewClientImpl(3)
        // Storing the view in webViewState lets other holders of that state reach this instance.
        // The !! read then returns the same view.
        webView.value = webView2
        return webView.value!!
    }

    // Meant as a DisposableEffect body: each run adds the observer once. The returned
    // DisposeAction is built from the same owner and observer.
    fun case2(effectScope: DisposableEffectScope): DisposeAction {
        val lifecycleOwner = lazyState as LifecycleOwner
        val mutableState = thirdHolder as MutableState<*>
        val mutableState2 = fourthHolder as MutableState<*>
        val mutableState3 = fifthHolder as MutableState<*>
        val mutableState4 = lazyData as MutableState<*>
        val mutableState5 = firstHolder as MutableState<*>
        val mutableState6 = secondHolder as MutableState<*>
        val observer = LifecycleCallbacks(mutableState, mutableState2, mutableState3, mutableState4, mutableState5, mutableState6)
        lifecycleOwner.lifecycle.addObserver(observer)
        return DisposeAction(13, lifecycleOwner, observer)
    }

    // Makes, in order, the ComposableSlotLambda call, the ScreenComposables call and the "Ad"
    // call, then up to three package sections. A null session leaves only those first three calls.
    fun case1(lazyListScope: LazyListScope): Unit {
        val session = firstHolder as UserSession?
        val listState = secondHolder as LazyListState
        val modifier = thirdHolder as Modifier
        val clickHandler = fourthHolder as FavoriteItemClickHandler
        val billingViewModel = fifthHolder as BillingViewModel
        val slotLambda = ComposableSlotLambda(lazyState as Lazy<*>, 9)
        a_2.j(lazyListScope, null, ComposableLambdaImpl(slotLambda, true, -833065816), 3)
        val screenComposables = ScreenComposables(session, listState, lazyState, 18)
        a_2.j(lazyListScope, null, ComposableLambdaImpl(screenComposables, true, -1347288481), 3)
        val itemSection = ItemSection(modifier, clickHandler, 5)
        a_2.j(lazyListScope, "Ad", ComposableLambdaImpl(itemSection, true, 1946622944), 2)
        // Three sections follow in order: subscribed offers, DMO packages and other incentives.
        // Each one re-casts the session, so a session that is not a SubscriptionResponseBridavex
        // throws. A null level skips only its own section.
        if (session != null) {
            val subscribedPackages = (session as SubscriptionResponseBridavex).subscribedPackages
            if (subscribedPackages != null) {
                val subscribedOffers = subscribedPackages.subscribedOffers
                if (subscribedOffers != null) {
                    val headerRenderer = StickyHeaderRenderer(subscribedOffers, 0)
                    // The header is added whenever subscribedOffers is non-null, even when its
                    // package list is null and no rows follow.
                    a_2.x(lazyListScope, ComposableLambdaImpl(headerRenderer, true, -1479460865))
                    val sectionLambda = SectionContentLambda(13, subscribedOffers, lazyState)
                    a_2.j(lazyListScope, null, ComposableLambdaImpl(sectionLambda, true, 236215947), 3)
                    val offerPackages = subscribedOffers.subscribedPackages
                    if (offerPackages != null) {
                        val size = offerPackages.size
                        val contentType = IndexedListAction(2, offerPackages)
                        val vasListContent = VasListContent(offerPackages, lazyData as Lazy<*>, billingViewModel, 1)
                        // Adds one row per package. A null key makes Compose key the rows by
                        // position.
                        lazyListScope.items(size, null, contentType, ComposableLambdaImpl(vasListContent, true, -632812321))
                    }
                }
            }
        }
        if (session != null) {
            val subscribedPackages = (session as SubscriptionResponseBridavex).subscribedPackages
            if (subscribedPackages != null) {
                val subscribedDMODetails = subscribedPackages.subscribedDMODetails
                if (subscribedDMODetails != null) {
                    val dmoPackages = subscribedDMODetails.subscribedPackages
                    if (dmoPackages != null) {
                        // Only the header depends on the list being non-empty. The items call
                        // below still runs, and with size 0 it adds no rows.
                        if (!dmoPackages.isEmpty()) {
                            val headerRenderer = StickyHeaderRenderer(subscribedDMODetails, 1)
                            a_2.x(lazyListScope, ComposableLambdaImpl(headerRenderer, true, -1622306724))
                        }
                        val size = dmoPackages.size
                        val contentType = IndexedListAction(3, dmoPackages)
                        val promotionItemLambda = PromotionItemLambda(8, dmoPackages, billingViewModel)
                        lazyListScope.items(size, null, contentType, ComposableLambdaImpl(promotionItemLambda, true, -632812321))
                    }
                }
            }
        }
        if (session != null) {
            val subscribedPackages = (session as SubscriptionResponseBridavex).subscribedPackages
            if (subscribedPackages != null) {
                val otherIncentiveDetails = subscribedPackages.otherIncentiveDetails
                if (otherIncentiveDetails != null) {
                    val headerContent = StickyHeaderContent(otherIncentiveDetails, 4)
                    a_2.x(lazyListScope, ComposableLambdaImpl(headerContent, true, 1618171217))
                    val sectionLambda = SectionContentLambda(14, otherIncentiveDetails, lazyState)
                    a_2.j(lazyListScope, null, ComposableLambdaImpl(sectionLambda, true, 882768197), 3)
                    val otherDetails = otherIncentiveDetails.otherDetails
                    if (otherDetails != null) {
                        val size = otherDetails.size
                        val contentType = IndexedListAction(4, otherDetails)
                        val listItemContent = ListItemContent(10, otherDetails)
                        lazyListScope.items(size, null, contentType, ComposableLambdaImpl(listItemContent, true, -632812321))
                    }
                }
            }
        }
        return Unit
    }

    override fun invoke(llistScope: Any?): Any? {
        // Any index outside 0 to 5 falls through to case6. A wrong argument type for the chosen
        // case fails in the cast before the body runs.
        return when (caseIndex) {
            // Moved whole into SettingsListBuilder (the settings list).
            0 -> SettingsListBuilder(lazyState, lazyData, firstHolder, secondHolder, thirdHolder, fourthHolder, fifthHolder).invoke(llistScope)
            1 -> case1(llistScope as LazyListScope)
            2 -> case2(llistScope as DisposableEffectScope)
            3 -> case3(llistScope as LazyListScope)
            4 -> case4(llistScope as LazyListScope)
            5 -> case5(llistScope as Boolean)
            else -> case6(llistScope as Context)
        }
    }
}
