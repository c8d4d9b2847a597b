/*
 * Fetches the account for phoneNumber. CounterUpdater runs when collection starts, and
 * RechargeSubmitCollector handles each result and then releases CounterUpdater.
 */
package app.recharge2

import android.content.Context
import bravator.FrequentTransitionModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart

class RechargeStarter(private val viewModel: RechargeViewModel, private val phoneNumber: String, private val isJazzCash: Boolean, private val context: Context?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.account.fetch(FrequentTransitionModel(phoneNumber)).onStart(CounterUpdater()).collect(RechargeSubmitCollector(viewModel, isJazzCash, context))
    }
}
