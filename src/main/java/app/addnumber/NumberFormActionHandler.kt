/*
 * Adapts AddNewNumberViewModel actions to a one-argument callback. On each call, the kind fixed at
 * construction decides what happens: the argument is stored as the number, secondary or primary
 * input, or it is ignored while submit runs.
 */
package app.addnumber

import app.profile.flow.AddNewNumberViewModel
import kotlinx.coroutines.flow.update

/**
 * Callback for the add-number form; [kind] selects which [AddNewNumberViewModel] action runs.
 */
class NumberFormActionHandler(
    private val viewModel: AddNewNumberViewModel,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException for null or non-String arguments, so only
                // kind 1 accepts any value.
                p1 as String
                viewModel.isError.value = false
                viewModel.numberInput.update { p1 }
            }
            1 -> {
                viewModel.submit()
            }
            2 -> {
                p1 as String
                viewModel.secondaryInput = p1
            }
            else -> {
                p1 as String
                viewModel.primaryInput = p1
            }
        }
    }
}
