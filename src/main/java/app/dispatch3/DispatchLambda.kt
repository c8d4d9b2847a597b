package app.dispatch3

import android.content.Context
import android.provider.ContactsContract.CommonDataKinds.Phone
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import ixsavex.response.OfferInnerResponseItem
import ixsavex.response.IxveZoSubscribeOfferResponse
import app.ui.composables.AccountScreens
import app.accounts.ScreenHeaderLambda
import app.analytics4.AnalyticsTracker
import app.analytics4.AppUtils2
import app.billing.actions.BillingViewModel
import app.billing.details.BillingDetails
import app.callbacks.SuccessCallback
import app.chart.ChartEntryBuilder
import app.chart.ChartExtras
import app.chart.ChartKey
import app.chart.ChartStore
import app.chart.MutableChartEntry
import app.chart.ChartProvider
import app.chartdata.ChartEntry2
import chartdata.ChartEntry
import app.sync.CheckoutViewModel
import app.checkout.payment.PaymentMethodItemLambda
import app.codec.LambdaDispatcher
import app.composables.CardListStore
import app.composables.CardListStore2
import k1.b_2 as ComposableLambda
import app.configscope.ConfigurationScope
import app.configuration.ConfigurationAction
import app.contact.ScreenContentLambda
import app.coroutines.CoroutineLauncher
import app.dates.DateUtils
import app.di.DependencyInjector
import app.effects.DisposeCallback
import app.family.ItemHolder
import app.features.Feature
import app.helpsupport.videodetail.VideoDetailItem
import app.home.HomeViewModel
import app.home.PaymentViewModel
import app.language.LocalizedLabels
import app.labelsync.LocalizedLabels2
import app.listeners.AccessPolicy
import app.listeners.RelatedVideoListener
import app.listitems.ListItemLambda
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
import app.resumable.ResumableAction
import app.resumable.ResumableSupport
import app.resumable.ResumableTarget
import app.raldetia.ActionType
import app.raldetia.RaldeTiaViewModel
import app.screens3.DashboardScreen
import app.screens3.LoginFirstScreen
import app.screens3.LoginLinkScreen
import app.screens3.LoginRegularScreen
import app.scroll.ScrollState
import app.scrolling.ScrollDispatch
import controls.Repository
import app.startup.LabelsSaveTask
import app.search.StartupController
import app.storelocator.ui.LazyItemContent
import app.swipe.SwipeViewModel
import app.checkout.model.CheckoutConfig
import app.sync.ConnectionCheckoutData
import app.ixvezo.offer.IxveZoOfferViewModel
import app.ui.card.CardLambda
import app.ui.common.ComposeUtils
import app.ui.login.LoginScreens
import app.forms.SnackbarMessages
import app.util2.AppUtils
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
     * Kinds 0 to 28 have their own bodies. Every other kind runs the configuration branch, calling
     * block and then the action with the same scope.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // With no destination, the first true flag wins, in this order: login link, first login,
        // dashboard, regular login. A non-null destination only clears the pending navigation. The
        // session store is updated before the dashboard route is opened.
        0 -> {val destination=first as String?;val attrs=second as Attributes2;val startupController=attrs.navigator;if(destination==null){if(attrs.goToLoginLink){(startupController.value as NavHostState).navigate(LoginLinkScreen.instance.direction.route(),"root_graph",true)}
else if(attrs.goToFirstLogin){(startupController.value as NavHostState).navigate(LoginFirstScreen.instance.direction.route(),"root_graph",true)}
else if(attrs.goToDashboard){attrs.sessionStore().update(MultiCaseLambda(15));(startupController.value as NavHostState).navigate(DashboardScreen.instance.direction.route(),"root_graph",true)}
else{(startupController.value as NavHostState).navigate(LoginRegularScreen.instance.direction.route(),"root_graph",true)}}
else{(startupController.value as NavHostState).pendingNavigation.update { null }};Unit}
        // The theme state gets a copy of the details, or null, before the dashboard refresh and
        // navigation.
        1 -> {val viewModel=first as BillingViewModel;val details = second as BillingDetails?;viewModel.themeStateFlow.value=details?.copy();viewModel.refreshDashboard()
(viewModel.userDataLazy.value as NavHostState).navigateTo(DashboardScreen.instance.direction.route());Unit}
        // The match ignores case, and the callback fires at most once, on the first matching
        // keyword. An empty list never fires it.
        2 -> {val keywords = first as List<String>;val callback = second as LambdaDispatcher;val input = p1 as String;for (keyword in keywords) {if (input.contains(keyword, ignoreCase = true)) {callback.invoke(true);break}};Unit}
        // Each card receives the whole list and its own index.
        3 -> {val items=first as List<*>;val onRelatedVideoClick=second as RelatedVideoListener?;val scope=p1 as LazyListScope;items.forEachIndexed{currentIdx,element->val item=element as VideoDetailItem;scope.item(content=ComposableLambda(CardLambda(item,onRelatedVideoClick,items,currentIdx),true,-1344535552))};Unit}
        // A null list adds no items.
        4 -> {val quickLinks=first as List<*>?;val widthDp=second as Ref.FloatRef?;val scope=p1 as LazyListScope;quickLinks?.forEach{offer->scope.item(content=ComposableLambda(ScreenContentLambda(10,widthDp,offer),true,-1327005697))};Unit}
        // Acts only after a subscribe click. The status is posted even when null, after the state
        // reset.
        5 -> {val subscribeClicked = first as Ref.BooleanRef;val offerViewModel=second as IxveZoOfferViewModel;val status=p1 as IxveZoSubscribeOfferResponse?;if(subscribeClicked.element){AnalyticsTracker.trackEvent("Subscribe");AnalyticsTracker.trackClick("Subscribe");ComposeUtils.subscriptionSource="subscribeIxveZoOffer";offerViewModel.resetState();offerViewModel.subscribeResult.post(status);offerViewModel.showSubscribeDialog.value=true};Unit}
        6 -> {val entries=first as List<*>?;val dataEntry=second as ChartEntry2?;DisposeCallback(8,entries,dataEntry)}
        // The trailing item is added after the users, even when the list is empty.
        7 -> {val users=first as State<*>;val clickListener=second as AccessPolicy?;val scope=p1 as LazyListScope;(users.value as List<*>).forEachIndexed{currentIdx,item->val user = item as UserProfileDetails;scope.item(content=ComposableLambda(LazyItemContent(user,clickListener,currentIdx,5),true,-1270257869))};scope.item(content=LoginScreens.trailingItem);Unit}
        // parseBoolean is true only for "true" in any case, so a null or other guest flag counts
        // as "user". The carrier name match ignores case, and a missing profile becomes "-".
        8 -> {val homeViewModel=first as HomeViewModel;val contextLazy=second as Lazy<*>;val operator=(if(java.lang.Boolean.parseBoolean(AppSession.guestMode))"guest" else "user");val platform=(if(AppSession.getNetworkName().equals("Northwind",ignoreCase=true))"northwind" else "Eastline");AnalyticsTracker.setUserProperty(contextLazy.value as Context,"login_type",operator);AnalyticsTracker.setUserProperty(contextLazy.value as Context,"profile_id",homeViewModel.currentUser?.profileId?:"-");AnalyticsTracker.setUserProperty(contextLazy.value as Context,"carrier_name",platform);AnalyticsTracker.setUserProperty(contextLazy.value as Context,"fcmid",AppSession.fcmId);AnalyticsTracker.setUserProperty(contextLazy.value as Context,"deviceDetails",AppUtils2.getDeviceDetails());AnalyticsTracker.setUserProperty(contextLazy.value as Context,"carrier_network",AppSession.getNetworkName());AnalyticsTracker.setUserProperty(contextLazy.value as Context,"carrier_type",AppSession.getConnectionType());if(java.lang.Boolean.parseBoolean(AppSession.guestMode)){AnalyticsTracker.logScreenView("Guest Dashboard Screen")}else{AnalyticsTracker.logScreenView("Dashboard Screen")};Unit}
        // Only reports false when the sheet is hidden. It never reports true.
        9 -> {val sheetState=first as Repository;val onVisibilityChange=second as Function1<Boolean, Unit>;if(!sheetState.isVisible)onVisibilityChange.invoke(false);Unit}
        // Labels are stored before the save task starts and before appUtils runs.
        10 -> {val labelsHolder=first as LocalizedLabels;val appUtils=second as AppUtils;val it=p1 as Map<String,String>;labelsHolder.labels=it;val controller=(labelsHolder.startupController as Lazy<*>).value as StartupController;CoroutineLauncher.runInScope(null,LabelsSaveTask(LocalizedLabels2(labelsHolder,1),controller,null));appUtils.invoke();Unit}
        11 -> {val labels=first as LocalizedLabels?;val paymentViewModel=second as PaymentViewModel?;val scope=p1 as LazyListScope;scope.item(content=ComposableLambda(ScreenHeaderLambda(labels,paymentViewModel,0),true,-98722272));scope.item(content=AccountScreens.firstSection);scope.item(content=AccountScreens.secondSection);scope.item(content=AccountScreens.thirdSection);Unit}
        // The "dd/MM/yyyy" output has its slashes replaced, giving the dd-MM-yyyy form stored as
        // text. The raw millis go to the picker state.
        12 -> {val paymentViewModel=first as PaymentViewModel;val selectedDateState=second as MutableLongState;val selectedMillis=p1 as Long;val readableDate=DateUtils.format("dd/MM/yyyy",selectedMillis).replace("/","-");paymentViewModel.selectedDate.value=readableDate;paymentViewModel.showDatePicker.value=false;selectedDateState.longValue=selectedMillis;Unit}
        // The error text is shown if present, else a fallback label. Ordinals 0 and 2 both refresh
        // members, and any ordinal above 3 throws.
        13 -> {val raldeTiaViewModel=first as RaldeTiaViewModel;val actionType=second as ActionType;val error=p1 as String?;SnackbarMessages.show(error?:raldeTiaViewModel.getLabels().getLabel("COMMON_SCREEN_lbl_something_wrong"),0L);when(actionType.ordinal){0 -> raldeTiaViewModel.refreshMembers()
            1 -> raldeTiaViewModel.refreshInvites()
            2 -> raldeTiaViewModel.refreshMembers()
            3 -> raldeTiaViewModel.refreshRequests()
            else -> throw NoWhenBranchMatchedException()};Unit}
        // Only the exact string "200" allows proceeding. A null description becomes empty.
        14 -> {val canProceed=first as Ref.BooleanRef;val reason=second as Ref.ObjectRef<String>;val resp=p1 as CodeDescription;canProceed.element=resp.code=="200";reason.element=resp.description?:"";Unit}
        15 -> {val items=first as List<*>;val adapter=second as ItemHolder?;val scope=p1 as LazyListScope;scope.items(items.size,null,IndexedListAction(9,items),ComposableLambda(ListItemLambda(9,items,adapter),true,-1091073711));Unit}
        // Nothing happens when the amount text is empty. Otherwise the selection is cleared, the
        // index set to -1, and onCleared runs.
        16 -> {val rechargeViewModel=first as RechargeViewModel;val onCleared=second as Function0<Unit>;if((rechargeViewModel.amountText.value as CharSequence).length>0){rechargeViewModel.selectedOption.value=null;rechargeViewModel.selectedIndex.update { -1 };onCleared.invoke()};Unit}
        17 -> {val errorMessage=first as String?;val updateAmount=second as Function1<Any?, Unit>?;val scope=p1 as LazyListScope
            val defaultMethods=CheckoutConfig.paymentMethods
            val labels=DependencyInjector.inject(LocalizedLabels::class.java)
            val methods=listOf(PaymentModel((labels.value as LocalizedLabels).getLabel("COMMON_SCREEN_lbl_credit_card"),com.telmetec.R.drawable.creditcard_active,"CreditCard",com.telmetec.R.drawable.credit_card_inactive),PaymentModel((labels.value as LocalizedLabels).getLabel("COMMON_SCREEN_lbl_add_to_bill"),com.telmetec.R.drawable.bill_plus_selected,"addToBill",com.telmetec.R.drawable.bill_plus),PaymentModel((labels.value as LocalizedLabels).getLabel("COMMON_SCREEN_lbl_digital_wallet"),com.telmetec.R.drawable.digital_wallet_inactive,2),PaymentModel((labels.value as LocalizedLabels).getLabel("COMMON_SCREEN_lbl_bank_account"),com.telmetec.R.drawable.bank_account_active,"BankAccount",com.telmetec.R.drawable.bank_account_inactive))
            scope.items(methods.size,null,IndexedListAction(10,methods),ComposableLambda(PaymentMethodItemLambda(methods,errorMessage,updateAmount,1),true,-1091073711));Unit}
        18 -> {val quickLinksViewModel=first as SwipeViewModel;val onSuccess=second as SuccessCallback;(quickLinksViewModel.selectedUser?.value as UserProfileDetails?)?.userId;onSuccess.invoke();Unit}
        // Each call launches a separate coroutine in the given scope.
        19 -> {val scope=first as CoroutineScope;val scrollState=second as ScrollState?;val value=p1 as Float;scope.launch(block=ScrollDispatch(scrollState,value,null));Unit}
        // Cancels only when a cause is present, the wrapper before the target, both with the same
        // cause.
        20 -> {val wrapper=first as ResumableTarget;val target=second as ResumableAction;val cause=p1 as Throwable?;if(cause!=null){ResumableSupport.cancel(wrapper,cause);ResumableSupport.cancel(target,cause)};Unit}
        // Fails both only when a cause is present, target first.
        21 -> {val target=first as ResumableAction;val action=second as ResumableAction;val cause=p1 as Throwable?;if(cause!=null){target.fail(cause);action.fail(cause)};Unit}
        22 -> {val checkoutViewModel=first as CheckoutViewModel;val checkoutData=second as ConnectionCheckoutData;val offer=p1 as OfferInnerResponseItem?
            val bundleType=offer?.prepaidLocalBundleType?:""
            val dayOfMonth=offer?.dayOfMonth?:""
            val screenTitle=offer?.screenTitle?:""
            val acctUserId=offer?.accountDetails?.acctUserId?:""
            val transactionDate=offer?.accountDetails?.transactionDate?:""
            val tranId=offer?.accountDetails?.tranId?:""
            val billAccount=offer?.accountDetails?.cpfBillAccount?:""
            val billBalance=offer?.accountDetails?.cpfBillBalance?:""
            checkoutViewModel.updateCheckoutData(checkoutData.copy(prepaidLocalBundleType=bundleType,transactionDate=transactionDate,tranID=tranId,dayOfMonth=dayOfMonth,screenTitle=screenTitle,acct_user_id=acctUserId,CPF_BILL_BALANCE=billBalance,CPF_BILL_ACCOUNT=billAccount));Unit}
        // Focus is cleared right after launching, without waiting for the search.
        23 -> {val store=first as CardListStore?;val clearSearchFocus = second as MutableState<Boolean>;val query = p1 as String;CoroutineLauncher.launchInScope(CardListStore2(store,query,null),null);clearSearchFocus.value = false;Unit}
        24 -> { val entryModelBuilder = first as ChartEntryBuilder
        val model = second as ChartProvider
        val chartEntry = p1 as ChartEntry?

        entryModelBuilder.entries.values.forEach { chartEntryModel ->
            chartEntryModel.minX = null
            chartEntryModel.maxX = null
            chartEntryModel.maxY = null
            chartEntryModel.xStep = null
            chartEntryModel.minY = null
            chartEntryModel.extras = ChartExtras()
        }


        chartEntry?.let { entry ->
            val minX = entry.minX()
            val maxX = entry.maxX()
            // Ordinal 0 takes the plain minimum and 1 the stacked negative total. Any other merge
            // mode throws.
            val lowestY = when (model.mergeMode.ordinal) {
                0 -> entry.minY()
                1 -> entry.stackedNegativeY()
                else -> throw NoWhenBranchMatchedException()
            }
            // The lower bound never rises above zero
            val minY = if (lowestY > 0f) 0f else lowestY
            // When both minY and maxY are zero, the upper bound falls back to 1, so an all-zero
            // entry still gets a 0..1 range instead of an empty one.
            val maxY = if (entry.minY() != 0f || entry.maxY() != 0f) {
                val highestY = when (model.mergeMode.ordinal) {
                    0 -> entry.maxY()
                    1 -> entry.stackedPositiveY()
                    else -> throw NoWhenBranchMatchedException()
                }
                // The upper bound never drops below zero
                if (highestY < 0f) 0f else highestY
            } else 1f
                val xStep = entry.xStep()
                // The null key holds the main entry and is created on first use.
                val chartEntryModel = entryModelBuilder.entries.getOrPut(null) { MutableChartEntry() }

            chartEntryModel.update(minX, maxX, minY, maxY, xStep, entry)




            // Entries with non-null keys take the main model's x range and get their y bounds and
            // step cleared.
            entryModelBuilder.getModel(null).let { entryModel ->
                entryModelBuilder.entries.forEach { (key, value) ->
                    if (key != null) {
                        value.update(
                            entryModel.minX(),
                            entryModel.maxX(),
                            null,
                            null,
                            null,
                            value.extras
                        )
                    }
                }
            }
        }
            // A null input yields ChartStore, and any entry yields a key wrapping the builder.
            when (chartEntry) {
                null -> ChartStore
                else -> ChartKey(entryModelBuilder)
            }
    }
        // Result code -1 is Activity.RESULT_OK. Any other code calls back with null. An OK result
        // with no URI or no row never calls back, and a null number column throws at the non-null
        // assertion.
        25 -> {val callback=first as Function1<Any?, Unit>;val context=second as Context;val result=p1 as ActivityResult;if(result.resultCode==-1){val uri=result.data?.data;val projection=arrayOf(Phone.NUMBER,Phone.DISPLAY_NAME)
if(uri!=null){context.contentResolver.query(uri,projection,null,null,null)?.use{cursor->if(cursor.moveToFirst()){val phoneNumber=cursor.getString(cursor.getColumnIndex(Phone.NUMBER));val name=cursor.getString(cursor.getColumnIndex(Phone.DISPLAY_NAME));callback(Contact(name,AppUtils2.formatNumber(phoneNumber!!)))}}}}else{callback(null)};Unit}
        // Returns the same map after adding three keys. isFromDashboardIxveZo is always the
        // string "false".
        26 -> {val showCreditCard = first as Ref.ObjectRef<Any?>;val isCallNormalOffer = second as Ref.ObjectRef<Any?>;val analyticsMap = p1 as MutableMap<String, Any?>;analyticsMap.put("showCreditCard",showCreditCard.element);analyticsMap.put("isCallNormalOffer",isCallNormalOffer.element);analyticsMap.put("isFromDashboardIxveZo","false");analyticsMap}
        // Runs in a new IO scope, so the caller's lifecycle does not cancel it.
        27 -> {val offerViewModel=first as OfferTypeViewModel?;val dashboardOffersLoaded=second as Ref.BooleanRef?;val offerType=p1 as Feature?;CoroutineScope(Dispatchers.IO).launch(block=CyleBexLoader(offerViewModel,offerType,dashboardOffersLoaded,null));Unit}
        // Both callbacks get the same value, the optional one first.
        28 -> {val onFirstSuccess=first as Function1<Any?,Unit>?;val onSuccess=second as Function1<Any?,Unit>;onFirstSuccess?.invoke(p1);onSuccess.invoke(p1);Unit}
        else -> {val block=first as Function1<Any?,Unit>;val configurationAction=second as ConfigurationAction;val scope=p1 as ConfigurationScope;block.invoke(scope);configurationAction.invoke(scope);Unit}
    }
}
