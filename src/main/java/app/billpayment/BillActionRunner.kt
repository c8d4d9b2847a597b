/*
 * Runs one of several bill-screen actions, chosen by an integer code, when invoked as a plain
 * function, for example as a stored confirm callback. Codes 0 to 5 each have a branch. Any other
 * value, such as 6 or -1, takes the else branch, which saves a card as a favorite and opens home.
 */
package app.billpayment

import app.navhost.NavHostState
import app.screens3.DashboardScreen
import app.tab.HomeScreenDesign
import favorite.MarkAsFavoriteModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BillActionRunner(private val viewModel: BillPaymentViewModel, private val action: Int) : () -> kotlin.Unit {
    override fun invoke(): kotlin.Unit {
        when (action) {
            0 -> {
                val handled = Ref.BooleanRef()
                // A new flag is created for each launch, and the IO coroutine runs detached, so
                // invoke returns before it finishes.
                CoroutineScope(Dispatchers.IO).launch { CoroutineLauncher(viewModel, handled).run() }
            }
            1 -> viewModel.resetState()
            2 -> {
                viewModel.isSuccessVisible.value = false
                viewModel.showSuccess()
            }
            3 -> {
                // With an empty mobile number nothing is saved and no navigation happens.
                if (viewModel.mobileNumberFlow.value.isNotEmpty()) {
                    run {
                        val model = MarkAsFavoriteModel(
                            viewModel.mobileNumberFlow.value,
                            viewModel.providerName.value,
                            viewModel.connectionType
                        )
                        viewModel.getBillDetailsRepository().favoriteModel = model
                        NavHostState.navigate(viewModel.getNavigator(), HomeScreenDesign.screen.destination.route(), null, false, null, 926)
                    }
                }
            }
            4 -> NavHostState.popBackStackTo(viewModel.getNavigator(), null, 3)
            5 -> {
                viewModel.isLoading.value = false
                NavHostState.navigate(viewModel.getNavigator(), DashboardScreen.screen.destination.route(), "root_graph", false, null, 1020)
            }
            else -> run {
                // lastTransfer may return null, in which case the model's name and token become
                // empty strings.
                val prepaid = viewModel.getBillDetailsRepository().lastTransfer()
                // The model is stored on the repository before navigation, and an empty cardType
                // skips both steps.
                if (viewModel.cardType.isNotEmpty()) {
                    run {
                        val model = MarkAsFavoriteModel(
                            viewModel.cardType,
                            prepaid?.name ?: "",
                            prepaid?.token ?: ""
                        )
                        model.toString()
                        viewModel.getBillDetailsRepository().favoriteModel = model
                        NavHostState.navigate(viewModel.getNavigator(), HomeScreenDesign.screen.destination.route(), null, false, null, 926)
                    }
                }
            }
        }
    }
}
