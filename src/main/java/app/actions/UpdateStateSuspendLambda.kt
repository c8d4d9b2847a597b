/*
 * Applies a selection: writes index into the view model's index flow by a compare-and-set loop,
 * stores the item, calls onExpandedChange(false), and then sets selectedState to true.
 */
package app.actions

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import app.recharge2.RechargeViewModel
import app.model.fourth.TaxCalculatorItemResponse

class UpdateStateSuspendLambda(
    val viewModel: RechargeViewModel,
    val index: Int,
    val item: TaxCalculatorItemResponse,
    val onExpandedChange: (Boolean) -> Unit,
    val selectedState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = this.viewModel
        val indexFlow: MutableStateFlow<Int> = viewModel.selectedIndexFlow
        // Retry until the new index is stored atomically.
        do {
            val current = indexFlow.value
        } while (!indexFlow.compareAndSet(current, index))
        val item = this.item
        // The item is written after the index, not in the same step.
        viewModel.selectedItemState.value = item
        onExpandedChange(false)
        selectedState.value = true
    }
}
