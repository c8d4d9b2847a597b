/*
 * Serves as one Function2 body for many definitions, with factoryIndex, fixed at construction,
 * choosing the branch that invoke runs. Indexes 0 to 3 cast p1 to a Composer and return Unit.
 * Every other index casts p1 to a Koin Scope, fetches its constructor inputs through scope.a with
 * a class and a null qualifier, and returns the result, which is a newly built object in every
 * branch except 24. p2 is read only by indexes 0 to 2.
 */
package app.di2

import android.content.Context
import android.os.Build
import app.account.AccountManager
import app.admob.FieldWrapper
import app.biometric3.ApiHelper
import app.dailyreward.DailyRewardRepository
import app.dashboard.usage.MenuLoader
import app.dashboard.wallpaper.WallpaperRepository
import app.favourites.FavoritesRepository
import app.fnf.FnfRepository
import app.holder3.FieldHolder
import app.calvivo.MyobRepository
import app.notifications.ImageSource
import app.offers3.OffersRepository
import app.onboarding.OnboardingRepository
import app.payment.schedule.ScheduleRepository
import app.remote2.AppSession
import app.remote2.PreferenceStore
import app.request.RequestHeadersModel
import app.settings2.SettingsRepository
import app.shop.order.ScreenState
import app.subscriptions.SubscriptionsRepository
import app.dalmera.DalmeRaRepository
import app.troubleshoot3.TroubleshootRepository
import app.ui.startup.SplashScreen
import app.vas.subscribe.SourceWrapper
import androidx.compose.runtime.Composer
import com.telmetec.R
import org.koin.core.scope.Scope
import eq.*
import gv.GlobalConfig
import splash.SplashAnalytics
import app.login2.SplashConfig
import splash.SplashLoader
import splash.SplashRepository
import app.cache.FavouriteCache
import kotlinx.serialization.json.Json
import z0.n5_2
import c1.*

// Several definition lambdas share this class; factoryIndex picks the body that runs.
class DefinitionFactory : Function2<Any?, Any?, Any?> {
    // Read only by invoke, so each instance runs the same branch on every call. The one-argument
    // constructor sets it to 3 and the two-argument constructor sets it to the given index.
    val factoryIndex: Int

    // Always selects index 3, whatever is passed.
    constructor(index: Int) {
        factoryIndex = 3
    }

    // The marker byte is never read. This constructor is the only way to set an index other than
    // 3.
    constructor(index: Int, marker: Byte) {
        factoryIndex = index
    }

    // Casts p1 and p2 to the types the chosen branch expects. Passing the wrong type, or null
    // where a non-null type is cast, throws instead of returning.
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? =
        when (factoryIndex) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Q gets bit 0 of changed and whether the low two bits differ from 2. For example,
                // changed = 3 gives (1, true), changed = 2 gives (0, false), and changed = 6 also
                // gives (0, false) because 6 and 3 is 2. T is called only when Q returns false.
                if (!composer.Q(changed and 1, (changed and 3) != 2)) {
                    composer.T()
                }
                Unit
            }

            // Identical to index 0: nothing else is called here, only Q, and T when Q returns
            // false.
            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (!composer.Q(changed and 1, (changed and 3) != 2)) {
                    composer.T()
                }
                Unit
            }

            2 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Unlike indexes 0 and 1, this test is not negated. The n5_2.a call runs when Q
                // returns true, and T runs otherwise.
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    n5_2.a(
                        yp.c_2.G(R.drawable.cross_bold, composer, 0),
                        "",
                        null,
                        0L,
                        composer,
                        48,
                        12,
                    )
                } else {
                    composer.T()
                }
                Unit
            }

            3 -> {
                val composer = p1 as Composer
                // SplashScreen is wrapped in a composable lambda, which is then cast to a
                // two-argument function. It is called directly with the composer and the Int from
                // c1.c_2.u(1). p2 is not read in this branch.
                val screen: @androidx.compose.runtime.Composable () -> Unit = { SplashScreen() }
                (screen as (Composer, Int) -> Unit)(composer, c1.c_2.u(1))
                Unit
            }

            4 -> {
                val scope = p1 as Scope
                // Indexes 4 to 6, 8 to 14, 16 to 19, 23, 25 to 28 and the final branch all follow
                // this shape: one ApiHelper taken from the scope and passed to a single-argument
                // constructor.
                val api = scope.a(ApiHelper::class, null) as ApiHelper
                ImageSource(api)
            }

            5 -> {
                val scope = p1 as Scope
                val api = scope.a(ApiHelper::class, null) as ApiHelper
                SplashRepository(api)
            }

            6 -> {
                val scope = p1 as Scope
                val api = scope.a(ApiHelper::class, null) as ApiHelper
                SplashConfig(api)
            }

            // Builds request headers from the app's own package version and from AppSession
            // values. Each value is trimmed of surrounding whitespace before it is passed on.
            7 -> {
                val scope = p1 as Scope
                val context = scope.a(Context::class, null) as Context
                AppSession
                val packageManager = context.packageManager
                val packageName = context.packageName
                // On API 33 and above, the PackageInfoFlags overload is used. Older versions use
                // the int-flags overload, which API 33 deprecates. Both request flags of 0.
                val versionName =
                    (
                        if (Build.VERSION.SDK_INT >= 33) {
                            packageManager.getPackageInfo(
                                packageName,
                                android.content.pm.PackageManager.PackageInfoFlags.of(0L),
                            )
                        } else {
                            packageManager.getPackageInfo(packageName, 0)
                        }
                    ).versionName
                // versionName may be null, in which case it becomes an empty string. A value such
                // as " 5.2.0 " becomes "5.2.0".
                val appVersion = (versionName ?: "").trim()
                val platform = "Android".trim()
                val androidId = AppSession.fetchAndroidId(context).trim()
                val fcmId = AppSession.fcmId.trim()
                val guest = AppSession.isGuest.trim()
                val language = AppSession.savedLanguage.trim()
                val network = AppSession.getNetwork().trim()
                val primaryMsisdn = AppSession.primaryMsisdn.trim()
                val secondaryMsisdn = AppSession.secondaryMsisdn.trim()
                val subscriberType = AppSession.getSubscriberType().trim()
                val token = AppSession.token.trim()
                val subToken = AppSession.subToken.trim()
                val segmentIds = AppSession.csvSegmentIds.trim()
                // Both of the last two constructor arguments are read from csvSegmentIds, so they
                // hold equal strings when the model is built.
                val segmentIdsCopy = AppSession.csvSegmentIds.trim()
                // Arguments are positional, so their order here must follow RequestHeadersModel's
                // parameter order.
                RequestHeadersModel(
                    appVersion,
                    platform,
                    androidId,
                    fcmId,
                    guest,
                    language,
                    network,
                    primaryMsisdn,
                    secondaryMsisdn,
                    subscriberType,
                    token,
                    subToken,
                    segmentIds,
                    segmentIdsCopy,
                )
            }

            8 -> {
                val scope = p1 as Scope
                val api = scope.a(ApiHelper::class, null) as ApiHelper
                OnboardingRepository(api)
            }

            9 -> {
                val scope = p1 as Scope
                val api = scope.a(ApiHelper::class, null) as ApiHelper
                DalmeRaRepository(api)
            }

            10 -> {
                val scope = p1 as Scope
                val api = scope.a(ApiHelper::class, null) as ApiHelper
                SettingsRepository(api)
            }

            11 -> {
                val scope = p1 as Scope
                val api = scope.a(ApiHelper::class, null) as ApiHelper
                SplashAnalytics(api)
            }

            12 -> {
                val scope = p1 as Scope
                val api = scope.a(ApiHelper::class, null) as ApiHelper
                ScheduleRepository(api)
            }

            13 -> {
                val scope = p1 as Scope
                val api = scope.a(ApiHelper::class, null) as ApiHelper
                FavoritesRepository(api)
            }

            14 -> {
                val scope = p1 as Scope
                val api = scope.a(ApiHelper::class, null) as ApiHelper
                WallpaperRepository(api)
            }

            15 -> {
                val scope = p1 as Scope
                scope.a(ApiHelper::class, null)
                GlobalConfig()
            }

            16 -> {
                val scope = p1 as Scope
                val api = scope.a(ApiHelper::class, null) as ApiHelper
                TroubleshootRepository(api)
            }

            17 -> {
                val scope = p1 as Scope
                val api = scope.a(ApiHelper::class, null) as ApiHelper
                SubscriptionsRepository(api)
            }

            18 -> {
                val scope = p1 as Scope
                val api = scope.a(ApiHelper::class, null) as ApiHelper
                FieldWrapper(api)
            }

            19 -> {
                val scope = p1 as Scope
                val api = scope.a(ApiHelper::class, null) as ApiHelper
                SplashLoader(api)
            }

            20 -> {
                val scope = p1 as Scope
                val api = scope.a(ApiHelper::class, null) as ApiHelper
                // Resolves ApiHelper, PreferenceStore and Json and passes them in that order.
                // Index 21 does the same for OffersRepository.
                val preferences = scope.a(PreferenceStore::class, null) as PreferenceStore
                val json = scope.a(Json::class, null) as Json
                ScreenState(api, preferences, json)
            }

            21 -> {
                val scope = p1 as Scope
                val api = scope.a(ApiHelper::class, null) as ApiHelper
                val preferences = scope.a(PreferenceStore::class, null) as PreferenceStore
                val json = scope.a(Json::class, null) as Json
                OffersRepository(api, preferences, json)
            }

            22 -> {
                val scope = p1 as Scope
                val preferences = scope.a(PreferenceStore::class, null) as PreferenceStore
                val json = scope.a(Json::class, null) as Json
                // This branch takes no ApiHelper. It needs PreferenceStore, Json, FavouriteCache
                // and the Context, in that constructor order.
                val favouriteCache = scope.a(FavouriteCache::class, null) as FavouriteCache
                val context = scope.a(Context::class, null) as Context
                AccountManager(preferences, json, favouriteCache, context)
            }

            23 -> {
                val scope = p1 as Scope
                val api = scope.a(ApiHelper::class, null) as ApiHelper
                SourceWrapper(api)
            }

            24 -> {
                val scope = p1 as Scope
                // Returns the scope's own Koin rather than constructing anything.
                scope.getKoin()
            }

            25 -> {
                val scope = p1 as Scope
                val api = scope.a(ApiHelper::class, null) as ApiHelper
                FnfRepository(api)
            }

            26 -> {
                val scope = p1 as Scope
                val api = scope.a(ApiHelper::class, null) as ApiHelper
                MyobRepository(api)
            }

            27 -> {
                val scope = p1 as Scope
                val api = scope.a(ApiHelper::class, null) as ApiHelper
                MenuLoader(api)
            }

            28 -> {
                val scope = p1 as Scope
                val api = scope.a(ApiHelper::class, null) as ApiHelper
                DailyRewardRepository(api)
            }

            else -> {
                // Reached for any factoryIndex not matched above, including negative values and
                // values over 28. An out-of-range index therefore builds a FieldHolder instead of
                // failing.
                val scope = p1 as Scope
                val api = scope.a(ApiHelper::class, null) as ApiHelper
                FieldHolder(api)
            }
        }
}
