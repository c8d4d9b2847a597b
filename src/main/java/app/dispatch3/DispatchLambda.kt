/*
 * Routes one callback shape to many small handlers, picking the body by kind and casting the two
 * captured values and the argument to the types that body expects. The handlers cover start-up
 * navigation, lazy list builders, analytics properties, view-model updates, chart value ranges, a
 * contact-picker result and HTTP engine configuration. Most branches return Unit; kind 6 returns a
 * DisposeCallback, kind 24 a ChartValuesProvider, kind 26 the map it was given, and kind 7
 * whatever LinkedAccountRows returns. A kind paired with the wrong captured values fails with a
 * ClassCastException at its first cast. Branches share no state here; they only touch the captured
 * objects and singletons such as AppSession and AnalyticsTracker.
 */
package app.dispatch3

import android.content.Context
import android.provider.ContactsContract.CommonDataKinds.Phone
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import ixsavex.response.OfferInnerResponseItem
import ixsavex.response.IxveZoSubscribeOfferResponse
import app.ui.composables.AccountScreens
import app.ui.composables.AccountItems
import app.analytics4.AnalyticsTracker
import appstate.AppUtils as AppUtils2
import app.billing.actions.BillingViewModel
import app.billing.details.BillingDetails
import com.svenjacobs.reveal.RevealShape
import com.patrykandpatrick.vico.core.chart.column.ColumnChart
import com.patrykandpatrick.vico.core.chart.values.ChartValuesManager
import com.patrykandpatrick.vico.core.chart.values.ChartValuesProvider
import com.patrykandpatrick.vico.core.chart.values.toChartValuesProvider
import com.patrykandpatrick.vico.core.entry.ChartEntryModel
import app.sync.CheckoutViewModel
import app.checkout.payment.PaymentMethodItemLambda
import app.composables.CardListStore
import app.composables.CardListStore2
import k1.b_2 as ComposableLambda
import k0.n
import io.ktor.client.engine.HttpClientEngineConfig
import app.contact.ScreenContentLambda
import app.coroutines.CoroutineLauncher
import dates.formatMillis
import app.di.DependencyInjector
import app.effects.DisposeCallback
import app.session6.LazyHolder
import dashboard.Feature
import app.helpsupport.videodetail.VideoDetailItem
import app.home.HomeViewModel
import app.home.PaymentViewModel
import app.language.LocalizedLabels
import app.dashboard4.LabelsUpdater
import app.contactinfo.ContactInfoViewModel
import navigation.savable.UserProfileDetails
import app.listeners.RelatedVideoListener
import app.feature.help.PromotionItemLambda
import app.navhost.NavHostState
import app.offers.ui.MultiCaseLambda
import app.offers4.CyleBexLoader
import app.offers4.OfferTypeViewModel
import app.payment.ui3.IndexedListAction
import app.payment4.PaymentModel
import app.recharge2.RechargeViewModel
import app.remote2.AppSession
import app.remote2.CodeDescription
import app.remote2.Contact
import app.raldetia.ActionType
import app.raldetia.RaldeTiaViewModel
import app.screens3.DashboardScreen
import app.screens3.LoginFirstScreen
import app.screens3.LoginLinkScreen
import app.screens3.LoginRegularScreen
import androidx.compose.material3.SheetState
import app.search.SplashMapCallback
import app.search.StartupController
import app.storelocator.ui.LazyItemContent
import app.swipe.SwipeViewModel
import app.checkout.model.CheckoutConfig
import app.sync.ConnectionCheckoutData
import app.billpay.ui.BillPaymentViewModel
import app.ui.card.CardLambda
import app.ui.common.ComposeUtils
import app.ui.login.LoginScreens
import app.forms.SnackbarMessages
import kotlin.Lazy
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Shared callback; [kind] selects which body runs with the captured [first] and [second] values. */
class DispatchLambda(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Function1<Any?, Any?> {
    /**
     * Kinds 0 to 28 have their own bodies (19 to 21, library internals, are in
     * DispatchLambdaLibraryMembers.kt). Every other kind runs the configuration branch, calling
     * block and then the action with the same scope.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // A null destination picks the start screen in a fixed priority: login link, then first
        // login, then dashboard, else regular login. So if goToLoginLink and goToDashboard are
        // both true, the login link wins. Only the dashboard path updates the session store first.
        // A non-null destination navigates nowhere and only clears pendingNavigation.
        0 -> {val destination=first as String?;val attrs=second as Attributes2;val startupController=attrs.navigator;if(destination==null){if(attrs.goToLoginLink){(startupController.value as NavHostState).navigate(LoginLinkScreen.instance.route.path,"root_graph",true)}
else if(attrs.goToFirstLogin){(startupController.value as NavHostState).navigate(LoginFirstScreen.instance.route.path,"root_graph",true)}
else if(attrs.goToDashboard){attrs.sessionStore().update(MultiCaseLambda(15));(startupController.value as NavHostState).navigate(DashboardScreen.instance.route.path,"root_graph",true)}
else{(startupController.value as NavHostState).navigate(LoginRegularScreen.instance.route.path,"root_graph",true)}}
else{(startupController.value as NavHostState).pendingNavigation.update { null }};Unit}
        // The theme flow gets a copy of the details, or null when none are given. It is set before
        // the dashboard refresh, and the navigation to the dashboard route comes last.
        1 -> {val viewModel=first as BillingViewModel;val details = second as BillingDetails?;viewModel.themeStateFlow.value=details?.copy();viewModel.refreshDashboard()
viewModel.apiProvider.navigate(DashboardScreen.instance.route.path);Unit}
        // Matching is a case-insensitive substring test. For example, keyword "pay" matches input
        // "RePAYment". The break means the callback runs at most once with true; it is never
        // called with false, and an empty keyword list never calls it.
        2 -> {val keywords = first as List<String>;val callback = second as (Any?) -> Any?;val input = p1 as String;for (keyword in keywords) {if (input.contains(keyword, ignoreCase = true)) {callback.invoke(true);break}};Unit}
        // Adds one lazy item per element, and each card receives the whole list plus its own
        // index. An element that is not a VideoDetailItem throws when cast.
        3 -> {val items=first as List<*>;val onRelatedVideoClick=second as RelatedVideoListener?;val scope=p1 as LazyListScope;items.forEachIndexed{currentIdx,element->val item=element as VideoDetailItem;scope.item(content=ComposableLambda(CardLambda(item,onRelatedVideoClick,items,currentIdx),true,-1344535552) as @Composable LazyItemScope.() -> Unit)};Unit}
        // A null list adds no items; every item shares the same width reference.
        4 -> {val quickLinks=first as List<*>?;val widthDp=second as Ref.FloatRef?;val scope=p1 as LazyListScope;quickLinks?.forEach{offer->scope.item(content=ComposableLambda(ScreenContentLambda(10,widthDp,offer),true,-1327005697) as @Composable LazyItemScope.() -> Unit)};Unit}
        // Acts only after a subscribe click. The status is posted even when null, after the dashboard
        // reload.
        5 -> {val subscribeClicked = first as Ref.BooleanRef;val offerViewModel=second as BillPaymentViewModel;val status=p1 as IxveZoSubscribeOfferResponse?;if(subscribeClicked.element){AnalyticsTracker.logEvent("Subscribe");AnalyticsTracker.trackLogin("Subscribe");ComposeUtils.defaultText="subscribeIxveZoOffer";offerViewModel.fetchDashboard();offerViewModel.mutableCardState.value=status;offerViewModel.isRefreshingState.value=true};Unit}
        // Runs nothing now: it builds and returns a DisposeCallback of kind 8 over the captured
        // entries and shape, leaving the caller to run it later.
        6 -> {val entries=first as List<*>?;val dataEntry=second as RevealShape?;DisposeCallback(8,entries,dataEntry)}
        // The trailing item is added after the users, even when the list is empty.
        // login_link's list: moved whole into LinkedAccountRows.kt.
        7 -> LinkedAccountRows(first, second).invoke(p1 as LazyListScope)
        // login_type is "guest" only when AppSession.isGuest parses as true, ignoring case; any
        // other text, null included, gives "user". The carrier name is one of two fixed strings,
        // chosen by a case-insensitive compare of the network. profile_id falls back to "-" when
        // there is no user or profile id. The screen event is tracked after all properties are
        // set.
        8 -> {val homeViewModel=first as HomeViewModel;val contextLazy=second as Lazy<*>;val operator=(if(java.lang.Boolean.parseBoolean(AppSession.isGuest))"guest" else "user");val platform=(if(AppSession.getNetwork().equals("Northwind",ignoreCase=true))"northwind" else "Eastline");AnalyticsTracker.setUserProperty(contextLazy.value as Context,"login_type",operator);AnalyticsTracker.setUserProperty(contextLazy.value as Context,"profile_id",homeViewModel.currentUser?.profileId?:"-");AnalyticsTracker.setUserProperty(contextLazy.value as Context,"carrier_name",platform);AnalyticsTracker.setUserProperty(contextLazy.value as Context,"fcmid",AppSession.fcmId);AnalyticsTracker.setUserProperty(contextLazy.value as Context,"deviceDetails",AppUtils2.getDeviceInfo());AnalyticsTracker.setUserProperty(contextLazy.value as Context,"carrier_network",AppSession.getNetwork());AnalyticsTracker.setUserProperty(contextLazy.value as Context,"carrier_type",AppSession.getSubscriberType());if(java.lang.Boolean.parseBoolean(AppSession.isGuest)){AnalyticsTracker.trackScreen("Guest Dashboard Screen")}else{AnalyticsTracker.trackScreen("Dashboard Screen")};Unit}
        // Reports false only when the sheet is not visible; a visible sheet causes no call, so
        // this never reports true.
        9 -> {val sheetState=first as SheetState;val onVisibilityChange=second as Function1<Boolean, Unit>;if(!sheetState.isVisible)onVisibilityChange.invoke(false);Unit}
        // Labels are stored synchronously before the coroutine launches, so the updater sees them.
        // The trailing callback runs at once, without waiting for the launched work.
        10 -> {val labelsHolder=first as LocalizedLabels;val appUtils=second as Function0<*>;val it=p1 as Map<String,String>;labelsHolder.setLabels(it);val controller=labelsHolder.userPreferences;CoroutineLauncher.launch(null){SplashMapCallback(LabelsUpdater(labelsHolder),controller).invoke()};appUtils.invoke();Unit}
        // The two non-null assertions sit inside the item content, so a null fails when that item
        // composes rather than here. The four items are always added in this order.
        11 -> {val labels=first as LocalizedLabels?;val paymentViewModel=second as PaymentViewModel?;val scope=p1 as LazyListScope;scope.item{AccountItems(labels!!,paymentViewModel!!,0)};scope.item(content=AccountScreens.firstSection);scope.item(content=AccountScreens.secondSection);scope.item(content=AccountScreens.thirdSection);Unit}
        12 -> {val paymentViewModel=first as PaymentViewModel;val selectedDateState=second as MutableLongState;val selectedMillis=p1 as Long;val readableDate=selectedMillis.formatMillis("dd/MM/yyyy").replace("/","-");paymentViewModel.selectedDate.value=readableDate;paymentViewModel.showDatePicker.value=false;selectedDateState.longValue=selectedMillis;Unit}
        13 -> {val raldeTiaViewModel=first as RaldeTiaViewModel;val actionType=second as ActionType;val error=p1 as String?;SnackbarMessages.show(error?:raldeTiaViewModel.getStringProvider().getLabel("COMMON_SCREEN_lbl_something_wrong"),0L);when(actionType.ordinal){0 -> raldeTiaViewModel.refreshMembers()
            1 -> raldeTiaViewModel.refreshInvites()
            2 -> raldeTiaViewModel.refreshMembers()
            3 -> raldeTiaViewModel.refreshRequests()
            else -> throw NoWhenBranchMatchedException()};Unit}
        // canProceed is true only when the code is exactly the string "200"; a null description
        // leaves reason as an empty string. Both refs are written here for the caller to read
        // afterwards.
        14 -> {val canProceed=first as Ref.BooleanRef;val reason=second as Ref.ObjectRef<String>;val resp=p1 as CodeDescription;canProceed.element=resp.code=="200";reason.element=resp.description?:"";Unit}
        // The same list goes to both IndexedListAction and PromotionItemLambda, so their indexes
        // refer to the same elements, and the count given is the list size.
        15 -> {val items=first as List<*>;val adapter=second as LazyHolder?;val scope=p1 as LazyListScope;scope.n(items.size,null,IndexedListAction(9,items),ComposableLambda(PromotionItemLambda(9,items,adapter),true,-1091073711));Unit}
        // Clears only when the amount text is non-empty: the option is reset, position becomes -1
        // and onCleared runs. With empty text nothing happens, and onCleared is not called.
        16 -> {val rechargeViewModel=first as RechargeViewModel;val onCleared=second as Function0<Unit>;if((rechargeViewModel.amountText.value as CharSequence).length>0){rechargeViewModel.selectedOption.value=null;rechargeViewModel.selectedPosition.update { -1 };onCleared.invoke()};Unit}
        17 -> {val errorMessage=first as String?;val updateAmount=second as Function1<Any?, Unit>?;val scope=p1 as LazyListScope
            val defaultMethods=CheckoutConfig.paymentOptions()
            // The labels are resolved from DependencyInjector and read through value for each of
            // the four entries below.
            val labels=DependencyInjector.inject(LocalizedLabels::class.java)
            // The four methods are always listed in this order. The digital wallet entry sets
            // neither an active icon nor an identifier, unlike the other three.
            val methods=listOf(PaymentModel((labels.value as LocalizedLabels).getLabel("COMMON_SCREEN_lbl_credit_card"),com.telmetec.R.drawable.creditcard_active,identifier="CreditCard",inActiveIcon=com.telmetec.R.drawable.credit_card_inactive),PaymentModel((labels.value as LocalizedLabels).getLabel("COMMON_SCREEN_lbl_add_to_bill"),com.telmetec.R.drawable.bill_plus_selected,identifier="addToBill",inActiveIcon=com.telmetec.R.drawable.bill_plus),PaymentModel((labels.value as LocalizedLabels).getLabel("COMMON_SCREEN_lbl_digital_wallet"),inActiveIcon=com.telmetec.R.drawable.digital_wallet_inactive),PaymentModel((labels.value as LocalizedLabels).getLabel("COMMON_SCREEN_lbl_bank_account"),com.telmetec.R.drawable.bank_account_active,identifier="BankAccount",inActiveIcon=com.telmetec.R.drawable.bank_account_inactive))
            // The same error message goes to every method item. When updateAmount is null, entered
            // amounts are dropped without error.
            scope.n(methods.size,null,IndexedListAction(10,methods),PaymentMethodItemLambda(methods,errorMessage,{ amount: String -> updateAmount?.invoke(amount) }));Unit}
        // onSuccess runs every time, whether or not an item is selected.
        18 -> {val quickLinksViewModel=first as SwipeViewModel;val onSuccess=second as Function0<*>;(quickLinksViewModel.selectedItemState.value as UserProfileDetails?)?.msisdn;onSuccess.invoke();Unit}
        // The offer fields are copied into the checkout data and pushed to the view model; fields
        // not named in copy keep their current values.
        22 -> {val checkoutViewModel=first as CheckoutViewModel;val checkoutData=second as ConnectionCheckoutData;val offer=p1 as OfferInnerResponseItem?
            val bundleType=offer?.prepaidLocalBundleType?:""
            val dayOfMonth=offer?.dayOfMonth?:""
            val screenTitle=offer?.screenTitle?:""
            // Account fields come from accountDetails and become empty strings when either the
            // offer or its accountDetails is null; a null offer empties all eight fields.
            val acctUserId=offer?.accountDetails?.acctUserId?:""
            val transactionDate=offer?.accountDetails?.transactionDate?:""
            val tranId=offer?.accountDetails?.tranId?:""
            val billAccount=offer?.accountDetails?.cpfBillAccount?:""
            val billBalance=offer?.accountDetails?.cpfBillBalance?:""
            checkoutViewModel.updateCheckoutData(checkoutData.copy(prepaidLocalBundleType=bundleType,transactionDate=transactionDate,tranID=tranId,dayOfMonth=dayOfMonth,screenTitle=screenTitle,acct_user_id=acctUserId,CPF_BILL_BALANCE=billBalance,CPF_BILL_ACCOUNT=billAccount));Unit}
        // The search is launched asynchronously, so the focus flag is cleared before the search
        // completes.
        23 -> {val store=first as CardListStore?;val clearSearchFocus = second as MutableState<Boolean>;val query = p1 as String;CoroutineLauncher.launch(null,CardListStore2(store,query,null));clearSearchFocus.value = false;Unit}
        24 -> { val chartValuesManager = first as ChartValuesManager
        val model = second as ColumnChart
        val chartEntry = p1 as ChartEntryModel?

        chartValuesManager.resetChartValues()

        // The reset above runs even for a null entry, so a null input leaves the manager emptied
        // and untouched afterwards.
        chartEntry?.let { entry ->
            val minX = entry.minX
            val maxX = entry.maxX
            // Ordinal 0 uses the plain minimum and ordinal 1 the stacked negative sum; any other
            // ordinal throws.
            val lowestY = when (model.mergeMode.ordinal) {
                0 -> entry.minY
                1 -> entry.stackedNegativeY
                else -> throw NoWhenBranchMatchedException()
            }
            // The lower bound never rises above zero
            val minY = if (lowestY > 0f) 0f else lowestY
            // This test reads the plain minY and maxY even in stacked mode. If both are zero, the
            // range becomes 0 to 1. If minY is 2 and maxY 8 in mode 0, the range becomes 0 to 8.
            // With stacked sums of -3 and 10 in mode 1, it becomes -3 to 10.
            val maxY = if (entry.minY != 0f || entry.maxY != 0f) {
                val highestY = when (model.mergeMode.ordinal) {
                    0 -> entry.maxY
                    1 -> entry.stackedPositiveY
                    else -> throw NoWhenBranchMatchedException()
                }
                // The upper bound never drops below zero
                if (highestY < 0f) 0f else highestY
            } else 1f
                // The entry's xGcd is used unchanged as the x step.
                val xStep = entry.xGcd
            // The null axis position holds the main values; vico's tryUpdate also gives the values
            // of every other axis position the main x range.
            chartValuesManager.tryUpdate(minX, maxX, minY, maxY, xStep, entry, null)
        }
            // A null input yields the empty provider, and any entry yields one wrapping the manager.
            when (chartEntry) {
                null -> ChartValuesProvider.Empty
                else -> chartValuesManager.toChartValuesProvider()
            }
    }
        // A resultCode of -1 is Activity.RESULT_OK; any other result calls back with null. On
        // success with a null uri, a null cursor or an empty cursor, the callback is never
        // invoked.
        25 -> {val callback=first as Function1<Any?, Unit>;val context=second as Context;val result=p1 as ActivityResult;if(result.resultCode==-1){val uri=result.data?.data;val projection=arrayOf(Phone.NUMBER,Phone.DISPLAY_NAME)
// Only the first row is read, and use closes the cursor. The number goes through
// AppUtils2.toLocalNumber before the Contact is built.
if(uri!=null){context.contentResolver.query(uri,projection,null,null,null)?.use{cursor->if(cursor.moveToFirst()){val phoneNumber=cursor.getString(cursor.getColumnIndex(Phone.NUMBER));val name=cursor.getString(cursor.getColumnIndex(Phone.DISPLAY_NAME));callback(Contact(name,AppUtils2.toLocalNumber(phoneNumber!!)))}}}}else{callback(null)};Unit}
        // Returns the same map after adding three keys. isFromDashboardIxveZo is always the
        // string "false".
        26 -> {val showCreditCard = first as Ref.ObjectRef<Any?>;val isCallNormalOffer = second as Ref.ObjectRef<Any?>;val analyticsMap = p1 as MutableMap<String, Any?>;analyticsMap.put("showCreditCard",showCreditCard.element);analyticsMap.put("isCallNormalOffer",isCallNormalOffer.element);analyticsMap.put("isFromDashboardIxveZo","false");analyticsMap}
        // The loader runs on a new IO scope that nothing here keeps or cancels. This returns at
        // once, and the dashboardOffersLoaded ref is handed to the loader.
        27 -> {val offerViewModel=first as OfferTypeViewModel;val dashboardOffersLoaded=second as Ref.BooleanRef;val offerType=p1 as Feature?;CoroutineScope(Dispatchers.IO).launch(block=CyleBexLoader(offerViewModel,offerType,dashboardOffersLoaded));Unit}
        // The optional first callback always runs before onSuccess, and both receive the same
        // argument.
        28 -> {val onFirstSuccess=first as Function1<Any?,Unit>?;val onSuccess=second as Function1<Any?,Unit>;onFirstSuccess?.invoke(p1);onSuccess.invoke(p1);Unit}
        else -> {val block=first as Function1<Any?,Unit>;val configurationAction=second as Function1<Any?,Unit>;val scope=p1 as HttpClientEngineConfig;block.invoke(scope);configurationAction.invoke(scope);Unit}
    }
}
