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
import async.CoroutineLauncher
import async.CoroutineScopeFactory
import async.DispatcherHolder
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
import com.google.android.gms.maps.model.CameraPosition
import complaint.ComplaintService
import composer.Composer
import config.ConfigStore
import app.actions5.ScreenContents
import app.search.SearchController
import app.search.StartupController
import coverage.CoverageService
import app.dashboard2.DashboardRepository
import definition.Kind
import definition.TypeReference2
import app.di2.DefinitionFactory
import draw.DrawScope
import app.util4.DrawUtilsKt
import app.crypto.DeviceEnvironmentDetector
import events.EventArgs
import factory.Definition
import app.dashboard.FamilyService
import favourites.FavouritesService
import app.admob.FieldWrapper
import flow.Flow
import support.flow.FlowRepository
import fnf.FnfService
import geometry.Geometry
import app.request.RequestHeadersModel
import app.holder3.FieldHolder
import home.HomeRepository
import initialization.InitStore
import items.ItemEvent
import kotlin.reflect.KClass
import lazylist.ConcatHelper
import lazyscope.LazyListScope
import lifecycle.LifecycleState
import locator.ServiceLocator
import login.LoginService
import mapping.EntryMapper
import mapstate.CameraState
import app.map.ComposeTag
import app.ui.compose.MapView
import app.dashboard.usage.MenuLoader
import menus.MenuRepository
import modifier.ModifierCompanion
import app.session.SessionRegistry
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
import app.scope.ScopeRegistry
import app.payment.ui2.ScreenInitJob
import app.screens2.ComposeScreens
import app.shop.order.ScreenState
import semantics.Properties
import semantics.SemanticsScope
import semantics.Settings2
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
     * expects an ItemEvent.
     */
    override fun invoke(args: Any?): Any? = when (lambdaId) {
        0 -> {
            val param = args as UrlProtocol
            // Returns the length of the protocol's value as an Int.
            param.value.length
        }
        1 -> {
            val param = args as Throwable
            System.currentTimeMillis()
            Unit
        }
        2 -> {
            val b = args as Boolean
            // Reports the event and starts the screen init job
            if (b) {
                // Branches 2 and 3 differ only in the event name, "fr6" against "fr7". When b is
                // false, neither one reports anything or launches a job.
                AnalyticsTracker.track("fr6", DeviceEnvironmentDetector.instance)
                val lazy = ComposeScreens.inject(NavHostState::class.java)
                val dispatcher = DispatcherHolder.dispatcher
                CoroutineLauncher.launch(CoroutineScopeFactory.create(Flow.dispatcher), null, ScreenInitJob(lazy, null), 3)
            }
            Unit
        }
        3 -> {
            val b = args as Boolean
            // Reports the event and starts the screen init job
            if (b) {
                AnalyticsTracker.track("fr7", DeviceEnvironmentDetector.instance)
                val lazy = ComposeScreens.inject(NavHostState::class.java)
                val dispatcher = DispatcherHolder.dispatcher
                CoroutineLauncher.launch(CoroutineScopeFactory.create(Flow.dispatcher), null, ScreenInitJob(lazy, null), 3)
            }
            Unit
        }
        4 -> {
            val param = args as EventArgs
            Unit
        }
        5 -> {
            val drawScope = args as DrawScope
            val color = ColorTokens.accent
            val size = drawScope.size()
            // Same height, width reduced by 60
            val barSize = Geometry.withWidth(Float.fromBits((drawScope.size() shr 32).toInt()) - 60, size)
            // The offset packs x = 30 into the high 32 bits and y = 0 into the low 32 bits. With
            // 60 taken off the width, that leaves 30 on each side, so the bar is centred. At width
            // 360 it spans 30 to 330.
            DrawUtilsKt.drawRoundRect(
                drawScope,
                color,
                (30.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xFFFFFFFFL),
                barSize,
                0.0f,
                120
            )
            Unit
        }
        6 -> {
            val param = args as DrawScope
            Unit
        }
        7 -> {
            Unit
        }
        8 -> {
            Unit
        }
        9 -> {
            val scope = args as SemanticsScope
            val delegatedProperties = Properties.delegatedProperties
            val key = Settings2.overlayKey
            val property = Properties.delegatedProperties[13]
            // Stores the value "overlay" on the semantics node under the overlay key.
            key.set(scope, "overlay")
Unit}
        10 -> {
            val param = args as OptionItem
            val favorites = OptionItemFactory.favorites
            // This branch returns the mapped value rather than Unit.
            EntryMapper.map(param.value)
        }
        11 -> {
            val param = args as OptionItem
            // Accepts every OptionItem.
            true
        }
        12 -> {
            val param = args as Int
            Unit
        }
        13 -> {
            val param = args as EventArgs
            Unit
        }
        14 -> {
            val param = args as EventArgs
            Unit
        }
        15 -> {
            val context = args as Context
            // Falls back to a plain view when the WebView cannot be created
            val waVar: View = try {
              WebView(context).apply {
                  layoutParams = ViewGroup.LayoutParams(
                      ViewGroup.LayoutParams.MATCH_PARENT,
                      ViewGroup.LayoutParams.MATCH_PARENT
                  )
                  settings.javaScriptEnabled = true
                  settings.setSupportZoom(true)
                  // With built-in zoom on below, pinch-to-zoom works while the on-screen zoom
                  // buttons stay hidden.
                  settings.displayZoomControls = false
                  settings.builtInZoomControls = true
                  webChromeClient = WebChromeClient()
                  webViewClient = ChatWebViewClient(1)
              }
            } catch (e: Exception) {
              e.printStackTrace()
              View(context)
            }
            waVar
        }
        16 -> {
            // Registers singleton definitions in the module
            val param = args as SessionRegistry
            val kind = Kind.Singleton
            val secondaryTypes = emptyList<KClass<*>>()
            val rootKey = ScopeRegistry.rootKey
            // Every definition in this list shares rootKey, Kind.Singleton and the one empty
            // secondaryTypes list. Only the type and its factory change from line to line.
            param.register(Definition(TypeReference2(rootKey, FavouriteCache::class, DefinitionFactory(24, 0.toByte()), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, RequestHeadersModel::class, DefinitionFactory(7, 0.toByte()), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, FieldWrapper::class, DefinitionFactory(18, 0.toByte()), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, SourceWrapper::class, DefinitionFactory(23, 0.toByte()), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, FnfService::class, DefinitionFactory(25, 0.toByte()), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, MyObService::class, DefinitionFactory(26, 0.toByte()), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, MenuLoader::class, DefinitionFactory(27, 0.toByte()), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, DailyRewardService::class, DefinitionFactory(28, 0.toByte()), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, FieldHolder::class, DefinitionFactory(29, 0.toByte()), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, ProvisionSettings::class, DiModuleFactory(0), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, RatingConfig::class, DiModuleFactory(1), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, SessionConfig::class, DiModuleFactory(2), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, ComplaintService::class, DiModuleFactory(3), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, ServiceWrapper::class, DiModuleFactory(4), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, Composer::class, DiModuleFactory(5), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, CoverageService::class, DiModuleFactory(6), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, StoreLocatorService::class, DiModuleFactory(7), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, NotificationService::class, DefinitionFactory(4, 0.toByte()), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, SplashState::class, DefinitionFactory(5, 0.toByte()), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, SplashConfig::class, DefinitionFactory(6, 0.toByte()), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, OnboardingConfig::class, DefinitionFactory(8, 0.toByte()), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, TaxCertificateService::class, DefinitionFactory(9, 0.toByte()), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, SettingsProvider::class, DefinitionFactory(10, 0.toByte()), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, LoginConfig::class, DefinitionFactory(11, 0.toByte()), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, PaymentScheduleService::class, DefinitionFactory(12, 0.toByte()), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, FavouritesService::class, DefinitionFactory(13, 0.toByte()), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, WallpaperService::class, DefinitionFactory(14, 0.toByte()), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, GvService::class, DefinitionFactory(15, 0.toByte()), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, TroubleshootService::class, DefinitionFactory(16, 0.toByte()), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, SubscriptionService::class, DefinitionFactory(17, 0.toByte()), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, SplashService::class, DefinitionFactory(19, 0.toByte()), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, ScreenState::class, DefinitionFactory(20, 0.toByte()), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, OfferService::class, DefinitionFactory(21, 0.toByte()), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, AccountManager::class, DefinitionFactory(22, 0.toByte()), kind, secondaryTypes)))
Unit}
        17 -> {
            // Registers singleton definitions in the module
            val param = args as SessionRegistry
            val kind = Kind.Singleton
            val secondaryTypes = emptyList<KClass<*>>()
            val rootKey = ScopeRegistry.rootKey
            // As in branch 16, all definitions here are singletons under rootKey with no secondary
            // types. Only the type and its factory vary.
            param.register(Definition(TypeReference2(rootKey, PreferenceStore::class, DiModuleFactory(18), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, ResourceProvider::class, DiModuleFactory(10), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, OfferApi::class, DiModuleFactory(22), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, AuthStore::class, DiModuleLambda(1), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, ConfigStore::class, DiModuleLambda(2), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, SwipeService::class, DiModuleLambda(3), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, FlowService::class, DiModuleLambda(4), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, ClientHolder::class, DiModuleLambda(5), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, InitStore::class, DiModuleLambda(6), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, ResultHolder::class, DiModuleLambda(7), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, InitStore::class, DiModuleFactory(29), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, InitStore::class, DiModuleLambda(8), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, ProfileRepository::class, DiModuleLambda(9), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, ModifierCompanion::class, DiModuleLambda(10), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, HomeRepository::class, DiModuleLambda(11), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, HomeRepository::class, DiModuleLambda(12), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, MenuRepository::class, DiModuleLambda(13), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, TokenRepository::class, DiModuleLambda(14), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, LoginService::class, DiModuleFactory(8), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, ChannelRepository::class, DiModuleFactory(9), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, ChannelStore::class, DiModuleFactory(11), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, AccountRepository::class, DiModuleFactory(12), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, AuthService::class, DiModuleFactory(13), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, ServiceLocator::class, DiModuleFactory(14), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, AccountStore::class, DiModuleFactory(15), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, PlanRepository::class, DiModuleFactory(16), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, FlowRepository::class, DiModuleFactory(17), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, ShortcutsState::class, DiModuleFactory(19), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, CacheProvider::class, DiModuleFactory(20), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, DashboardRepository::class, DiModuleFactory(21), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, StartupController::class, DiModuleFactory(23), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, BillDetailsRepository::class, DiModuleFactory(24), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, Api::class, DiModuleFactory(25), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, FamilyService::class, DiModuleFactory(26), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, ApiService::class, DiModuleFactory(27), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, RangeRepository::class, DiModuleFactory(28), kind, secondaryTypes)))
            param.register(Definition(TypeReference2(rootKey, SearchController::class, DiModuleLambda(0), kind, secondaryTypes)))
Unit}
        18 -> {
            val param = args as SemanticsScope
            Properties.setTag(param, "SECOND_LOGIN_SCREEN_btn_skip_login")
Unit}
        19 -> {
            val param = args as SemanticsScope
            Properties.setTag(param, "COMMON_SCREEN_txtfield_enter_your_login_id")
Unit}
        20 -> {
            val param = args as EventArgs
            Unit
        }
        21 -> {
            val param = args as String
            Unit
        }
        22 -> {
            val param = args as LazyListScope
            ConcatHelper.item(param, null, ScreenContents.contentLambda, 3)
Unit}
        23 -> {
            val position = args as CameraPosition
            // Each call wraps the position in a new CameraState.
            CameraState(position)
        }
        24 -> {
            val param = args as MapView
Unit}
        25 -> {
            // Releases the map's callbacks and destroys its lifecycle
            val view = args as MapView
            val pair = view.tag as ComposeTag
            val componentCallbacks = pair.componentCallbacks
            val lifecycleCallback = pair.lifecycle
            // The tag is read first because it is cleared at the end of this branch. Callbacks are
            // unregistered before the lifecycle is destroyed.
            view.context.unregisterComponentCallbacks(componentCallbacks)
            // Only a lifecycle that got past INITIALIZED is moved to DESTROYED. One still at
            // INITIALIZED or below is left as it is.
            if ((lifecycleCallback.state as LifecycleState) > LifecycleState.INITIALIZED) {
              lifecycleCallback.moveTo(LifecycleState.DESTROYED)
            }
            // After this the tag is null, so the cast above needs a new ComposeTag on the view
            // before this branch can run for it again.
            view.tag = null
Unit}
        26 -> {
            val param = args as ItemEvent
            // Answers false for every event.
            false
        }
        27 -> {
            val param = args as ItemEvent
Unit}
        28 -> {
            val param = args as ItemEvent
Unit}
        else -> {
            val param = args as ItemEvent
Unit}
    }
}
