/*
 * Records a screen view for the loyalty points dashboard, then starts two coroutines through
 * AppHelpers.launch, both using the view model's voucher repository. The first is a
 * CollectItemsWorker given a fresh BooleanRef and ViewModelCallback with 1. The second is a
 * ConfigFlowCollector given ViewModelCallback with 6.
 */
package rewards

import kotlinx.coroutines.CoroutineScope
import app.util4.AppHelpers
import app.loyalty.CollectItemsWorker
import app.loyalty.ConfigFlowCollector
import app.analytics4.AnalyticsTracker
import app.model.RewardsViewModel
import kotlin.jvm.internal.Ref

class RewardsPanelLauncher(
    val rewardsViewModel: RewardsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        AnalyticsTracker.instance.trackScreenView("Loyalty Points Dashboard Screen")
        val rewardsViewModel = this.rewardsViewModel
        val repository = rewardsViewModel.getVoucherRepository()
        val callback = ViewModelCallback(rewardsViewModel, 1)
        val collected = Ref.BooleanRef()
        AppHelpers.launch(null, CollectItemsWorker(repository, collected, callback, null))
        val configRepository = rewardsViewModel.getVoucherRepository()
        val configCallback = ViewModelCallback(rewardsViewModel, 6)
        AppHelpers.launch(null, ConfigFlowCollector(configRepository, configCallback, null))
    }
}
