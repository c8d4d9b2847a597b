/*
 * Builds one of many objects, or runs one of several composable bodies, chosen by the integer kind
 * fixed at construction. Kinds 0 to 25 construct a new instance on each call, and a few of them
 * pull the Application out of the QualifierHolder passed as the first argument. Kinds 26 to 28,
 * and every other value, treat the first argument as a Composer and return Unit once the
 * composable work is done. The second argument is read only by kind 27, as an Int mask.
 */
package app.di

import android.app.Application
import app.appinfo.AppInfoProvider
import app.billing.actions.BillingActionsViewModel
import app.billpayment.BillPaymentRepository
import app.billpayment.screen.BillPaymentScreen
import app.complaints3.ComplaintViewModel
import app.composables.CardListStore
import app.contactinfo.ContactDetailsViewModel
import app.contactinfo.SupportViewModel
import app.customize.DashboardMenuState
import app.dispatch3.DispatchViewModel
import app.refresh.FavoritesActions
import app.feed.FeedState
import app.formatting.StringFormatter
import app.home.HomeViewModel
import app.home.HomeViewModel2
import app.home.WalletAccountViewModel
import app.calvivo.screen.OfferViewModel
import app.offers2.ErrorResponse
import app.payment.methods.PaymentMethodsScreen
import app.payment3.ScheduleNewPaymentViewModel
import app.profile.flow.AddNewNumberViewModel
import app.profile2.ProfileViewModel
import app.recharge2.RechargeViewModel
import app.session6.LazyHolder
import app.support.SupportRepository
import app.swipe.SwipeViewModel
import app.timing2.FilterViewModel
import compose.Composer
import compose.ComposerUtils
import injection.QualifierHolder
import store.locator.StoreLocatorViewModel

class InfrastructureDefinitions(unused: Int, private val kind: Int) : Function2<Any, Any, Any> {

    /**
     * Lets callers give just the kind, filling the first parameter with 0.
     */
    constructor(kind: Int) : this(0, kind)

    /**
     * The casts throw ClassCastException if an argument has another type, such as a p1 that is not
     * a Composer in kinds 26 onward. Any kind outside 0 to 28, negative ones included, lands in
     * the else branch.
     */
    override fun invoke(p1: Any, p2: Any): Any = when (kind) {
        0 ->
            AppInfoProvider(
                (p1 as QualifierHolder).get(Application::class, null) as Application
            )

        1 ->
            DispatchViewModel()

        2 ->
            LazyHolder()

        3 ->
            BillingActionsViewModel()

        4 ->
            ProfileViewModel()

        5 ->
            AddNewNumberViewModel()

        6 ->
            StoreLocatorViewModel()

        7 ->
            FilterViewModel()

        // Kinds 7 and 8 yield the same type, and each call gives a separate instance.
        8 ->
            FilterViewModel()

        9 ->
            RechargeViewModel()

        10 ->
            BillPaymentRepository()

        11 ->
            ComplaintViewModel()

        12 ->
            SwipeViewModel()

        13 ->
            HomeViewModel2()

        14 ->
            SupportViewModel()

        15 ->
            HomeViewModel((p1 as QualifierHolder).get(Application::class, null) as Application)

        16 ->
            ContactDetailsViewModel(
                (p1 as QualifierHolder).get(Application::class, null) as Application
            )

        17 ->
            FavoritesActions()

        18 ->
            ScheduleNewPaymentViewModel()

        19 ->
            CardListStore()

        20 ->
            FeedState()

        21 ->
            WalletAccountViewModel()

        22 ->
            DashboardMenuState()

        23 ->
            SupportRepository()

        24 ->
            ErrorResponse()

        25 ->
            OfferViewModel()

        26 -> {
            StringFormatter(ComposerUtils.updateChangedFlags(1), p1 as Composer)
            Unit
        }

        27 -> {
            val composer = p1 as Composer
            // Only the two lowest bits of changed matter here, and a value of 2 in them passes
            // false as the first argument. For example, changed 6 gives shouldExecute(false, 0),
            // while changed 3 gives shouldExecute(true, 1).
            val changed = p2 as Int
            // Skips the group unless it has to execute
            if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                composer.skipToGroupEnd()
            }
            Unit
        }

        28 -> {
            // Wraps the screen in a composable lambda and calls it through the (Composer, Int)
            // shape, passing the composer and the flag value directly.
            val screen: @androidx.compose.runtime.Composable () -> Unit = { PaymentMethodsScreen() }
            (screen as (Composer, Int) -> Unit)(p1 as Composer, ComposerUtils.updateChangedFlags(1))
            Unit
        }

        else -> {
            // The flag value comes from ComposerUtils.updateChangedFlags(1) and p2 is not read.
            // The screen's result is dropped and Unit is returned.
            BillPaymentScreen(ComposerUtils.updateChangedFlags(1), p1 as Composer)
            Unit
        }
    }
}
