package app.recharge2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Declared in no file; written from its two callers, a text callback over the recharge screen's view model:
 * kind 1 (RechargeTitleShower, which runs on the card payment's IO coroutine) opens the route it is given on the main
 * thread, as InputChangeHandler 1 does; kind 4 (PrepaidRechargeSetup,
 * through RechargeLambda) takes the card payment's gateway form and hands it on to the repository the payment web view
 * reads it from, as InputChangeHandler 2 does.
 */
class RechargeCallback(private val viewModel: RechargeViewModel, private val kind: Int) : (String) -> Unit {
    override fun invoke(value: String) = when (kind) {
        1 -> { CoroutineScope(Dispatchers.Main).launch { InputChangeHandler(viewModel, 1)(value) }; Unit }
        else -> InputChangeHandler(viewModel, 2)(value)
    }
}
