/*
 * Runs one of a set of small callbacks chosen by a fixed integer id: semantics test tags,
 * draw-phase drawing, sheet-state checks, handlers that ignore their argument, and two Koin module
 * bodies. A caller builds CallbackLambdas with an id and passes the instance wherever a
 * one-argument function is expected. Each invoke casts the untyped input to the type its branch
 * needs and then acts on it. The only field is id, so an instance keeps no state between calls and
 * runs the same branch every time. The two module branches register builders made from
 * ViewModelAndSingleDefinitions, InfrastructureDefinitions and LambdaDispatcher, so objects are
 * built inside those when Koin resolves a type, not when this code runs.
 */
package app.ui.callbacks

import android.graphics.DashPathEffect
import app.analytics4.SessionHolder
import app.attributes.AttributesSerializer
import app.billing.BillingViewModel
import app.billing.SettingsViewModel
import app.billing.actions.BillingActionsViewModel
import app.billpay.BillPaymentManager
import app.billpay.ui.BillPaymentViewModel
import app.biometric.BiometricAuthenticator
import app.checkout2.CheckoutScreen
import app.complaints3.ComplaintViewModel
import app.composables.CardListStore
import app.config.ConfigViewModel
import app.contactinfo.ContactDetailsViewModel
import app.contactinfo.ContactInfoViewModel
import app.contactinfo.ContactSupportViewModel
import app.contactinfo.FormStateHolder
import app.contactinfo.ProfileUpdateViewModel
import app.contactinfo.VerificationViewModel
import app.coverage3.FuelViewModel
import app.customize.DashboardMenuState
import app.dashboard.api.DashboardApiItem
import app.di.InfrastructureDefinitions
import app.di.ViewModelAndSingleDefinitions
import app.dispatch3.Attributes2
import app.ixvivan.IxviVanEvent
import app.ixvivan.IxviVanNavigation
import app.ixvivan.IxviVanResult
import app.raldetia.RaldeTiaViewModel
import app.feed.InputViewModel
import app.flow5.ResultsState
import app.home.HomeViewModel
import app.home.HomeViewModel2
import app.home.WalletAccountViewModel
import app.items.Item
import app.language.LocalizedLabels
import app.login.coroutines.LoginViewModel
import app.model.PageViewModel
import app.model.RewardsViewModel
import app.calvivo.screen.OfferViewModel
import app.navhost.NavHostState
import app.network.NetworkConfig
import app.offers.HttpUrl
import app.offers2.ErrorResponse
import app.offers2.OfferDetailViewModel
import app.offers2.OfferList
import app.offers2.OffersViewModel
import app.offers2.OffersViewModel2
import app.offers2.ScreenCallbacksLite
import app.offers4.OfferTypeViewModel
import app.payment3.ScheduleNewPaymentViewModel
import app.profile.flow.AddNewNumberViewModel
import app.profile2.ProfileScreenViewModel
import app.profile3.ProfileViewModel
import app.recharge2.RechargeViewModel
import app.recharge2.ServiceLocatorHolder
import app.refresh.ContactViewModel
import app.screens3.PaymentController
import app.session6.LazyHolder
import app.session7.FeedbackViewModel
import app.session7.SupportViewModel
import app.spinwheel.ShareRequest
import app.shell.ShellViewModel
import app.subscription.VasListingViewModel
import app.swipe.SwipeViewModel
import app.sync.CheckoutViewModel
import app.sync.OtpViewModel
import app.theme.ColorTokens
import app.timing2.FilterViewModel
import app.ui.screens4.LambdaDispatcher
import graphics.Colors
import org.koin.core.module.Module
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.geometry.CornerRadius
import store.locator.StoreLocatorViewModel
import androidx.compose.ui.graphics.drawscope.clipRect
import ui.draw.ContentDrawScope
import ui.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.foundation.text.KeyboardActionScope
import ui.lazy.LazyListScope
import ui.semantics.Properties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.material3.SheetValue

/**
 * Results are Unit for most ids, false for ids 6, 7 and 23, and the input itself for id 28, so a
 * caller that reads the result as a Boolean works only with those three ids.
 */
class CallbackLambdas(val id: Int) : Function1<Any?, Any?> {
  /**
   * Ids 0–28 have their own branches. Any other id, negative or above 28, falls to the else branch
   * and must be given a IxviVanNavigation.
   */
  override fun invoke(input: Any?): Any? {
    // Each branch casts input to its own type before doing anything else. A wrong argument type
    // fails with a ClassCastException, and null fails on any non-null target type, before any side
    // effect happens.
    when (id) {
      0 -> {
        // Ids 0, 1, 2, 4, 15 and 16 differ only in the tag string. Each writes one test tag onto
        // the node's semantics so that UI tests can find the element by that exact string.
        val semantics: SemanticsPropertyReceiver = input as SemanticsPropertyReceiver
        Properties.setTestTag(semantics, "COMMON_SCREEN_btn_continue")
        return Unit
      }
      1 -> {
        val semantics: SemanticsPropertyReceiver = input as SemanticsPropertyReceiver
        Properties.setTestTag(semantics, "FIRST_LOGIN_SCREEN_btn_continue_as_guest")
        return Unit
      }
      2 -> {
        val semantics: SemanticsPropertyReceiver = input as SemanticsPropertyReceiver
        Properties.setTestTag(semantics, "COMMON_SCREEN_txtfield_enter_your_login_id")
        return Unit
      }
      3 -> {
        // This does nothing beyond the cast: a non-KeyboardActionScope input throws, and any KeyboardActionScope is
        // accepted and ignored.
        input as KeyboardActionScope
        return Unit
      }
      4 -> {
        val semantics: SemanticsPropertyReceiver = input as SemanticsPropertyReceiver
        Properties.setTestTag(semantics, "FIRST_LOGIN_SCREEN_btn_what_is_my_Login_id")
        return Unit
      }
      5 -> {
        // Ids 5 and 22 draw the same thing: a circle in ColorTokens.dotColor. Only the color is
        // passed, so the circle's size and position come from drawCircle's defaults for this
        // scope.
        val drawScope: DrawScope = input as DrawScope
        drawScope.drawCircle(ColorTokens.dotColor)
        return Unit
      }
      6 -> {
        // A null or non-SheetValue input throws here, before false is returned.
        input as SheetValue
        // This returns false for every SheetValue, so the result never depends on the state
        // passed in. Ids 7 and 23 behave the same way.
        return false
      }
      7 -> {
        input as SheetValue
        return false
      }
      8 -> {
        // Ids 8, 10 and 21 take a String and discard it. A null input throws at the cast because
        // the target type is non-null.
        input as String
        return Unit
      }
      9 -> {
        val lazyColumn: LazyListScope = input as LazyListScope
        // Adds a single item with no key whose content is CheckoutScreen.contentLambdaTwo. Every
        // invoke on the same scope adds one more item, so calling it twice in one list-building
        // pass yields two identical items.
        lazyColumn.item(content = CheckoutScreen.contentLambdaTwo)
        return Unit
      }
      10 -> {
        input as String
        return Unit
      }
      11 -> {
        // An event is accepted and dropped; no state changes for any IxviVanEvent.
        input as IxviVanEvent
        return Unit
      }
      12 -> {
        // Same effect as the else branch: a non-null IxviVanNavigation is required and then
        // ignored.
        input as IxviVanNavigation
        return Unit
      }
      13 -> {
        // Id 13 (a module body) declares the factories first and then the singletons, all in the
        // root scope.
        val module: Module = input as Module
        // Each definition object is created once per run of this module body and captured by its
        // lambda. Koin calls the lambda with the resolving Scope as this and the ParametersHolder
        // as it, and both are passed straight on to the definition object.
        val serviceLocatorHolderDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(4)
        // With factory, Koin runs the lambda on every get or inject, so each request gets a new
        // ServiceLocatorHolder. The cast is checked only at that point, so a builder that returns
        // the wrong type fails when the type is first requested, not when the module loads.
        module.factory<ServiceLocatorHolder> { serviceLocatorHolderDefinition(this, it) as ServiceLocatorHolder }
        val feedbackViewModelDefinition: LambdaDispatcher = LambdaDispatcher(26)
        // The same number given to different classes makes distinct builders of different types.
        // For example, LambdaDispatcher(26) here and ViewModelAndSingleDefinitions(26) further
        // down are separate objects.
        module.factory<FeedbackViewModel> { feedbackViewModelDefinition(this, it) as FeedbackViewModel }
        val settingsViewModelDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(8)
        module.factory<SettingsViewModel> { settingsViewModelDefinition(this, it) as SettingsViewModel }
        val profileUpdateViewModelDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(20)
        module.factory<ProfileUpdateViewModel> { profileUpdateViewModelDefinition(this, it) as ProfileUpdateViewModel }
        val configViewModelDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(27)
        module.factory<ConfigViewModel> { configViewModelDefinition(this, it) as ConfigViewModel }
        val contactInfoViewModelDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(28)
        module.factory<ContactInfoViewModel> { contactInfoViewModelDefinition(this, it) as ContactInfoViewModel }
        val fuelViewModelDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(29)
        module.factory<FuelViewModel> { fuelViewModelDefinition(this, it) as FuelViewModel }
        // This module uses InfrastructureDefinitions 0 through 8, and id 14 uses 9 through 25. No
        // index of that class is therefore registered in both modules.
        val networkConfigDefinition: InfrastructureDefinitions = InfrastructureDefinitions(0)
        module.factory<NetworkConfig> { networkConfigDefinition(this, it) as NetworkConfig }
        val attributesDefinition: InfrastructureDefinitions = InfrastructureDefinitions(1)
        module.factory<Attributes2> { attributesDefinition(this, it) as Attributes2 }
        val lazyHolderDefinition: InfrastructureDefinitions = InfrastructureDefinitions(2)
        module.factory<LazyHolder> { lazyHolderDefinition(this, it) as LazyHolder }
        val offersViewModelDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(15)
        module.factory<OffersViewModel> { offersViewModelDefinition(this, it) as OffersViewModel }
        val pageViewModelDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(26)
        module.factory<PageViewModel> { pageViewModelDefinition(this, it) as PageViewModel }
        val billingActionsViewModelDefinition: InfrastructureDefinitions = InfrastructureDefinitions(3)
        module.factory<BillingActionsViewModel> { billingActionsViewModelDefinition(this, it) as BillingActionsViewModel }
        val profileScreenViewModelDefinition: InfrastructureDefinitions = InfrastructureDefinitions(4)
        module.factory<ProfileScreenViewModel> { profileScreenViewModelDefinition(this, it) as ProfileScreenViewModel }
        val addNewNumberViewModelDefinition: InfrastructureDefinitions = InfrastructureDefinitions(5)
        module.factory<AddNewNumberViewModel> { addNewNumberViewModelDefinition(this, it) as AddNewNumberViewModel }
        val storeLocatorViewModelDefinition: InfrastructureDefinitions = InfrastructureDefinitions(6)
        module.factory<StoreLocatorViewModel> { storeLocatorViewModelDefinition(this, it) as StoreLocatorViewModel }
        val filterViewModelDefinition: InfrastructureDefinitions = InfrastructureDefinitions(7)
        module.factory<FilterViewModel> { filterViewModelDefinition(this, it) as FilterViewModel }
        val secondFilterViewModelDefinition: InfrastructureDefinitions = InfrastructureDefinitions(8)
        module.factory<FilterViewModel> { secondFilterViewModelDefinition(this, it) as FilterViewModel }
        val attributesSerializerDefinition: LambdaDispatcher = LambdaDispatcher(24)
        module.factory<AttributesSerializer> { attributesSerializerDefinition(this, it) as AttributesSerializer }
        val offerListDefinition: LambdaDispatcher = LambdaDispatcher(25)
        module.factory<OfferList> { offerListDefinition(this, it) as OfferList }
        val profileViewModelDefinition: LambdaDispatcher = LambdaDispatcher(27)
        module.factory<ProfileViewModel> { profileViewModelDefinition(this, it) as ProfileViewModel }
        val dashboardApiItemDefinition: LambdaDispatcher = LambdaDispatcher(28)
        module.factory<DashboardApiItem> { dashboardApiItemDefinition(this, it) as DashboardApiItem }
        val offersViewModel2Definition: LambdaDispatcher = LambdaDispatcher(29)
        module.factory<OffersViewModel2> { offersViewModel2Definition(this, it) as OffersViewModel2 }
        // Across this module, ViewModelAndSingleDefinitions indexes 0 to 8, 15, 20 and 26 to 29
        // back factories. Every other index from 9 to 25 backs a singleton further down.
        val offerTypeViewModelDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(0)
        module.factory<OfferTypeViewModel> { offerTypeViewModelDefinition(this, it) as OfferTypeViewModel }
        val offerDetailViewModelDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(1)
        module.factory<OfferDetailViewModel> { offerDetailViewModelDefinition(this, it) as OfferDetailViewModel }
        val verificationViewModelDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(2)
        module.factory<VerificationViewModel> { verificationViewModelDefinition(this, it) as VerificationViewModel }
        val screenCallbacksLiteDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(3)
        module.factory<ScreenCallbacksLite> { screenCallbacksLiteDefinition(this, it) as ScreenCallbacksLite }
        val formStateHolderDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(5)
        module.factory<FormStateHolder> { formStateHolderDefinition(this, it) as FormStateHolder }
        val billPaymentViewModelDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(6)
        module.factory<BillPaymentViewModel> { billPaymentViewModelDefinition(this, it) as BillPaymentViewModel }
        val resultsStateDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(7)
        module.factory<ResultsState> { resultsStateDefinition(this, it) as ResultsState }
        val biometricAuthenticatorDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(9)
        // With single, Koin builds BiometricAuthenticator on first request and hands the same
        // instance to every later request in that container. Every registration from here to the
        // end of the branch is a singleton, so each of these builders runs at most once per
        // container.
        module.single<BiometricAuthenticator> { biometricAuthenticatorDefinition(this, it) as BiometricAuthenticator }
        val localizedLabelsDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(10)
        module.single<LocalizedLabels> { localizedLabelsDefinition(this, it) as LocalizedLabels }
        val loginViewModelDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(11)
        module.single<LoginViewModel> { loginViewModelDefinition(this, it) as LoginViewModel }
        val paymentControllerDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(12)
        module.single<PaymentController> { paymentControllerDefinition(this, it) as PaymentController }
        val raldeTiaViewModelDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(13)
        module.single<RaldeTiaViewModel> { raldeTiaViewModelDefinition(this, it) as RaldeTiaViewModel }
        val vasListingViewModelDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(14)
        module.single<VasListingViewModel> { vasListingViewModelDefinition(this, it) as VasListingViewModel }
        val shareRequestDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(16)
        module.single<ShareRequest> { shareRequestDefinition(this, it) as ShareRequest }
        val navHostStateDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(17)
        module.single<NavHostState> { navHostStateDefinition(this, it) as NavHostState }
        val sessionHolderDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(18)
        module.single<SessionHolder> { sessionHolderDefinition(this, it) as SessionHolder }
        val httpUrlDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(19)
        module.single<HttpUrl> { httpUrlDefinition(this, it) as HttpUrl }
        val billingViewModelDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(21)
        module.single<BillingViewModel> { billingViewModelDefinition(this, it) as BillingViewModel }
        val rewardsViewModelDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(22)
        module.single<RewardsViewModel> { rewardsViewModelDefinition(this, it) as RewardsViewModel }
        val shellViewModelDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(23)
        module.single<ShellViewModel> { shellViewModelDefinition(this, it) as ShellViewModel }
        val checkoutViewModelDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(24)
        module.single<CheckoutViewModel> { checkoutViewModelDefinition(this, it) as CheckoutViewModel }
        val otpViewModelDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(25)
        module.single<OtpViewModel> { otpViewModelDefinition(this, it) as OtpViewModel }
        return Unit
      }
      14 -> {
        // Id 14 (a module body) declares only singletons, and every one of them is backed by
        // InfrastructureDefinitions.
        val module: Module = input as Module
        // Koin looks definitions up by type, so the declaration order here has no effect on which
        // builder serves a request. The order starts with indexes 17 and 25 before running 9
        // through 24.
        val contactViewModelDefinition: InfrastructureDefinitions = InfrastructureDefinitions(17)
        module.single<ContactViewModel> { contactViewModelDefinition(this, it) as ContactViewModel }
        val offerViewModelDefinition: InfrastructureDefinitions = InfrastructureDefinitions(25)
        module.single<OfferViewModel> { offerViewModelDefinition(this, it) as OfferViewModel }
        val rechargeViewModelDefinition: InfrastructureDefinitions = InfrastructureDefinitions(9)
        module.single<RechargeViewModel> { rechargeViewModelDefinition(this, it) as RechargeViewModel }
        val billPaymentManagerDefinition: InfrastructureDefinitions = InfrastructureDefinitions(10)
        module.single<BillPaymentManager> { billPaymentManagerDefinition(this, it) as BillPaymentManager }
        val complaintViewModelDefinition: InfrastructureDefinitions = InfrastructureDefinitions(11)
        module.single<ComplaintViewModel> { complaintViewModelDefinition(this, it) as ComplaintViewModel }
        val swipeViewModelDefinition: InfrastructureDefinitions = InfrastructureDefinitions(12)
        module.single<SwipeViewModel> { swipeViewModelDefinition(this, it) as SwipeViewModel }
        val homeViewModel2Definition: InfrastructureDefinitions = InfrastructureDefinitions(13)
        module.single<HomeViewModel2> { homeViewModel2Definition(this, it) as HomeViewModel2 }
        val contactSupportViewModelDefinition: InfrastructureDefinitions = InfrastructureDefinitions(14)
        module.single<ContactSupportViewModel> { contactSupportViewModelDefinition(this, it) as ContactSupportViewModel }
        val homeViewModelDefinition: InfrastructureDefinitions = InfrastructureDefinitions(15)
        module.single<HomeViewModel> { homeViewModelDefinition(this, it) as HomeViewModel }
        val contactDetailsViewModelDefinition: InfrastructureDefinitions = InfrastructureDefinitions(16)
        module.single<ContactDetailsViewModel> { contactDetailsViewModelDefinition(this, it) as ContactDetailsViewModel }
        val scheduleNewPaymentViewModelDefinition: InfrastructureDefinitions = InfrastructureDefinitions(18)
        module.single<ScheduleNewPaymentViewModel> { scheduleNewPaymentViewModelDefinition(this, it) as ScheduleNewPaymentViewModel }
        val cardListStoreDefinition: InfrastructureDefinitions = InfrastructureDefinitions(19)
        module.single<CardListStore> { cardListStoreDefinition(this, it) as CardListStore }
        val inputViewModelDefinition: InfrastructureDefinitions = InfrastructureDefinitions(20)
        module.single<InputViewModel> { inputViewModelDefinition(this, it) as InputViewModel }
        val walletAccountViewModelDefinition: InfrastructureDefinitions = InfrastructureDefinitions(21)
        module.single<WalletAccountViewModel> { walletAccountViewModelDefinition(this, it) as WalletAccountViewModel }
        val dashboardMenuStateDefinition: InfrastructureDefinitions = InfrastructureDefinitions(22)
        module.single<DashboardMenuState> { dashboardMenuStateDefinition(this, it) as DashboardMenuState }
        val supportViewModelDefinition: InfrastructureDefinitions = InfrastructureDefinitions(23)
        module.single<SupportViewModel> { supportViewModelDefinition(this, it) as SupportViewModel }
        val errorResponseDefinition: InfrastructureDefinitions = InfrastructureDefinitions(24)
        module.single<ErrorResponse> { errorResponseDefinition(this, it) as ErrorResponse }
        return Unit
      }
      15 -> {
        val semantics: SemanticsPropertyReceiver = input as SemanticsPropertyReceiver
        // Ids 15 and 16 set the same tag, so a test lookup by this string matches nodes tagged
        // through either id.
        Properties.setTestTag(semantics, "arrow_right")
        return Unit
      }
      16 -> {
        val semantics: SemanticsPropertyReceiver = input as SemanticsPropertyReceiver
        Properties.setTestTag(semantics, "arrow_right")
        return Unit
      }
      17 -> {
        // Ids 17 and 18 differ only in the overlay color. The content is drawn first and the
        // rounded rectangle second, so the overlay lies on top of the content; reversing the two
        // calls would paint the content over it.
        val contentScope: ContentDrawScope = input as ContentDrawScope
        contentScope.drawContent()
        // drawRoundRect gets only a color here, so its bounds and corner radius come from the
        // method's defaults for this scope. The color is whatever Colors.withAlpha returns for
        // 0.5F and the token.
        contentScope.drawRoundRect(Colors.withAlpha(0.5F, ColorTokens.scrimColor))
        return Unit
      }
      18 -> {
        val contentScope: ContentDrawScope = input as ContentDrawScope
        contentScope.drawContent()
        contentScope.drawRoundRect(Colors.withAlpha(0.5F, ColorTokens.secondaryScrimColor))
        return Unit
      }
      19 -> {
        // A null input throws because Boolean is non-null here; any true or false value is
        // accepted and ignored.
        input as Boolean
        return Unit
      }
      20 -> {
        // The nullable cast lets null through, while any non-Item value throws. The item is
        // otherwise ignored.
        input as Item?
        return Unit
      }
      21 -> {
        input as String
        return Unit
      }
      22 -> {
        val drawScope: DrawScope = input as DrawScope
        // Same drawing as id 5.
        drawScope.drawCircle(ColorTokens.dotColor)
        return Unit
      }
      23 -> {
        input as SheetValue
        return false
      }
      24 -> {
        // Unlike the other semantics branches, id 24 sets no property, so the node's semantics
        // stay as they were.
        input as SemanticsPropertyReceiver
        return Unit
      }
      25 -> {
        val contentScope: ContentDrawScope = input as ContentDrawScope
        // Clip everything above the top edge, leaving the sides and bottom unbounded. clipRect saves
        // the canvas first and restores it and its size afterwards, also when drawContent throws,
        // so the clip never leaks into later content.
        contentScope.clipRect(-Float.MAX_VALUE, 0.0F, Float.MAX_VALUE, Float.MAX_VALUE) {
          // Worked example: content drawn at y = -4 is cut off, while content at x = -50 or y =
          // 900 is kept, because only the top bound is finite.
          contentScope.drawContent()
        }
        return Unit
      }
      26 -> {
        val drawScope: DrawScope = input as DrawScope
        // The dash pattern draws 8 units and then skips 8, a period of 16. A straight 160-unit run
        // of the border therefore holds 10 dashes and 10 gaps.
        val intervals: FloatArray = floatArrayOf(8.0F, 8.0F)
        // A phase of 0 starts the pattern with a full dash at the start of the path.
        val p2: Float = 0.0F
        val pathEffect: DashPathEffect = DashPathEffect(intervals, p2)
        // Stroke takes the Compose PathEffect type, so the Android DashPathEffect is converted
        // first; alignment holds the converted effect.
        val alignment: androidx.compose.ui.graphics.PathEffect = pathEffect.toComposePathEffect()
        // Corner radius of 20 x 20
        drawScope.drawRoundRect(ColorTokens.dashedBorderColor,
            cornerRadius = CornerRadius(20.0F, 20.0F),
            style = Stroke(1.0F, pathEffect = alignment))
        // Both calls must use the same corner radius for the border and the fill to have
        // matching corners.
        drawScope.drawRoundRect(ColorTokens.boxFillColor,
            cornerRadius = CornerRadius(20.0F, 20.0F))
        return Unit
      }
      27 -> {
        // The nullable cast accepts null or any Throwable. The value is then ignored, and the
        // local is never read.
        val it: Throwable? = input as Throwable?
        return Unit
      }
      28 -> {
        // The input is handed back unchanged, so a null result stays null. Any
        // non-IxviVanResult value throws at the cast.
        input as IxviVanResult?
        return input
      }
      else -> {
        // This branch runs for every id outside 0–28. The cast accepts only a non-null
        // IxviVanNavigation, which is then ignored.
        input as IxviVanNavigation
        return Unit
      }
    }
  }
}
