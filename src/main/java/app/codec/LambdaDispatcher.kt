/*
 * LambdaDispatcher packs many small callbacks into one function object: its constructor takes an
 * integer, and every call to invoke runs the branch for that integer. The branches serve a Compose
 * UI, a Koin setup and Android views. Some set semantics tags, draw, handle keyboard actions or
 * add list content. One builds a WebView for a Context, and two send an analytics event and launch
 * a screen-init coroutine when passed true. Two more fill Koin modules with singletons whose
 * construction is handed to numbered DefinitionFactory, DiModuleFactory and DiModuleLambda
 * objects. The only state is the immutable lambdaId, so one instance can be called any number of
 * times and reruns its branch each time. Because the result is Any?, callers must know what their
 * id returns: an Int for 0, the EntryMapper.map result for 10, a Boolean for 11 and 26, a View for
 * 15, and Unit for the rest.
 */
package app.codec

import app.account.AccountManager
import app.analytics4.AnalyticsTracker
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.flow6.ApiService
import api.FlowService
import eo.CoroutineLauncher
import eo.CoroutineScopeFactory
import eo.DispatcherHolder
import auth.AuthStore
import authservice.AuthService
import accounts.AccountRepository
import accountstore.AccountStore
import bills.BillDetailsRepository
import cache.FavouriteCache
import cacheprovider.CacheProvider
import channel.ChannelRepository
import channelstore.ChannelStore
import chat.ChatWebViewClient
import app.session4.ClientHolder
import complaint.ComplaintService
import composer.Composer
import config.ConfigStore
import app.actions5.ScreenContents
import app.search.SearchController
import app.search.StartupController
import coverage.CoverageService
import app.dashboard2.DashboardRepository
import app.di2.DefinitionFactory
import draw.DrawScope
import androidx.compose.ui.geometry.Offset
import app.crypto.DeviceEnvironmentDetector
import androidx.compose.foundation.text.KeyboardActionScope
import app.dashboard.FamilyService
import favourites.FavouritesService
import app.admob.FieldWrapper
import jo.Flow
import support.flow.FlowRepository
import fnf.FnfService
import app.request.RequestHeadersModel
import app.holder3.FieldHolder
import home.HomeRepository
import initialization.InitStore
import items.ItemEvent
import kotlin.reflect.KClass
import org.koin.core.module.Module
import listitems.ConcatHelper
import lazyscope.LazyListScope
import locator.ServiceLocator
import login.LoginService
import mapping.EntryMapper
import app.dashboard.usage.MenuLoader
import menus.MenuRepository
import modifier.ModifierCompanion
import modules.DiModuleFactory
import app.modules.DiModuleLambda
import myob.MyObService
import app.navhost.NavHostState
import network.Api
import notification.NotificationService
import offer.OfferService
import offerapi.OfferApi
import onboarding.OnboardingConfig
import options.OptionItem
import options.OptionItemFactory
import payments.PaymentScheduleService
import app.plans.PlanRepository
import preferences.PreferenceStore
import profile.ProfileRepository
import protocol.UrlProtocol
import provision.ProvisionSettings
import app.loyalty.RangeRepository
import rating.RatingConfig
import app.startup2.ResourceProvider
import result.ResultHolder
import rewards.DailyRewardService
import app.payment.ui2.ScreenInitJob
import app.screens2.ComposeScreens
import app.shop.order.ScreenState
import semantics.Properties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import services.GvService
import app.manage.member.SessionConfig
import settings.SettingsProvider
import shortcuts.ShortcutsState
import app.vas.subscribe.SourceWrapper
import splash.LoginConfig
import app.login2.SplashConfig
import splash.SplashService
import splash.SplashState
import storelocator.StoreLocatorService
import subscription.SubscriptionService
import swipe.SwipeService
import tax.TaxCertificateService
import app.theme.ColorTokens
import token.TokenRepository
import troubleshoot.TroubleshootService
import wallpaper.WallpaperService
import spinwheel.ServiceWrapper

/**
 * Single function object whose body is chosen by [lambdaId]; each branch is one lambda body.
 */
class LambdaDispatcher(val lambdaId: Int) : (Any?) -> Any? {

    /**
     * Branches that read args cast it to the type they expect, so an argument of another type, or
     * null, throws. Ids outside 0 to 28, negatives included, fall to the last branch, which
     * expects an ItemEvent. Ids 23 to 25 (maps-compose's) are in LambdaDispatcherLibraryMembers.kt.
     */
    override fun invoke(args: Any?): Any? = when (lambdaId) {
        0 -> {
            // Returns the length of the protocol's value as an Int, so an empty value gives 0.
            val param = args as UrlProtocol
            param.value.length
        }
        1 -> {
            // Accepts only a Throwable, does nothing with it and returns Unit.
            val param = args as Throwable
            System.currentTimeMillis()
            Unit
        }
        2 -> {
            // Only true does any work; false returns Unit with nothing tracked or launched.
            val b = args as Boolean
            // Reports the event and starts the screen init job
            if (b) {
                AnalyticsTracker.track("fr6", DeviceEnvironmentDetector.instance)
                val lazy = ComposeScreens.inject(NavHostState::class.java)
                val dispatcher = DispatcherHolder.INSTANCE
                // Each true call builds a fresh scope on Flow.dispatcher and launches a new
                // ScreenInitJob, so two true calls start two jobs, and nothing here waits for or
                // cancels them.
                CoroutineLauncher.launch(CoroutineScopeFactory.create(Flow.dispatcher), null, ScreenInitJob(lazy, null), 3)
            }
            Unit
        }
        3 -> {
            // Identical to branch 2 except for the event name passed to AnalyticsTracker.track.
            val b = args as Boolean
            // Reports the event and starts the screen init job
            if (b) {
                AnalyticsTracker.track("fr7", DeviceEnvironmentDetector.instance)
                val lazy = ComposeScreens.inject(NavHostState::class.java)
                val dispatcher = DispatcherHolder.INSTANCE
                CoroutineLauncher.launch(CoroutineScopeFactory.create(Flow.dispatcher), null, ScreenInitJob(lazy, null), 3)
            }
            Unit
        }
        4 -> {
            // Does nothing, but the cast still throws for any argument that is not a
            // KeyboardActionScope.
            val param = args as KeyboardActionScope
            Unit
        }
        5 -> {
            val drawScope = args as DrawScope
            val color = ColorTokens.accent
            // The height is kept, so the bar fills the full height from y = 0. A width under 60
            // makes the bar's width negative: a width of 50 gives -10.
            val size = drawScope.size
            // Same height, width reduced by 60
            val barSize = size.copy(width = size.width - 60)
            // The offset is x = 30, y = 0. With 60 taken off the width, that leaves 30 on each
            // side, so the bar is centred. At width 360 it spans 30 to 330.
            drawScope.drawRoundRect(color, Offset(30.0f, 0.0f), barSize)
            Unit
        }
        6 -> {
            // Draws nothing; the cast only checks that a DrawScope was passed.
            val param = args as DrawScope
            Unit
        }
        7 -> {
            // Never reads args, so unlike the casting branches it accepts null or a value of any
            // type.
            Unit
        }
        8 -> {
            // Behaves exactly like branch 7.
            Unit
        }
        9 -> {
            val scope = args as SemanticsPropertyReceiver
            // Stores the value "overlay" as the semantics node's test tag.
            Properties.setTag(scope, "overlay")
Unit}
        10 -> {
            val param = args as OptionItem
            val favorites = OptionItemFactory.favorites
            // Returns whatever EntryMapper.map gives for the item's value, so EntryMapper, not
            // this branch, decides the result type.
            EntryMapper.map(param.value)
        }
        11 -> {
            val param = args as OptionItem
            // Answers true for every OptionItem, whatever its contents.
            true
        }
        12 -> {
            // Needs a boxed Int; null or another number type such as Long fails the cast and
            // throws.
            val param = args as Int
            Unit
        }
        13 -> {
            // Does nothing beyond the type check on the KeyboardActionScope, as in branch 4.
            val param = args as KeyboardActionScope
            Unit
        }
        14 -> {
            // Another keyboard action that only casts and returns Unit.
            val param = args as KeyboardActionScope
            Unit
        }
        15 -> {
            val context = args as Context
            // Falls back to a plain view when the WebView cannot be created
            val waVar: View = try {
              // MATCH_PARENT in both directions makes the WebView fill whatever parent it is added
              // to.
              WebView(context).apply {
                  layoutParams = ViewGroup.LayoutParams(
                      ViewGroup.LayoutParams.MATCH_PARENT,
                      ViewGroup.LayoutParams.MATCH_PARENT
                  )
                  // With JavaScript enabled, loaded pages can run scripts. Built-in zoom is on and
                  // the on-screen zoom controls are hidden, so pinch zoom works without zoom
                  // buttons.
                  settings.javaScriptEnabled = true
                  settings.setSupportZoom(true)
                  settings.displayZoomControls = false
                  settings.builtInZoomControls = true
                  // A plain WebChromeClient handles browser-chrome callbacks, and a
                  // ChatWebViewClient handles page loading.
                  webChromeClient = WebChromeClient()
                  webViewClient = ChatWebViewClient(1)
              }
            } catch (e: Exception) {
              // Only Exception is caught, so an Error still propagates. On failure the caller gets
              // an empty View built on the same context and must not assume it is a WebView.
              e.printStackTrace()
              View(context)
            }
            waVar
        }
        16 -> {
            // Module body: singletons in the root scope, each built by its definition lambda
            val param = args as Module
            // Koin singles are lazy by default, so each definition lambda runs on the first get of
            // its type, not when this module body runs. A factory that returns another type
            // therefore fails its cast only at that first get.
            param.single<FavouriteCache> { DefinitionFactory(24, 0.toByte())(this, it) as FavouriteCache }
            param.single<RequestHeadersModel> { DefinitionFactory(7, 0.toByte())(this, it) as RequestHeadersModel }
            param.single<FieldWrapper> { DefinitionFactory(18, 0.toByte())(this, it) as FieldWrapper }
            param.single<SourceWrapper> { DefinitionFactory(23, 0.toByte())(this, it) as SourceWrapper }
            param.single<FnfService> { DefinitionFactory(25, 0.toByte())(this, it) as FnfService }
            param.single<MyObService> { DefinitionFactory(26, 0.toByte())(this, it) as MyObService }
            param.single<MenuLoader> { DefinitionFactory(27, 0.toByte())(this, it) as MenuLoader }
            param.single<DailyRewardService> { DefinitionFactory(28, 0.toByte())(this, it) as DailyRewardService }
            param.single<FieldHolder> { DefinitionFactory(29, 0.toByte())(this, it) as FieldHolder }
            // From here the builders are DiModuleFactory objects instead of DefinitionFactory
            // ones. Only these lines tie each id to a type, so changing an id yields a different
            // object or a cast failure at resolution time.
            param.single<ProvisionSettings> { DiModuleFactory(0)(this, it) as ProvisionSettings }
            param.single<RatingConfig> { DiModuleFactory(1)(this, it) as RatingConfig }
            param.single<SessionConfig> { DiModuleFactory(2)(this, it) as SessionConfig }
            param.single<ComplaintService> { DiModuleFactory(3)(this, it) as ComplaintService }
            param.single<ServiceWrapper> { DiModuleFactory(4)(this, it) as ServiceWrapper }
            param.single<Composer> { DiModuleFactory(5)(this, it) as Composer }
            param.single<CoverageService> { DiModuleFactory(6)(this, it) as CoverageService }
            param.single<StoreLocatorService> { DiModuleFactory(7)(this, it) as StoreLocatorService }
            // The DefinitionFactory ids resume here in a different order from the list above; the
            // order of single calls inside the module does not decide when anything is created.
            param.single<NotificationService> { DefinitionFactory(4, 0.toByte())(this, it) as NotificationService }
            param.single<SplashState> { DefinitionFactory(5, 0.toByte())(this, it) as SplashState }
            param.single<SplashConfig> { DefinitionFactory(6, 0.toByte())(this, it) as SplashConfig }
            param.single<OnboardingConfig> { DefinitionFactory(8, 0.toByte())(this, it) as OnboardingConfig }
            param.single<TaxCertificateService> { DefinitionFactory(9, 0.toByte())(this, it) as TaxCertificateService }
            param.single<SettingsProvider> { DefinitionFactory(10, 0.toByte())(this, it) as SettingsProvider }
            param.single<LoginConfig> { DefinitionFactory(11, 0.toByte())(this, it) as LoginConfig }
            param.single<PaymentScheduleService> { DefinitionFactory(12, 0.toByte())(this, it) as PaymentScheduleService }
            param.single<FavouritesService> { DefinitionFactory(13, 0.toByte())(this, it) as FavouritesService }
            param.single<WallpaperService> { DefinitionFactory(14, 0.toByte())(this, it) as WallpaperService }
            param.single<GvService> { DefinitionFactory(15, 0.toByte())(this, it) as GvService }
            param.single<TroubleshootService> { DefinitionFactory(16, 0.toByte())(this, it) as TroubleshootService }
            param.single<SubscriptionService> { DefinitionFactory(17, 0.toByte())(this, it) as SubscriptionService }
            param.single<SplashService> { DefinitionFactory(19, 0.toByte())(this, it) as SplashService }
            param.single<ScreenState> { DefinitionFactory(20, 0.toByte())(this, it) as ScreenState }
            param.single<OfferService> { DefinitionFactory(21, 0.toByte())(this, it) as OfferService }
            param.single<AccountManager> { DefinitionFactory(22, 0.toByte())(this, it) as AccountManager }
Unit}
        17 -> {
            // Module body, as in branch 16: singletons in the root scope
            val param = args as Module
            // As in branch 16, the number picks the builder. The same number in DiModuleFactory
            // and DiModuleLambda names different classes, so DiModuleFactory(10) and
            // DiModuleLambda(10) are not interchangeable.
            param.single<PreferenceStore> { DiModuleFactory(18)(this, it) as PreferenceStore }
            param.single<ResourceProvider> { DiModuleFactory(10)(this, it) as ResourceProvider }
            param.single<OfferApi> { DiModuleFactory(22)(this, it) as OfferApi }
            param.single<AuthStore> { DiModuleLambda(1)(this, it) as AuthStore }
            param.single<ConfigStore> { DiModuleLambda(2)(this, it) as ConfigStore }
            param.single<SwipeService> { DiModuleLambda(3)(this, it) as SwipeService }
            param.single<FlowService> { DiModuleLambda(4)(this, it) as FlowService }
            param.single<ClientHolder> { DiModuleLambda(5)(this, it) as ClientHolder }
            param.single<InitStore> { DiModuleLambda(6)(this, it) as InitStore }
            param.single<ResultHolder> { DiModuleLambda(7)(this, it) as ResultHolder }
            param.single<InitStore> { DiModuleFactory(29)(this, it) as InitStore }
            param.single<InitStore> { DiModuleLambda(8)(this, it) as InitStore }
            param.single<ProfileRepository> { DiModuleLambda(9)(this, it) as ProfileRepository }
            param.single<ModifierCompanion> { DiModuleLambda(10)(this, it) as ModifierCompanion }
            param.single<HomeRepository> { DiModuleLambda(11)(this, it) as HomeRepository }
            param.single<HomeRepository> { DiModuleLambda(12)(this, it) as HomeRepository }
            param.single<MenuRepository> { DiModuleLambda(13)(this, it) as MenuRepository }
            param.single<TokenRepository> { DiModuleLambda(14)(this, it) as TokenRepository }
            param.single<LoginService> { DiModuleFactory(8)(this, it) as LoginService }
            param.single<ChannelRepository> { DiModuleFactory(9)(this, it) as ChannelRepository }
            param.single<ChannelStore> { DiModuleFactory(11)(this, it) as ChannelStore }
            param.single<AccountRepository> { DiModuleFactory(12)(this, it) as AccountRepository }
            param.single<AuthService> { DiModuleFactory(13)(this, it) as AuthService }
            param.single<ServiceLocator> { DiModuleFactory(14)(this, it) as ServiceLocator }
            param.single<AccountStore> { DiModuleFactory(15)(this, it) as AccountStore }
            param.single<PlanRepository> { DiModuleFactory(16)(this, it) as PlanRepository }
            param.single<FlowRepository> { DiModuleFactory(17)(this, it) as FlowRepository }
            param.single<ShortcutsState> { DiModuleFactory(19)(this, it) as ShortcutsState }
            param.single<CacheProvider> { DiModuleFactory(20)(this, it) as CacheProvider }
            param.single<DashboardRepository> { DiModuleFactory(21)(this, it) as DashboardRepository }
            param.single<StartupController> { DiModuleFactory(23)(this, it) as StartupController }
            param.single<BillDetailsRepository> { DiModuleFactory(24)(this, it) as BillDetailsRepository }
            param.single<Api> { DiModuleFactory(25)(this, it) as Api }
            param.single<FamilyService> { DiModuleFactory(26)(this, it) as FamilyService }
            param.single<ApiService> { DiModuleFactory(27)(this, it) as ApiService }
            param.single<RangeRepository> { DiModuleFactory(28)(this, it) as RangeRepository }
            // This registration sits at the end of the list, but being lazy it is created only
            // when a SearchController is first requested.
            param.single<SearchController> { DiModuleLambda(0)(this, it) as SearchController }
Unit}
        18 -> {
            val param = args as SemanticsPropertyReceiver
            // Works like branch 9 with a different tag string; anything that finds this node by
            // tag must use this exact string.
            Properties.setTag(param, "SECOND_LOGIN_SCREEN_btn_skip_login")
Unit}
        19 -> {
            val param = args as SemanticsPropertyReceiver
            // Same pattern as branch 18, tagging a different node with its own fixed string.
            Properties.setTag(param, "COMMON_SCREEN_txtfield_enter_your_login_id")
Unit}
        20 -> {
            val param = args as KeyboardActionScope
            // Ignores the keyboard action after the type check, as in branches 4, 13 and 14.
            Unit
        }
        21 -> {
            val param = args as String
            // Accepts only a String and discards it.
            Unit
        }
        22 -> {
            val param = args as LazyListScope
            // Hands the list scope to ConcatHelper.item along with the shared
            // ScreenContents.contentLambda, so every call reuses that one content object instead
            // of building new content.
            ConcatHelper.item(param, null, ScreenContents.contentLambda, 3)
Unit}
        26 -> {
            val param = args as ItemEvent
            // Answers false for every ItemEvent, whatever its contents.
            false
        }
        27 -> {
            // Takes an ItemEvent and returns Unit without acting on it.
            val param = args as ItemEvent
Unit}
        28 -> {
            // Same as branch 27: the cast checks the type and the event is then ignored.
            val param = args as ItemEvent
Unit}
        else -> {
            // Ids 23, 24 and 25 have no branch of their own in this when, so they also land here
            // and must be given an ItemEvent.
            val param = args as ItemEvent
Unit}
    }
}
