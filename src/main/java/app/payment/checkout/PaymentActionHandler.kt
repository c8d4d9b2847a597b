/*
 * Maps a numeric case index to one dismiss or confirm action on BillPaymentViewModel, so one
 * callable type can serve many buttons. Most cases hide a dialog flag and then navigate, go home
 * or start background work. Cases that load data launch coroutines on fresh Main or IO scopes and
 * return without waiting for them. Some indexes behave the same: 0 and 1, 2 and 3, and 9 and 14.
 */
package app.payment.checkout

import app.billpay.ui.BillPaymentViewModel
import app.billpay.ui.LoadOffersLambda
import app.billpay.ui.PaymentCheckTask
import app.billpay.ui.SaveCardCase
import app.dashboard2.DashboardLoadTask
import favorite.MarkAsFavoriteModel
import app.navhost.NavHostState
import app.screens3.DashboardScreen
import app.screens3.FamilyMainScreen
import app.screens3.MarkAsFavoriteScreen
import concurrency.CoroutineLauncher
import app.biometric3.ScreenMode
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.remote2.AppSession
import validation.PinValidation

/*
 Dismiss and confirm actions of the payment screen, selected by caseIndex.
*/
class PaymentActionHandler(
    val viewModel: BillPaymentViewModel,
    val caseIndex: Int
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> viewModel.showInfoDialog.value = false
            1 -> viewModel.showInfoDialog.value = false
            2 -> {
                viewModel.showSuccessDialog.value = false
                // The dialog flag is cleared first. SaveCardCase is then launched on a new
                // Main-dispatcher scope, and invoke does not wait for it.
                CoroutineScope(Dispatchers.Main).launch(block = SaveCardCase(2, null))
            }
            3 -> {
                viewModel.showSuccessDialog.value = false
                CoroutineScope(Dispatchers.Main).launch(block = SaveCardCase(2, null))
            }
            4 -> viewModel.showErrorDialog.value = false
            5 -> {
                // Both refs are created fresh on every tap and handed to LoadOffersLambda. Nothing
                // in this handler reads them back afterwards.
                val lengthEqualsZero = Ref.BooleanRef()
                val current = Ref.ObjectRef<String>().apply { element = "" }
                // The check only starts once the entered PIN reaches the configured minimum length (4 by default)
                if (!viewModel.pinCode.value.isEmpty() &&
                    viewModel.pinCode.value.length >=
                    (viewModel.pinConfig?.minLength?.toIntOrNull() ?: 4)
                ) {
                    // Clearing the flag hides any earlier length message before the offer load
                    // starts on an IO scope.
                    PinValidation.showLengthError.value = false
                    CoroutineScope(Dispatchers.IO).launch(
                        block = LoadOffersLambda(viewModel, lengthEqualsZero, current, null)
                    )
                } else {
                    // This branch runs for an empty PIN or one shorter than the limit. For
                    // example, a minLength of "6" with a 5-digit PIN lands here and launches
                    // nothing. A null or non-numeric minLength falls back to 4.
                    PinValidation.showLengthError.value = true
                }
            }
            6 -> {
                viewModel.showPinInput.value = true
                viewModel.showPinHint.value = false
            }
            7 -> NavHostState.popBackStackTo(viewModel.navController)
            8 -> {
                viewModel.showFailureDialog.value = false
                viewModel.goToHome()
            }
            9 -> viewModel.navigateToPayment()
            10 -> {
                viewModel.showPaymentDoneDialog.value = false
                viewModel.bundleManager.clearSelection()
                viewModel.bundleManager.reset()
                // The selection is cleared and the bundle manager reset before the step is set.
                // Setting the step last means it ends at 1 whatever reset does to it. The family
                // main route is then opened within the dashboard graph.
                viewModel.bundleManager.currentStep = 1
                NavHostState.navigate(
                    viewModel.navController,
                    FamilyMainScreen.instance.route(),
                    DashboardScreen.instance.graphRoute(),
                    false
                )
            }
            11 -> {
                viewModel.showPurchaseDoneDialog.value = false
                NavHostState.navigate(
                    viewModel.navController,
                    DashboardScreen.instance.route(),
                    "root_graph"
                )
            }
            12 -> {
                val invoice = viewModel.paymentRequest.currentBill()
                // Nothing happens while favoriteName is empty. If there is no current bill, the
                // biller name and consumer number become empty strings instead of failing.
                if (viewModel.favoriteName.length > 0) {
                    val markAsFavoriteModel = MarkAsFavoriteModel(
                        viewModel.favoriteName,
                        invoice?.billerName ?: "",
                        invoice?.consumerNumber ?: ""
                    )
                    markAsFavoriteModel.toString()
                    viewModel.paymentRequest.favorite = markAsFavoriteModel
                    NavHostState.navigate(
                        viewModel.navController,
                        MarkAsFavoriteScreen.instance.route()
                    )
                }
            }
            13 -> {
                viewModel.showTimeoutDialog.value = false
                viewModel.goToHome()
            }
            14 -> viewModel.navigateToPayment()
            15 -> {
                // The dashboard endpoint depends on the current operator
                val preActivation = AppSession.operatorName().lowercase(Locale.ROOT) == "PTCL".lowercase(Locale.ROOT)
                viewModel.apiTracker.record(
                    if (preActivation) "3scale_dashboard/dashboard/get/ptcl"
                    else "3scale_dashboard/dashboard/get/bridavex",
                    ""
                )
                val dashboardRepository = viewModel.dashboardRepository
                // The dashboard load runs in the background and is handed IxviVanNavigation
                // with case 6.
                CoroutineLauncher.launchWithCallback(
                    null,
                    DashboardLoadTask(
                        dashboardRepository,
                        ScreenMode.NORMAL,
                        IxviVanNavigation(viewModel, 6),
                        null
                    )
                )
                // An existing phone number is kept. Only a blank one is replaced with the
                // session's current number.
                if (viewModel.phoneNumber.value.isBlank()) {
                    viewModel.updatePhoneNumber(AppSession.currentNumber)
                }
            }
            else -> {
                // Any index outside 0 to 15, negatives included, starts PaymentCheckTask on an IO
                // scope with a fresh BooleanRef that starts as false.
                val preActivation = Ref.BooleanRef()
                CoroutineScope(Dispatchers.IO).launch(
                    block = PaymentCheckTask(viewModel, preActivation, null)
                )
            }
        }
    }
}
