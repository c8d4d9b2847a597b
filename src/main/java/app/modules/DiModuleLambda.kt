/*
 * One Function2 class serves many callbacks, and the case index fixed at construction decides what
 * invoke does. Indices 0 to 14 cast the first argument to a Koin Scope. They pass each needed
 * class and a null to scope.a, cast the result and hand it to the constructor of a repository,
 * holder or FeedState. Higher indices cast the first argument to a Compose Composer. Some call a
 * screen function with the value from c1.c_2.u(1); others read the second argument as an Int and
 * either draw an icon or call T. The inline composable branches end with Unit.
 */
package app.modules

import app.account.AccountManager
import app.complaint.ComplaintService
import app.complaint.repository.ComplaintRepository
import app.coverage.CoverageService
import app.coverage.repository.CoverageRepository
import app.flow6.AccountFlowRepository
import app.home.HomeViewModel
import app.home.HomeViewModel2
import app.actions5.CheckoutScreens
import app.actions5.ScreenContents
import app.login.loadingOverlay
import app.login.loginContent
import app.login.loginScreen
import app.login2.DispatcherProvider
import app.navhost.NavHostState
import app.notifications.ImageSource
import app.recharge.showRechargeResult
import app.remote2.PreferenceStore
import app.repository.AccountRepository
import app.services.ApiService
import app.services.repository.ApiRepository
import app.session4.ClientHolder
import app.storelocator.StoreLocatorService
import app.storelocator.repository.StoreLocatorRepository
import app.subscriptions.SubscriptionService
import app.subscriptions.repository.SubscriptionRepository
import app.dalmera.DalmeRaService
import app.dalmera.repository.DalmeRaRepository
import app.util4.AppHelpers
import app.wallet.sync.ComposeScreens
import com.telmetec.R
import inapp.rating.FavoriteItemClickHandler
import result.ResultHolder
import spinwheel.ServiceWrapper
import spinwheel.repository.SpinWheelRepository
import app.holder3.FieldHolder
import app.holder3.repository.FieldHolderRepository
import kotlin.jvm.internal.Reflection
import c1.*
import eq.a
import androidx.compose.runtime.Composer

/**
 * Shared lambda body selected by [caseIndex]: cases 0-14 build single definitions
 * from the scope, the remaining cases render composable content.
 */
class DiModuleLambda(val caseIndex: Int) : Function2<Any?, Any?, Any?> {

    // The first argument is not used; only the case index is kept.
    constructor(ignored: Int, caseIndex: Int) : this(caseIndex)

    /**
     * Both arguments are untyped and each branch casts them itself. Passing a Composer to index 0,
     * or a Scope to index 15, fails with ClassCastException.
     */
    override fun invoke(o1: Any?, o2: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // Six lookups are made, and the cast after each one must match the FeedState
                // constructor parameter in that position.
                val scope = o1 as org.koin.core.scope.Scope
                FeedState(
                    scope.a(Reflection.getOrCreateKotlinClass(DispatcherProvider::class.java), null) as DispatcherProvider,
                    scope.a(Reflection.getOrCreateKotlinClass(AccountManager::class.java), null) as AccountManager,
                    scope.a(Reflection.getOrCreateKotlinClass(PreferenceStore::class.java), null) as PreferenceStore,
                    scope.a(Reflection.getOrCreateKotlinClass(HomeViewModel2::class.java), null) as HomeViewModel2,
                    scope.a(Reflection.getOrCreateKotlinClass(HomeViewModel::class.java), null) as HomeViewModel,
                    scope.a(Reflection.getOrCreateKotlinClass(NavHostState::class.java), null) as NavHostState,
                )
            }
            // Cases 1 and 4 both look up AccountManager but build different classes:
            // AccountRepository here and AccountFlowRepository below.
            1 -> AccountRepository(
                (o1 as org.koin.core.scope.Scope).a(Reflection.getOrCreateKotlinClass(AccountManager::class.java), null) as AccountManager
            )
            2 -> ComplaintRepository(
                (o1 as org.koin.core.scope.Scope).a(Reflection.getOrCreateKotlinClass(ComplaintService::class.java), null) as ComplaintService
            )
            3 -> SpinWheelRepository(
                (o1 as org.koin.core.scope.Scope).a(Reflection.getOrCreateKotlinClass(ServiceWrapper::class.java), null) as ServiceWrapper
            )
            4 -> AccountFlowRepository(
                (o1 as org.koin.core.scope.Scope).a(Reflection.getOrCreateKotlinClass(AccountManager::class.java), null) as AccountManager
            )
            5 -> ClientHolder(
                (o1 as org.koin.core.scope.Scope).a(Reflection.getOrCreateKotlinClass(FavoriteItemClickHandler::class.java), null) as FavoriteItemClickHandler
            )
            6 -> StoreLocatorRepository(
                (o1 as org.koin.core.scope.Scope).a(Reflection.getOrCreateKotlinClass(StoreLocatorService::class.java), null) as StoreLocatorService
            )
            7 -> ResultHolder(
                (o1 as org.koin.core.scope.Scope).a(Reflection.getOrCreateKotlinClass(ImageSource::class.java), null) as ImageSource
            )
            // Builds a StoreLocatorRepository from the same lookup as case 6, so indices 6 and 8
            // give the same kind of object.
            8 -> StoreLocatorRepository(
                (o1 as org.koin.core.scope.Scope).a(Reflection.getOrCreateKotlinClass(StoreLocatorService::class.java), null) as StoreLocatorService
            )
            9 -> CoverageRepository(
                (o1 as org.koin.core.scope.Scope).a(Reflection.getOrCreateKotlinClass(CoverageService::class.java), null) as CoverageService
            )
            10 -> SubscriptionRepository(
                (o1 as org.koin.core.scope.Scope).a(Reflection.getOrCreateKotlinClass(SubscriptionService::class.java), null) as SubscriptionService
            )
            11 -> FieldHolderRepository(
                (o1 as org.koin.core.scope.Scope).a(Reflection.getOrCreateKotlinClass(FieldHolder::class.java), null) as FieldHolder
            )
            // Same construction as case 11: a FieldHolderRepository around the FieldHolder from
            // the scope.
            12 -> FieldHolderRepository(
                (o1 as org.koin.core.scope.Scope).a(Reflection.getOrCreateKotlinClass(FieldHolder::class.java), null) as FieldHolder
            )
            13 -> ApiRepository(
                (o1 as org.koin.core.scope.Scope).a(Reflection.getOrCreateKotlinClass(ApiService::class.java), null) as ApiService
            )
            14 -> DalmeRaRepository(
                (o1 as org.koin.core.scope.Scope).a(Reflection.getOrCreateKotlinClass(DalmeRaService::class.java), null) as DalmeRaService
            )
            // The second argument is not read here. Only the Composer is used, and the screen
            // receives the value from c1.c_2.u(1).
            15 -> {
                val composer = o1 as Composer
                loadingOverlay(c1.c_2.u(1), composer)
                Unit
            }
            16 -> {
                val composer = o1 as Composer
                val intValue = o2 as Int
                // With intValue 2, Q gets 0 and false, because 2 and 3 equals 2. With intValue 3
                // it gets 1 and true. The icon is drawn only when Q returns true; otherwise T is
                // called instead.
                if (composer.Q(intValue and 1, (intValue and 3) != 2)) {
                    // Draws cross_icon with description "close" and no modifier. Cases 27 and 28
                    // repeat this exact call.
                    z0.n5_2.a(
                        yp.c_2.G(R.drawable.cross_icon, composer, 0),
                        "close",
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
            17 -> {
                val composer = o1 as Composer
                val intValue = o2 as Int
                if (composer.Q(intValue and 1, (intValue and 3) != 2)) {
                    // The biometric drawable gets an empty description, and every other optional
                    // argument is null or 0.0f.
                    yp.c_2.f(
                        yp.c_2.G(R.drawable.biometic_regular, composer, 0),
                        "",
                        null,
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        48,
                        124,
                    )
                } else {
                    composer.T()
                }
                Unit
            }
            18 -> {
                val composer = o1 as Composer
                // Cases 18, 19, 21, 22, 23 and 26 follow the pattern of case 15: cast the first
                // argument, call one screen function with c1.c_2.u(1) and return Unit.
                loginContent(c1.c_2.u(1), composer)
                Unit
            }
            19 -> {
                val composer = o1 as Composer
                loginScreen(c1.c_2.u(1), composer)
                Unit
            }
            20 -> {
                val composer = o1 as Composer
                val intValue = o2 as Int
                if (composer.Q(intValue and 1, (intValue and 3) != 2)) {
                    // Unlike case 16, this call has no description. It passes a modifier from
                    // c_2.n, applied to p1.o_2.b and the dp value AppHelpers.sdpToDp gives for 38,
                    // and its last int is 8 rather than 12.
                    z0.n5_2.a(
                        yp.c_2.G(R.drawable.cross_icon, composer, 0),
                        null,
                        androidx.compose.foundation.layout.c_2.n(
                            p1.o_2.b,
                            AppHelpers.sdpToDp(38, composer),
                        ),
                        0L,
                        composer,
                        48,
                        8,
                    )
                } else {
                    composer.T()
                }
                Unit
            }
            21 -> {
                val composer = o1 as Composer
                ScreenContents.RechargeScreen(c1.c_2.u(1), composer)
                Unit
            }
            22 -> {
                val composer = o1 as Composer
                CheckoutScreens.renderCheckoutContent(c1.c_2.u(1), composer)
                Unit
            }
            23 -> {
                val composer = o1 as Composer
                CheckoutScreens.renderOrderSummary(c1.c_2.u(1), composer)
                Unit
            }
            // The self-help step three screen's restart, moved whole into app/helpsupport/SelfHelpPreviewRestart.kt.
            24 -> app.helpsupport.SelfHelpPreviewRestart(24).invoke(o1, o2)
            25 -> {
                val composer = o1 as Composer
                val intValue = o2 as Int
                if (composer.Q(intValue and 1, (intValue and 3) != 2)) {
                    // Same call as case 20: cross_icon with no description and the modifier sized
                    // from 38.
                    z0.n5_2.a(
                        yp.c_2.G(R.drawable.cross_icon, composer, 0),
                        null,
                        androidx.compose.foundation.layout.c_2.n(
                            p1.o_2.b,
                            AppHelpers.sdpToDp(38, composer),
                        ),
                        0L,
                        composer,
                        48,
                        8,
                    )
                } else {
                    composer.T()
                }
                Unit
            }
            26 -> {
                val composer = o1 as Composer
                showRechargeResult(c1.c_2.u(1), composer)
                Unit
            }
            27 -> {
                val composer = o1 as Composer
                val intValue = o2 as Int
                if (composer.Q(intValue and 1, (intValue and 3) != 2)) {
                    // Same call as case 16, with description "close" and no modifier.
                    z0.n5_2.a(
                        yp.c_2.G(R.drawable.cross_icon, composer, 0),
                        "close",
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
            28 -> {
                val composer = o1 as Composer
                val intValue = o2 as Int
                if (composer.Q(intValue and 1, (intValue and 3) != 2)) {
                    z0.n5_2.a(
                        yp.c_2.G(R.drawable.cross_icon, composer, 0),
                        "close",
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
            else -> {
                // Any index not matched above lands here, including 29 and up and any negative
                // value, and draws cross_bold.
                val composer = o1 as Composer
                val intValue = o2 as Int
                if (composer.Q(intValue and 1, (intValue and 3) != 2)) {
                    // Unlike the cross_icon branches, this call goes through yp.c_2.f. It passes a
                    // modifier from a_2.a.a on p1.o_2.b and p1.c_2.f, puts m2.j_2.c in the fifth
                    // slot and ends with the ints 24624 and 104.
                    yp.c_2.f(
                        yp.c_2.G(R.drawable.cross_bold, composer, 0),
                        "close",
                        androidx.compose.foundation.layout.a_2.a.a(p1.o_2.b, p1.c_2.f),
                        null,
                        m2.j_2.c,
                        0.0f,
                        null,
                        composer,
                        24624,
                        104,
                    )
                } else {
                    composer.T()
                }
                Unit
            }
        }
    }
}
