/*
 * Turns an integer action code into one effect on the offer view model when called with no
 * arguments. Code 0 navigates to the LoginFirstScreen route. Code 1 pops the back stack. Code 2
 * clears isEnabledState. Code 3 starts an OfferActionSuspend and then clears isEnabledState. Any
 * other code clears loading and pops the back stack.
 */
package app.cylebex

import app.offers4.OfferActionSuspend
import app.offers4.OfferTypeViewModel
import app.screens3.LoginFirstScreen
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update

internal class PackagesActionHandler(
    private val viewModel: OfferTypeViewModel,
    private val action: Int,
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                val navigator = viewModel.navigator.value
                navigator.navigate(LoginFirstScreen.instance.route.route, LoginFirstScreen.instance.route.route, true)
            }

            1 -> viewModel.navigator.value.popBackStackTo()

            2 -> viewModel.isEnabledState.value = false

            3 -> {
                // The BooleanRef starts out false and is shared with the OfferActionSuspend built
                // on the next line.
                val ref = Ref.BooleanRef()
                yp.c_2.C(null, OfferActionSuspend(viewModel, ref, null))
                viewModel.isEnabledState.value = false
            }

            else -> {
                viewModel.isLoadingState.update { false }
                viewModel.navigator.value.popBackStackTo()
            }
        }
    }
}
