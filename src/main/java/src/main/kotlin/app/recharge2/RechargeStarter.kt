package app.recharge2

import android.content.Context
import bravator.FrequentTransitionModel
import kotlinx.coroutines.flow.onStart

class RechargeStarter(private val viewModel: RechargeViewModel, private val phoneNumber: String, private val isJazzCash: Boolean, private val context: Context) {
    suspend fun start() {
        // Every emission reaches RechargeSubmitCollector, which lowers the shared loading counter.
        viewModel.account().getSubscriberType(FrequentTransitionModel(phoneNumber)).onStart(RechargeStartAction()).collect(RechargeSubmitCollector(viewModel, isJazzCash, context))
    }
}
