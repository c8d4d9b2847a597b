/*
 * Produces one dependency-container entry per integer kind, building view models, stores and
 * holders. Each invoke constructs a new object. Entries with dependencies fetch them from the
 * QualifierHolder scope by class with a null qualifier and cast the result, so a mistyped binding
 * throws at that cast. Only the scope argument feeds the constructors. Kind 17 builds
 * NavHostState, which kinds 14, 24 and 25 in turn request from the scope, and kind 27 also starts
 * an asynchronous messaging-token request.
 */
package app.di

import android.app.Application
import android.content.Context
import app.account.AccountManager
import app.analytics4.SessionHolder
import app.api.ApiClient
import app.biometric.BiometricAuthenticator
import app.billpay.ui.BillPaymentViewModel
import app.billing.BillingViewModel
import app.billing.SettingsViewModel
import app.contactinfo.ContactInfoViewModel
import app.contactinfo.FormStateHolder
import app.contactinfo.ProfileUpdateViewModel
import app.contactinfo.VerificationViewModel
import app.coverage3.FuelViewModel
import app.dashboard.usage.MenuLoader
import app.dashboard2.DashboardRepository
import app.raldetia.RaldeTiaViewModel
import app.flow5.ResultsState
import app.flow6.FlowRepository
import kotlinx.serialization.json.Json
import app.language.LocalizedLabels
import app.listeners.CompleteListener
import app.login.coroutines.LoginViewModel
import app.login2.SplashRepository
import app.manage.member.SessionConfig
import app.messaging.TokenHolder
import app.model.PageViewModel
import app.model.RewardsViewModel
import app.navhost.NavHostState
import app.offers.OffersRepository
import app.offers2.OffersStore
import app.offers2.OffersViewModel
import app.offers2.ScreenCallbacksLite
import app.offers4.OfferTypeViewModel
import app.recharge2.ServiceLocatorHolder
import app.remote2.PreferenceStore
import app.screens3.PaymentController
import app.session4.ClientHolder
import app.shop.order.ScreenState
import app.spinwheel.ShareRequest
import app.subscription.VasListingViewModel
import app.sync.CheckoutViewModel
import app.sync.OtpViewModel
import com.google.firebase.messaging.FirebaseMessaging
import injection.QualifierHolder
import parameters.ParameterList

/**
 * kind is fixed per instance, so one class serves as many separate factory functions.
 */
class ViewModelAndSingleDefinitions(private val kind: Int) : Function2<QualifierHolder, ParameterList, Any> {

    /**
     * Values outside 0 to 28, negatives included, fall to the else branch and yield a
     * FuelViewModel.
     */
    override fun invoke(scope: QualifierHolder, params: ParameterList): Any = when (kind) {
        0 -> OfferTypeViewModel()

        1 -> OffersStore()

        2 -> VerificationViewModel()

        3 -> ScreenCallbacksLite()

        4 -> ServiceLocatorHolder()

        5 -> FormStateHolder()

        6 -> BillPaymentViewModel()

        // Arguments resolve left to right, so if the MenuLoader lookup throws, the other three are
        // never requested.
        7 -> ResultsState(
            scope.get(MenuLoader::class, null) as MenuLoader
            , scope.get(ScreenState::class, null) as ScreenState
            , scope.get(SplashRepository::class, null) as SplashRepository
            , scope.get(SessionConfig::class, null) as SessionConfig
        )

        8 -> SettingsViewModel()

        9 -> BiometricAuthenticator()

        10 -> LocalizedLabels()

        11 -> LoginViewModel()

        12 -> PaymentController()

        13 -> RaldeTiaViewModel()

        14 -> VasListingViewModel(
            scope.get(NavHostState::class, null) as NavHostState
        )

        15 -> OffersViewModel()

        16 -> ShareRequest()

        // Context, not Application, is requested here and in kind 18.
        17 -> NavHostState(scope.get(Context::class, null) as Context)

        18 -> SessionHolder(scope.get(Context::class, null) as Context)

        19 -> OffersRepository()

        20 -> ProfileUpdateViewModel()

        21 -> BillingViewModel()

        22 -> RewardsViewModel()

        23 -> ApiClient(
            scope.get(ClientHolder::class, null) as ClientHolder
        )

        // Depends on NavHostState, Application, PreferenceStore and the kotlinx Json instance,
        // resolved in that order.
        24 -> CheckoutViewModel(
            scope.get(NavHostState::class, null) as NavHostState
            , scope.get(Application::class, null) as Application
            , scope.get(PreferenceStore::class, null) as PreferenceStore
            , scope.get(Json::class, null) as Json
        )

        25 -> OtpViewModel(
            scope.get(NavHostState::class, null) as NavHostState
            , scope.get(FlowRepository::class, null) as FlowRepository
            , scope.get(DashboardRepository::class, null) as DashboardRepository
            , scope.get(Application::class, null) as Application
        )

        26 -> PageViewModel()

        27 -> {
            // The AccountManager is resolved and cast, so the cast throws if the scope returns
            // another type, but the instance itself is not passed on.
            scope.get(AccountManager::class, null) as AccountManager
            val tokenHolder = TokenHolder()
            // Requests the current messaging token before handing out the view model
            FirebaseMessaging.getInstance().token.addOnCompleteListener(CompleteListener(18))
            // Task listeners run only once the token request completes, so initialize runs and the
            // holder is returned without waiting for the token.
            tokenHolder.initialize()
            tokenHolder
        }

        28 -> ContactInfoViewModel()

        else -> FuelViewModel()
    }
}
