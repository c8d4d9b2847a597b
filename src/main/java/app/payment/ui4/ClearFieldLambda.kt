/*
 * Suspend action that ignores its scope and resets the view model's inputText holder to the empty
 * string.
 */
package app.payment.ui4

import app.recharge2.RechargeViewModel
import kotlinx.coroutines.CoroutineScope

class ClearFieldLambda(val viewModel: RechargeViewModel) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val inputText = viewModel.inputText
        inputText.value = ""
    }
}
