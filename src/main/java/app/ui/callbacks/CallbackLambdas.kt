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
import app.scope.ScopeRegistry
import app.screens3.PaymentController
import app.session.SessionRegistry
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
import app.util4.drawRadial
import app.util4.drawRectWithAlpha
import app.util4.drawRoundRect
import di.binding.FactoryBinding
import di.binding.SingletonBinding
import di.definition.DefinitionKind
import di.definition.TypeReference2
import graphics.matrix.Alignment
import graphics.matrix.ShaderRef
import store.locator.StoreLocatorViewModel
import ui.canvas.CanvasHolder
import ui.canvasstate.CanvasStateUtils
import ui.draw.ContentDrawScope
import ui.drawscope.DrawScope
import ui.drawscope.ShaderSpec
import ui.drawscope.TransformHolder
import ui.events.EventArgs
import ui.lazy.LazyListScope
import ui.lazyitems.lazyItem
import ui.semantics.Properties
import ui.semantics.SemanticsScope
import ui.toggle.ToggleState

/**
 * Each id selects one independent callback body, and every branch first casts `input` to the type
 * that id expects. A caller passing the wrong type for its id gets a ClassCastException rather
 * than a silent no-op.
 */
class CallbackLambdas(val id: Int) : Function1<Any?, Any?> {
  /**
   * Ids 0–28 have their own branches. Any other id, negative or above 28, falls to the else branch
   * and must be given a IxviVanNavigation.
   */
  override fun invoke(input: Any?): Any? {
    when (id) {
      0 -> {
        // The tag string is the only key for finding this node by tag, so any edit to it must
        // match every place that queries the same text.
        val semantics: SemanticsScope = input as SemanticsScope
        Properties.setTestTag(semantics, "COMMON_SCREEN_btn_continue")
        return Unit
      }
      1 -> {
        val semantics: SemanticsScope = input as SemanticsScope
        Properties.setTestTag(semantics, "FIRST_LOGIN_SCREEN_btn_continue_as_guest")
        return Unit
      }
      2 -> {
        val semantics: SemanticsScope = input as SemanticsScope
        Properties.setTestTag(semantics, "COMMON_SCREEN_txtfield_enter_your_login_id")
        return Unit
      }
      3 -> {
        // This does nothing beyond the cast: a non-EventArgs input throws, and any EventArgs is
        // accepted and ignored.
        input as EventArgs
        return Unit
      }
      4 -> {
        val semantics: SemanticsScope = input as SemanticsScope
        Properties.setTestTag(semantics, "FIRST_LOGIN_SCREEN_btn_what_is_my_Login_id")
        return Unit
      }
      5 -> {
        val drawScope: DrawScope = input as DrawScope
        // Ids 5 and 22 draw the same thing; changing one leaves the other as it was.
        drawScope.drawRadial(ColorTokens.dotColor)
        return Unit
      }
      6 -> {
        input as ToggleState
        // This returns false for every ToggleState, so the result never depends on the state
        // passed in. Ids 7 and 23 behave the same way.
        return false
      }
      7 -> {
        input as ToggleState
        return false
      }
      8 -> {
        // Any String is accepted and discarded, including an empty one; a null input fails the
        // non-null cast.
        input as String
        return Unit
      }
      9 -> {
        val lazyColumn: LazyListScope = input as LazyListScope
        // Only the content lambda from CheckoutScreen is added. This branch adds nothing else to
        // the list scope.
        lazyColumn.lazyItem(content = CheckoutScreen.contentLambdaTwo)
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
        input as IxviVanNavigation
        return Unit
      }
      13 -> {
        // Id 13 registers the factory bindings first and then the singleton bindings, all under
        // the root qualifier. Each binding class is paired with the matching DefinitionKind, so
        // FactoryBinding goes with Factory and SingletonBinding goes with Singleton.
        val module: SessionRegistry = input as SessionRegistry
        // The number passed to each definition object chooses which constructor body that object
        // runs. This id uses indices 0–29 of ViewModelAndSingleDefinitions, each one once. It also
        // uses 24–29 of LambdaDispatcher and 0–8 of InfrastructureDefinitions. Reusing an index
        // would bind a second type to the same construction code.
        val serviceLocatorHolderDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(4)
        module.register(
            FactoryBinding(TypeReference2<ServiceLocatorHolder>(ScopeRegistry.rootQualifier,
            ServiceLocatorHolder::class, serviceLocatorHolderDefinition, DefinitionKind.Factory,
            emptyList())))
        // LambdaDispatcher(26) and ViewModelAndSingleDefinitions(26), used further down, are
        // different dispatcher classes. The shared number therefore does not link the two
        // bindings.
        val feedbackViewModelDefinition: LambdaDispatcher = LambdaDispatcher(26)
        module.register(
            FactoryBinding(TypeReference2<FeedbackViewModel>(ScopeRegistry.rootQualifier,
            FeedbackViewModel::class, feedbackViewModelDefinition, DefinitionKind.Factory,
            emptyList())))
        val settingsViewModelDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(8)
        module.register(
            FactoryBinding(TypeReference2<SettingsViewModel>(ScopeRegistry.rootQualifier,
            SettingsViewModel::class, settingsViewModelDefinition, DefinitionKind.Factory,
            emptyList())))
        val profileUpdateViewModelDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(20)
        module.register(
            FactoryBinding(TypeReference2<ProfileUpdateViewModel>(ScopeRegistry.rootQualifier,
            ProfileUpdateViewModel::class, profileUpdateViewModelDefinition, DefinitionKind.Factory,
            emptyList())))
        val configViewModelDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(27)
        module.register(
            FactoryBinding(TypeReference2<ConfigViewModel>(ScopeRegistry.rootQualifier,
            ConfigViewModel::class, configViewModelDefinition, DefinitionKind.Factory,
            emptyList())))
        val contactInfoViewModelDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(28)
        module.register(
            FactoryBinding(TypeReference2<ContactInfoViewModel>(ScopeRegistry.rootQualifier,
            ContactInfoViewModel::class, contactInfoViewModelDefinition, DefinitionKind.Factory,
            emptyList())))
        val fuelViewModelDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(29)
        module.register(
            FactoryBinding(TypeReference2<FuelViewModel>(ScopeRegistry.rootQualifier,
            FuelViewModel::class, fuelViewModelDefinition, DefinitionKind.Factory,
            emptyList())))
        // InfrastructureDefinitions indices 0–8 are taken here, and id 14 uses 9–25. A new
        // infrastructure entry needs an index outside both ranges.
        val networkConfigDefinition: InfrastructureDefinitions = InfrastructureDefinitions(0)
        module.register(
            FactoryBinding(TypeReference2<NetworkConfig>(ScopeRegistry.rootQualifier,
            NetworkConfig::class, networkConfigDefinition, DefinitionKind.Factory,
            emptyList())))
        val attributesDefinition: InfrastructureDefinitions = InfrastructureDefinitions(1)
        module.register(
            FactoryBinding(TypeReference2<Attributes2>(ScopeRegistry.rootQualifier,
            Attributes2::class, attributesDefinition, DefinitionKind.Factory,
            emptyList())))
        val lazyHolderDefinition: InfrastructureDefinitions = InfrastructureDefinitions(2)
        module.register(
            FactoryBinding(TypeReference2<LazyHolder>(ScopeRegistry.rootQualifier, LazyHolder::class,
            lazyHolderDefinition, DefinitionKind.Factory, emptyList())))
        val offersViewModelDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(15)
        module.register(
            FactoryBinding(TypeReference2<OffersViewModel>(ScopeRegistry.rootQualifier,
            OffersViewModel::class, offersViewModelDefinition, DefinitionKind.Factory,
            emptyList())))
        val pageViewModelDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(26)
        module.register(
            FactoryBinding(TypeReference2<PageViewModel>(ScopeRegistry.rootQualifier,
            PageViewModel::class, pageViewModelDefinition, DefinitionKind.Factory,
            emptyList())))
        val billingActionsViewModelDefinition: InfrastructureDefinitions = InfrastructureDefinitions(3)
        module.register(
            FactoryBinding(TypeReference2<BillingActionsViewModel>(ScopeRegistry.rootQualifier,
            BillingActionsViewModel::class,
            billingActionsViewModelDefinition, DefinitionKind.Factory,
            emptyList())))
        val profileScreenViewModelDefinition: InfrastructureDefinitions = InfrastructureDefinitions(4)
        module.register(
            FactoryBinding(TypeReference2<ProfileScreenViewModel>(ScopeRegistry.rootQualifier,
            ProfileScreenViewModel::class,
            profileScreenViewModelDefinition, DefinitionKind.Factory,
            emptyList())))
        val addNewNumberViewModelDefinition: InfrastructureDefinitions = InfrastructureDefinitions(5)
        module.register(
            FactoryBinding(TypeReference2<AddNewNumberViewModel>(ScopeRegistry.rootQualifier,
            AddNewNumberViewModel::class,
            addNewNumberViewModelDefinition, DefinitionKind.Factory,
            emptyList())))
        val storeLocatorViewModelDefinition: InfrastructureDefinitions = InfrastructureDefinitions(6)
        module.register(
            FactoryBinding(TypeReference2<StoreLocatorViewModel>(ScopeRegistry.rootQualifier,
            StoreLocatorViewModel::class,
            storeLocatorViewModelDefinition, DefinitionKind.Factory,
            emptyList())))
        val filterViewModelDefinition: InfrastructureDefinitions = InfrastructureDefinitions(7)
        module.register(
            FactoryBinding(TypeReference2<FilterViewModel>(ScopeRegistry.rootQualifier,
            FilterViewModel::class,
            filterViewModelDefinition, DefinitionKind.Factory,
            emptyList())))
        val secondFilterViewModelDefinition: InfrastructureDefinitions = InfrastructureDefinitions(8)
        module.register(
            FactoryBinding(TypeReference2<FilterViewModel>(ScopeRegistry.rootQualifier,
            FilterViewModel::class,
            secondFilterViewModelDefinition, DefinitionKind.Factory,
            emptyList())))
        val attributesSerializerDefinition: LambdaDispatcher = LambdaDispatcher(24)
        module.register(
            FactoryBinding(TypeReference2<AttributesSerializer>(ScopeRegistry.rootQualifier,
            AttributesSerializer::class, attributesSerializerDefinition, DefinitionKind.Factory,
            emptyList())))
        val offerListDefinition: LambdaDispatcher = LambdaDispatcher(25)
        module.register(
            FactoryBinding(TypeReference2<OfferList>(ScopeRegistry.rootQualifier, OfferList::class,
            offerListDefinition, DefinitionKind.Factory, emptyList())))
        val profileViewModelDefinition: LambdaDispatcher = LambdaDispatcher(27)
        module.register(
            FactoryBinding(TypeReference2<ProfileViewModel>(ScopeRegistry.rootQualifier,
            ProfileViewModel::class, profileViewModelDefinition, DefinitionKind.Factory,
            emptyList())))
        val dashboardApiItemDefinition: LambdaDispatcher = LambdaDispatcher(28)
        module.register(
            FactoryBinding(TypeReference2<DashboardApiItem>(ScopeRegistry.rootQualifier,
            DashboardApiItem::class, dashboardApiItemDefinition, DefinitionKind.Factory,
            emptyList())))
        val offersViewModel2Definition: LambdaDispatcher = LambdaDispatcher(29)
        module.register(
            FactoryBinding(TypeReference2<OffersViewModel2>(ScopeRegistry.rootQualifier,
            OffersViewModel2::class, offersViewModel2Definition, DefinitionKind.Factory,
            emptyList())))
        val offerTypeViewModelDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(0)
        module.register(
            FactoryBinding(TypeReference2<OfferTypeViewModel>(ScopeRegistry.rootQualifier,
            OfferTypeViewModel::class, offerTypeViewModelDefinition, DefinitionKind.Factory,
            emptyList())))
        val offerDetailViewModelDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(1)
        module.register(
            FactoryBinding(TypeReference2<OfferDetailViewModel>(ScopeRegistry.rootQualifier,
            OfferDetailViewModel::class, offerDetailViewModelDefinition, DefinitionKind.Factory,
            emptyList())))
        val verificationViewModelDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(2)
        module.register(
            FactoryBinding(TypeReference2<VerificationViewModel>(ScopeRegistry.rootQualifier,
            VerificationViewModel::class,
            verificationViewModelDefinition, DefinitionKind.Factory,
            emptyList())))
        val screenCallbacksLiteDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(3)
        module.register(
            FactoryBinding(TypeReference2<ScreenCallbacksLite>(ScopeRegistry.rootQualifier,
            ScreenCallbacksLite::class,
            screenCallbacksLiteDefinition, DefinitionKind.Factory,
            emptyList())))
        val formStateHolderDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(5)
        module.register(
            FactoryBinding(TypeReference2<FormStateHolder>(ScopeRegistry.rootQualifier,
            FormStateHolder::class, formStateHolderDefinition,
            DefinitionKind.Factory, emptyList())))
        val billPaymentViewModelDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(6)
        module.register(
            FactoryBinding(TypeReference2<BillPaymentViewModel>(ScopeRegistry.rootQualifier,
            BillPaymentViewModel::class,
            billPaymentViewModelDefinition, DefinitionKind.Factory,
            emptyList())))
        val resultsStateDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(7)
        module.register(
            FactoryBinding(TypeReference2<ResultsState>(ScopeRegistry.rootQualifier,
            ResultsState::class,
            resultsStateDefinition, DefinitionKind.Factory,
            emptyList())))
        // From this point every registration in this branch is a singleton binding, while
        // everything above it is a factory binding.
        val biometricAuthenticatorDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(9)
        module.register(
            SingletonBinding(TypeReference2<BiometricAuthenticator>(ScopeRegistry.rootQualifier,
            BiometricAuthenticator::class, biometricAuthenticatorDefinition, DefinitionKind.Singleton,
            emptyList())))
        val localizedLabelsDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(10)
        module.register(
            SingletonBinding(TypeReference2<LocalizedLabels>(ScopeRegistry.rootQualifier,
            LocalizedLabels::class, localizedLabelsDefinition, DefinitionKind.Singleton,
            emptyList())))
        val loginViewModelDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(11)
        module.register(
            SingletonBinding(TypeReference2<LoginViewModel>(ScopeRegistry.rootQualifier,
            LoginViewModel::class, loginViewModelDefinition, DefinitionKind.Singleton,
            emptyList())))
        val paymentControllerDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(12)
        module.register(
            SingletonBinding(TypeReference2<PaymentController>(ScopeRegistry.rootQualifier,
            PaymentController::class, paymentControllerDefinition, DefinitionKind.Singleton,
            emptyList())))
        val raldeTiaViewModelDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(13)
        module.register(
            SingletonBinding(TypeReference2<RaldeTiaViewModel>(ScopeRegistry.rootQualifier,
            RaldeTiaViewModel::class, raldeTiaViewModelDefinition, DefinitionKind.Singleton,
            emptyList())))
        val vasListingViewModelDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(14)
        module.register(
            SingletonBinding(TypeReference2<VasListingViewModel>(ScopeRegistry.rootQualifier,
            VasListingViewModel::class, vasListingViewModelDefinition, DefinitionKind.Singleton,
            emptyList())))
        val shareRequestDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(16)
        module.register(
            SingletonBinding(TypeReference2<ShareRequest>(ScopeRegistry.rootQualifier,
            ShareRequest::class, shareRequestDefinition, DefinitionKind.Singleton,
            emptyList())))
        val navHostStateDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(17)
        module.register(
            SingletonBinding(TypeReference2<NavHostState>(ScopeRegistry.rootQualifier,
            NavHostState::class, navHostStateDefinition, DefinitionKind.Singleton,
            emptyList())))
        val sessionHolderDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(18)
        module.register(
            SingletonBinding(TypeReference2<SessionHolder>(ScopeRegistry.rootQualifier,
            SessionHolder::class, sessionHolderDefinition, DefinitionKind.Singleton,
            emptyList())))
        val httpUrlDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(19)
        module.register(
            SingletonBinding(TypeReference2<HttpUrl>(ScopeRegistry.rootQualifier, HttpUrl::class,
            httpUrlDefinition, DefinitionKind.Singleton, emptyList())))
        val billingViewModelDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(21)
        module.register(
            SingletonBinding(TypeReference2<BillingViewModel>(ScopeRegistry.rootQualifier,
            BillingViewModel::class,
            billingViewModelDefinition, DefinitionKind.Singleton,
            emptyList())))
        val rewardsViewModelDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(22)
        module.register(
            SingletonBinding(TypeReference2<RewardsViewModel>(ScopeRegistry.rootQualifier,
            RewardsViewModel::class, rewardsViewModelDefinition,
            DefinitionKind.Singleton, emptyList())))
        val shellViewModelDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(23)
        module.register(
            SingletonBinding(TypeReference2<ShellViewModel>(ScopeRegistry.rootQualifier,
            ShellViewModel::class, shellViewModelDefinition, DefinitionKind.Singleton,
            emptyList())))
        val checkoutViewModelDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(24)
        module.register(
            SingletonBinding(TypeReference2<CheckoutViewModel>(ScopeRegistry.rootQualifier,
            CheckoutViewModel::class,
            checkoutViewModelDefinition, DefinitionKind.Singleton,
            emptyList())))
        val otpViewModelDefinition: ViewModelAndSingleDefinitions = ViewModelAndSingleDefinitions(25)
        module.register(
            SingletonBinding(TypeReference2<OtpViewModel>(ScopeRegistry.rootQualifier,
            OtpViewModel::class,
            otpViewModelDefinition, DefinitionKind.Singleton,
            emptyList())))
        return Unit
      }
      14 -> {
        // Id 14 registers only singleton bindings, and every one of them is backed by
        // InfrastructureDefinitions.
        val module: SessionRegistry = input as SessionRegistry
        // The indices here are not listed in ascending order: 17 and 25 come first, then 9 through
        // 24 with 17 skipped. Order of registration is therefore no guide to which index is free.
        val contactViewModelDefinition: InfrastructureDefinitions = InfrastructureDefinitions(17)
        module.register(
            SingletonBinding(TypeReference2<ContactViewModel>(ScopeRegistry.rootQualifier,
            ContactViewModel::class, contactViewModelDefinition, DefinitionKind.Singleton,
            emptyList())))
        val offerViewModelDefinition: InfrastructureDefinitions = InfrastructureDefinitions(25)
        module.register(SingletonBinding(
            TypeReference2<OfferViewModel>(ScopeRegistry.rootQualifier, OfferViewModel::class,
            offerViewModelDefinition, DefinitionKind.Singleton, emptyList())))
        val rechargeViewModelDefinition: InfrastructureDefinitions = InfrastructureDefinitions(9)
        module.register(
            SingletonBinding(TypeReference2<RechargeViewModel>(ScopeRegistry.rootQualifier,
            RechargeViewModel::class, rechargeViewModelDefinition, DefinitionKind.Singleton,
            emptyList())))
        val billPaymentManagerDefinition: InfrastructureDefinitions = InfrastructureDefinitions(10)
        module.register(
            SingletonBinding(TypeReference2<BillPaymentManager>(ScopeRegistry.rootQualifier,
            BillPaymentManager::class, billPaymentManagerDefinition, DefinitionKind.Singleton,
            emptyList())))
        val complaintViewModelDefinition: InfrastructureDefinitions = InfrastructureDefinitions(11)
        module.register(
            SingletonBinding(TypeReference2<ComplaintViewModel>(ScopeRegistry.rootQualifier,
            ComplaintViewModel::class, complaintViewModelDefinition, DefinitionKind.Singleton,
            emptyList())))
        val swipeViewModelDefinition: InfrastructureDefinitions = InfrastructureDefinitions(12)
        module.register(
            SingletonBinding(TypeReference2<SwipeViewModel>(ScopeRegistry.rootQualifier,
            SwipeViewModel::class, swipeViewModelDefinition, DefinitionKind.Singleton,
            emptyList())))
        val homeViewModel2Definition: InfrastructureDefinitions = InfrastructureDefinitions(13)
        module.register(
            SingletonBinding(TypeReference2<HomeViewModel2>(ScopeRegistry.rootQualifier,
            HomeViewModel2::class, homeViewModel2Definition, DefinitionKind.Singleton,
            emptyList())))
        val contactSupportViewModelDefinition: InfrastructureDefinitions = InfrastructureDefinitions(14)
        module.register(
            SingletonBinding(TypeReference2<ContactSupportViewModel>(ScopeRegistry.rootQualifier,
            ContactSupportViewModel::class, contactSupportViewModelDefinition, DefinitionKind.Singleton,
            emptyList())))
        val homeViewModelDefinition: InfrastructureDefinitions = InfrastructureDefinitions(15)
        module.register(
            SingletonBinding(TypeReference2<HomeViewModel>(ScopeRegistry.rootQualifier, HomeViewModel::class,
            homeViewModelDefinition, DefinitionKind.Singleton, emptyList())))
        val contactDetailsViewModelDefinition: InfrastructureDefinitions = InfrastructureDefinitions(16)
        module.register(
            SingletonBinding(TypeReference2<ContactDetailsViewModel>(ScopeRegistry.rootQualifier,
            ContactDetailsViewModel::class,
            contactDetailsViewModelDefinition, DefinitionKind.Singleton, emptyList())))
        val scheduleNewPaymentViewModelDefinition: InfrastructureDefinitions = InfrastructureDefinitions(18)
        module.register(
            SingletonBinding(TypeReference2<ScheduleNewPaymentViewModel>(ScopeRegistry.rootQualifier,
            ScheduleNewPaymentViewModel::class,
            scheduleNewPaymentViewModelDefinition, DefinitionKind.Singleton, emptyList())))
        val cardListStoreDefinition: InfrastructureDefinitions = InfrastructureDefinitions(19)
        module.register(SingletonBinding(
            TypeReference2<CardListStore>(ScopeRegistry.rootQualifier,
            CardListStore::class, cardListStoreDefinition,
            DefinitionKind.Singleton, emptyList())))
        val inputViewModelDefinition: InfrastructureDefinitions = InfrastructureDefinitions(20)
        module.register(
            SingletonBinding(TypeReference2<InputViewModel>(ScopeRegistry.rootQualifier,
            InputViewModel::class, inputViewModelDefinition, DefinitionKind.Singleton,
            emptyList())))
        val walletAccountViewModelDefinition: InfrastructureDefinitions = InfrastructureDefinitions(21)
        module.register(
            SingletonBinding(TypeReference2<WalletAccountViewModel>(ScopeRegistry.rootQualifier,
            WalletAccountViewModel::class,
            walletAccountViewModelDefinition, DefinitionKind.Singleton,
            emptyList())))
        val dashboardMenuStateDefinition: InfrastructureDefinitions = InfrastructureDefinitions(22)
        module.register(SingletonBinding(
            TypeReference2<DashboardMenuState>(ScopeRegistry.rootQualifier,
            DashboardMenuState::class, dashboardMenuStateDefinition,
            DefinitionKind.Singleton, emptyList())))
        val supportViewModelDefinition: InfrastructureDefinitions = InfrastructureDefinitions(23)
        module.register(
            SingletonBinding(TypeReference2<SupportViewModel>(ScopeRegistry.rootQualifier,
            SupportViewModel::class,
            supportViewModelDefinition, DefinitionKind.Singleton,
            emptyList())))
        val errorResponseDefinition: InfrastructureDefinitions = InfrastructureDefinitions(24)
        module.register(
            SingletonBinding(TypeReference2<ErrorResponse>(ScopeRegistry.rootQualifier,
            ErrorResponse::class,
            errorResponseDefinition, DefinitionKind.Singleton,
            emptyList())))
        return Unit
      }
      15 -> {
        val semantics: SemanticsScope = input as SemanticsScope
        // Ids 15 and 16 give the same tag, so a tag lookup cannot tell the two nodes apart.
        Properties.setTestTag(semantics, "arrow_right")
        return Unit
      }
      16 -> {
        val semantics: SemanticsScope = input as SemanticsScope
        Properties.setTestTag(semantics, "arrow_right")
        return Unit
      }
      17 -> {
        val contentScope: ContentDrawScope = input as ContentDrawScope
        contentScope.drawContent()
        // The content is drawn first so that the half-alpha rectangle lands on top of it. Swapping
        // the two calls would paint the content over the scrim.
        contentScope.drawRoundRect(Alignment.withAlpha(0.5F, ColorTokens.scrimColor))
        return Unit
      }
      18 -> {
        val contentScope: ContentDrawScope = input as ContentDrawScope
        contentScope.drawContent()
        // This is the same overlay as id 17 but with the secondary scrim colour. The 0.5F alpha
        // must be kept in step with id 17 if both should look alike.
        contentScope.drawRoundRect(Alignment.withAlpha(0.5F, ColorTokens.secondaryScrimColor))
        return Unit
      }
      19 -> {
        input as Boolean
        return Unit
      }
      20 -> {
        // The cast is nullable, so a null Item is accepted; any non-Item value still throws.
        input as Item?
        return Unit
      }
      21 -> {
        input as String
        return Unit
      }
      22 -> {
        val drawScope: DrawScope = input as DrawScope
        drawScope.drawRadial(ColorTokens.dotColor)
        return Unit
      }
      23 -> {
        input as ToggleState
        return false
      }
      24 -> {
        input as SemanticsScope
        return Unit
      }
      25 -> {
        val contentScope: ContentDrawScope = input as ContentDrawScope
        val canvasHolder: CanvasHolder = contentScope.canvasDrawScope.drawContext
        // The size is read before the save so that the restore in the finally block can reset the
        // canvas to this exact state.
        val previousSize: Long = canvasHolder.currentSize()
        // Every save here is paired with the restore below. Drawing after this point therefore
        // cannot leave the clip active for later content.
        canvasHolder.canvas().save()
        try {
          // Clip everything above the top edge, leaving the sides and bottom unbounded
          ((canvasHolder.transform as TransformHolder).context as CanvasHolder).canvas()
              .clipRect(-Float.MAX_VALUE, 0.0F, Float.MAX_VALUE, Float.MAX_VALUE, 1)
          // If drawContent throws, the finally block still restores the canvas. Without it, the
          // top-edge clip would leak into everything drawn afterwards.
          contentScope.drawContent()
        } finally {
          CanvasStateUtils.restore(canvasHolder, previousSize)
        }
        return Unit
      }
      26 -> {
        val drawScope: DrawScope = input as DrawScope
        // With intervals of 8 on and 8 off and a phase of 0, each dash starts at the path origin.
        // One full on-off cycle covers 16 pixels.
        val intervals: FloatArray = floatArrayOf(8.0F, 8.0F)
        val p2: Float = 0.0F
        val pathEffect: DashPathEffect = DashPathEffect(intervals, p2)
        // The dash effect reaches only the stroked border through the style argument. The filled
        // rectangle below is drawn without it.
        val alignment: ShaderRef = ShaderRef(pathEffect)
        // Corner radius of 20 x 20 packed into a single Long
        drawScope.drawRectWithAlpha(ColorTokens.dashedBorderColor,
            radius = (20.0F.toRawBits().toLong() shl 32) or (20.0F.toRawBits().toLong() and 0xffffffffL),
            style = ShaderSpec(1.0F, pathEffect = alignment))
        // The radius packs the float bits of x into the high 32 bits and y into the low 32 bits.
        // 20.0F has the raw bits 0x41A00000, so the Long is 0x41A0000041A00000. Both calls must
        // use the same value for the border and the fill to have matching corners.
        drawScope.drawRectWithAlpha(ColorTokens.boxFillColor,
            radius = (20.0F.toRawBits().toLong() shl 32) or (20.0F.toRawBits().toLong() and 0xffffffffL))
        return Unit
      }
      27 -> {
        // The Throwable is taken and dropped: a null or non-null error both return Unit, and
        // nothing is rethrown or reported.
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
