/*
 * Runs one view-model action each time it is invoked, chosen by the actionId fixed at
 * construction. Most branches set a view-model state flow or call a single view-model method.
 * Others navigate, and id 0 launches PaymentFlowStarter on a new IO scope. Several ids behave the
 * same, such as 1, 3, 16 and 17, and any id outside 0 to 24 takes the else branch.
 */
package app.recharge2

import app.language.LocalizedLabels
import app.navhost.NavHostState
import app.screens2.ComposeScreens
import app.screens3.MarkAsFavoriteScreen
import app.screens3.PrivacyRoute
import favorite.MarkAsFavoriteModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ScreenArgumentMapper

internal class ScreenActionRunner(
    private val viewModel: RechargeViewModel,
    private val actionId: Int
) : Function0<Unit> {
    override fun invoke() {
        when (actionId) {
            0 -> {
                // The flag starts false and is shared by reference with PaymentFlowStarter.
                val isBiometricFlow = Ref.BooleanRef().apply {
                    element = false
                }

                // A new IO-dispatcher scope is built on each invocation and is not stored, so
                // nothing here can cancel the launched job.
                val scope = CoroutineScope(Dispatchers.IO)
                scope.launch(block = PaymentFlowStarter(viewModel, isBiometricFlow))
            }
            1 -> {
                viewModel.isAutoPay.value = false
                viewModel.refreshData()
            }
            2 -> {
                NavHostState.popBackStackTo(viewModel.navigator, null, 3)
            }
            3 -> {
                viewModel.isAutoPay.value = false
                viewModel.refreshData()
            }
            4 -> {
                viewModel.isConnected.value = false
            }
            5 -> {
                viewModel.verifyOtp(false)
            }
            6 -> {
                viewModel.startFetchingBalance()
            }
            7 -> {
                viewModel.continueWithPaymentMethod()
            }
            8 -> {
                // continueWithPaymentMethod is called before and after isProcessing is forced to
                // false, so only the second call is sure to see it false. Id 9 does the same with
                // true.
                viewModel.continueWithPaymentMethod()

                viewModel.isProcessing.update { false }
                viewModel.continueWithPaymentMethod()
            }
            9 -> {
                viewModel.continueWithPaymentMethod()
                viewModel.isProcessing.update { true }
                viewModel.continueWithPaymentMethod()
            }
            10 -> {
                // skipConfirm is set first, so it is already true when continueWithPaymentMethod
                // runs.
                viewModel.skipConfirm = true
                viewModel.continueWithPaymentMethod()
            }
            11 -> {
                viewModel.isAmountValid.value = false
            }
            12 -> {
                // isFormDirty is cleared before openRootGraph, so the form is no longer dirty when
                // the root graph opens.
                viewModel.isFormDirty.update { false }
                viewModel.openRootGraph()
            }
            13 -> {
                // Nothing happens when the normalized number is empty. Otherwise the number, last
                // recharge number and amount go into a MarkAsFavoriteModel stored on the account
                // before navigating.
                if (viewModel.normalizedNumber.value.isNotEmpty()) {
                    val temp = MarkAsFavoriteModel(
                        viewModel.normalizedNumber.value,
                        viewModel.lastRechargeNumber,
                        viewModel.lastRechargeAmount
                    )
                    viewModel.account.favoriteModel = temp
                    viewModel.navigator.navigate(MarkAsFavoriteScreen.instance.route.route(), null, false, null)
                }
            }
            14 -> {
                viewModel.setPaymentEnabled(false)
            }
            15 -> {
                viewModel.setPaymentEnabled(false)
            }
            16 -> {
                viewModel.isAutoPay.value = false
                viewModel.refreshData()
            }
            17 -> {
                viewModel.isAutoPay.value = false
                viewModel.refreshData()
            }
            18 -> {
                viewModel.isConnected.value = false
            }
            19 -> {
                viewModel.verifyOtp(true)
            }
            20 -> {
                viewModel.startFetchingBalance()
            }
            21 -> {
                NavHostState.popBackStackTo(viewModel.navigator, null, 3)
            }
            22 -> run {
                // Flips only termsConditionSelected and keeps savePaymentSelected. The old value
                // is read from walletStatusAlias and the new one is written to walletStatus.
                val oldStatus = viewModel.walletStatusAlias.value
                val newStatus = WalletSelectionStatus(
                    oldStatus.savePaymentSelected,
                    !oldStatus.termsConditionSelected
                )
                viewModel.walletStatus.value = newStatus
            }
            23 -> {
                // The localized terms-and-conditions label, looked up lazily through
                // ComposeScreens, becomes the argument for the privacy route, which navigates
                // through the view model's navigator.
                val key = (ComposeScreens.lazyInject(LocalizedLabels::class.java).value as LocalizedLabels)
                    .getLabel("COMMON_SCREEN_lbl_terms_n_conditions")
                PrivacyRoute.instance.route.open(ScreenArgumentMapper(key, 1)) { viewModel.navigator.navigate(it) }
            }
            24 -> {
                viewModel.setSaveCardEnabled(false)
                viewModel.openRootGraph()
            }
            else -> {
                // Works like id 13 but keys on accountNumber and uses the current transfer's
                // network and subscriber types. Each type is empty when the transfer is null.
                val transfer = viewModel.account.currentTransfer()
                if (viewModel.accountNumber.isNotEmpty()) {
                    val temp = MarkAsFavoriteModel(
                        viewModel.accountNumber,
                        transfer?.networkType ?: "",
                        transfer?.subscriberType ?: ""
                    )
                    temp.toString()
                    viewModel.account.favoriteModel = temp
                    viewModel.navigator.navigate(MarkAsFavoriteScreen.instance.route.route(), null, false, null)
                }
            }
        }
    }
}
