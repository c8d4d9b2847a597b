package android

import app.tax.DalmeRaViewModel
import app.offers4.OfferTypeViewModel
import app.refresh.FnfListViewModel
import android.app.Application
import app.account.AccountManager
import app.biometric3.ApiHelper
import app.contactinfo.VerificationViewModel
import app.dispatch3.SessionViewModel
import app.language.LocalizedLabels
import app.login2.SplashConfig
import app.navhost.NavHostState
import app.profile.flow.AddNewNumberViewModel
import app.profile3.ProfileViewModel
import app.timing2.FilterViewModel
import app.net.tls.NetworkModules
import app.search.StartupController
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.module.dsl.viewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module
import viewmodels.ViewModelHolder
import work.space.superapp.domain.models.base.RequestHeadersModel
import work.space.superapp.data.common.module.network

/**
 * The app's Application: starts Koin with the Android context and the app's modules before any
 * activity runs.
 */
class MyApplication : com.telmetec.ga.AnalyticsApplication() {

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@MyApplication)
            modules(NetworkModules.httpClient, network, startModule, app.di.LoginModule.module)
        }
        // The device checks' signals are watched from the start (ProfileController of the splash's check set).
        kotlinx.coroutines.runBlocking(block = app.startup.StartupTaskCoroutine(this))
        // The analytics start-up task (AnalyticsTracker.initialize: the CDP events) runs once the main thread is free.
        kotlinx.coroutines.MainScope().launch { app.startup.ApplicationInitTask(this@MyApplication)() }
    }

    companion object {
        /** The first commit's definition [kind] (app.di.ViewModelAndSingleDefinitions), built in this definition's scope. */
        private fun org.koin.core.scope.Scope.first(kind: Int): Any =
            app.di.ViewModelAndSingleDefinitions(kind)(this, org.koin.core.parameter.emptyParametersHolder())

        /** The first commit's repository definition [kind] (app.di2.DefinitionFactory), built in this definition's scope. */
        private fun org.koin.core.scope.Scope.repository(kind: Int): Any? =
            app.di2.DefinitionFactory(kind, 0.toByte())(this, org.koin.core.parameter.emptyParametersHolder())

        /**
         * What the start path injects that no other module registers. The entries that ViewModelAndSingleDefinitions
         * holds are built by it (`first(kind)`), in the binding its module body (CallbackLambdas 13, not built) gives;
         * the repositories, configs and request headers that DefinitionFactory holds by it (`repository(kind)`).
         */
        val startModule = module {
            viewModelOf(::ViewModelHolder)
            viewModelOf(::SessionViewModel)
            viewModel { app.spinwheel.SpinWheelViewModel() }
            single { first(17) as NavHostState }
            single { first(10) as LocalizedLabels }
            single { work.space.superapp.data.common.languages.Translations() }
            // The labels' translations source (LocalizedLabels.userPreferences) and what it is built on
            single { ApiHelper(androidContext(), get(), get(), get(), get()) }
            single { repository(6) as SplashConfig }
            // The account store's cache (DefinitionFactory 24: the app's Koin)
            single { repository(24) as app.cache.FavouriteCache }
            single { repository(22) as AccountManager }
            single { support.flow.FlowRepository(get(), get()) }
            single { StartupController(get(), get(), androidContext()) }
            single { app.complaint.ComplaintService(get()) }
            single { app.account2.AccountRepository(get(), app.onboarding.FlowConfig(get())) }
            single { app.payment3.ScheduleNewPaymentViewModel() }
            single { app.plans.PlanRepository(app.fnf.FnfClient(get()), get(), app.dashboard.usage.MenuLoader(get())) }
            single { app.complaints3.ComplaintViewModel() }
            single { provisionvm.CalteTiaViewModel() }
            single { first(21) as app.billing.BillingViewModel }
            single { viewmodel.HelpAndSupportViewModel() }
            single { app.session7.SupportViewModel() }
            factory { store.locator.StoreLocatorViewModel() }
            factory { first(29) as app.coverage3.FuelViewModel }
            factory { first(15) as app.offers2.OffersViewModel }
            // The home view model and what it and its payment, recharge, offer and checkout view models inject
            single { app.home.HomeViewModel(androidApplication()) }
            single { app.home.HomeViewModel2() }
            single { app.home.PaymentViewModel() }
            // Its callback is the bottom tabs' hook DeepLinkRouter's payments, shop, menu and help links call
            single { (first(12) as app.screens3.PaymentController).apply { callback = app.dashboard4.TabRouteOpener(get()) } }
            single { repository(27) as app.dashboard.usage.MenuLoader }
            single { app.dashboard2.DashboardRepository(get(), get(), get()) }
            single { channels.ChannelStore(get()) }
            single { repository(25) as app.fnf.FnfClient }
            single { app.login2.DispatcherProvider(get()) }
            single { app.search.SearchController(get(), get(), get(), get(), get(), get()) }
            single { app.usagehistory.UsageHistoryViewModel() }
            single { detail.DetailComponent(get()) }
            single { app.offers2.OffersHolder() }
            single { first(19) as repository.OffersRepository2 }
            single { app.api.Api() }
            single { walletapi.OfferApi(get()) }
            single { loans.Api() }
            single { screens.ScreenManager() }
            single { lists.ListUtils() }
            single { app.cache.CacheProvider(get()) }
            single { app.loyalty.RangeRepository(app.loyalty.LoyaltyDataSource(get()), get(), get(), get()) }
            single { app.bills.BillDetailsRepository(get()) }
            single { app.dashboard.FamilyService(get(), get()) }
            single { app.session4.ClientHolder(get()) }
            single { shared.CdpLogEventsData() }
            single { app.composables.CardListStore() }
            single { app.calvivo.screen.OfferViewModel() }
            single { app.recharge2.RechargeViewModel() }
            // The payment web view's view model (PaymentWebViewScreens: ComposeScreens.lazyInject)
            single { first(4) as app.recharge2.ServiceLocatorHolder }
            single { first(13) as app.raldetia.RaldeTiaViewModel }
            single { first(14) as app.subscription.VasListingViewModel }
            single { services.AddService(get()) }
            single<app.billing.api.BillingApi> { get<services.AddService>() }
            viewModel { app.billing.actions.BillingViewModel() }
            single { app.billpayment.BillPaymentViewModel() }
            single { first(6) as app.billpay.ui.BillPaymentViewModel }
            single { app.feed.InputViewModel() }
            single { repository(16) as session.SessionProvider }
            single { app.feedback.FeedbackFormViewModel() }
            single { first(11) as app.login.coroutines.LoginViewModel }
            single { app.flow6.ApiService(get()) }
            single { first(24) as app.sync.CheckoutViewModel }
            // The duplicate SIM view model, a single as in the app's CallbackLambdas (module.single<OtpViewModel>, not built)
            single { first(25) as app.sync.OtpViewModel }
            single { services.ServiceLocator(get()) }
            single { login.LoginService(get()) }
            // The headers every request carries, read from the session when first asked for
            single { repository(7) as RequestHeadersModel }
            viewModelOf(::AddNewNumberViewModel)
            viewModel { first(2) as VerificationViewModel }
            factory { app.session6.LazyHolder() }
            viewModelOf(::ProfileViewModel)
            viewModelOf(::FilterViewModel)
            // The search entries and recent searches (HomeViewModel2.settingsRepo)
            factory { app.flow5.ResultsState(get(), repository(20) as app.shop.order.ScreenState, repository(5) as app.login2.SplashRepository, app.manage.member.SessionConfig(get())) }
            single<work.space.superapp.domain.repositories.tax_certificate.DalmeRaRepo> { repository(9) as app.dalmera.DalmeRaRepository }
            viewModelOf(::DalmeRaViewModel)
            viewModelOf(::FnfListViewModel)
            // The rewards pages' view model (the app's CallbackLambdas: module.factory<PageViewModel>, not built)
            factory { first(26) as app.model.PageViewModel }
            // The loyalty screens' view model (rewards/LoyaltyScreensKt.kt: koinViewModel<RewardsViewModel>)
            viewModel { first(22) as app.model.RewardsViewModel }
            // The exclusive offers screen's view model (OfferScreensKt.MessageScreen: koinViewModel)
            viewModel { first(0) as OfferTypeViewModel }
            // The location-based offers' view model (app/validity/LocationOffers.kt: koinViewModel)
            viewModel { offersviewmodel.LocationOffersViewModel() }
            // The offer promotion details' view model (app/feature/help/SuccessMessage.kt: koinViewModel<HelpViewModel>)
            viewModel { app.offers.HelpViewModel() }
            // The call summary's view model (UsageSummaryScreen.callDetailsScreen: resolveViewModel)
            viewModel { calldetails.CallDetailsViewModel() }
            // The spin wheel's repository (DiModuleLambda case 3, not built) and use case
            single<work.space.superapp.domain.repositories.spinwheelrepo.SpinWheelRepo> { spinwheel.repository.SpinWheelRepository(spinwheel.ServiceWrapper(get())) }
            single { work.space.superapp.domain.usecases.spin_wheel.SpinWheelUseCase(get()) }
            // The settings repository (the W SettingsViewModel's settingsRepo: the notification status)
            single<work.space.superapp.domain.repositories.settingcontentrepo.SettingContentRepo> { repository(10) as app.billing.SettingContentRepository }
            // The services menu's view model (be/DashboardMenuScreen.kt: resolveViewModel)
            viewModel { dashboard.DashboardViewModel() }
            // The rating's repository (no file implements ValmeVoRepo) and use case (Tools.valmeVo)
            single<work.space.superapp.domain.repositories.inapp_rating.ValmeVoRepo> { work.space.superapp.data.repoImplementation.inapp_rating.ValmeVoRepoImpl(get()) }
            single { work.space.superapp.domain.usecases.inapp_rating.ValmeVoUseCase(get()) }
            // The top-up sheet's view model (app/screens/RenderBottomSheet.kt: koinViewModel<TopUpViewModel>)
            viewModel { app.topup.TopUpViewModel() }
            // The numbers' repository the duplicate SIM confirm sheet injects (ConfirmSimDialog: data.AppRepository)
            single { app.repository.NumberRepository(get()) }
            // The subscriptions screen's view model (app/auth2/SubscribeOfferScreen.kt: koinViewModel<SubscribeOfferViewModel>)
            viewModel { app.subscription.SubscribeOfferViewModel() }
            // The subscribe chooser's view model (app/screens/PaymentResultScreen.kt: koinViewModel<OfferPaymentViewModel>)
            viewModel { app.offers.OfferPaymentViewModel() }
        }
    }
}
