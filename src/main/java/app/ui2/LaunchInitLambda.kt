/*
 * Resolves the lazy page view model when invoked, casts its config to a range repository, and
 * launches a block that builds a collector with a reward click handler.
 */
package app.ui2

import app.dailyreward2.RewardClickHandler
import app.model.PageViewModel
import app.loyalty.RangeRepository
import app.loyalty.StatsFlowCollector
import kotlin.Lazy
import app.common.CoroutineLauncher

class LaunchInitLambda(
    private val pageVm: Lazy<PageViewModel>,
) {
    suspend operator fun invoke() {
        val vm = pageVm.value
        val stats = vm.appConfig.value as RangeRepository
        val reward = RewardClickHandler(vm, 1)
        CoroutineLauncher.launch(null) { StatsFlowCollector(stats, reward) }
    }
}
