/*
 * Launches a main-dispatcher coroutine around FilterItemsJob without awaiting it, then stores the
 * plan repository's fetched packages in the selected operator flow.
 */
package app.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StateEmitTask(private val owner: PaymentViewModel) {
    suspend operator fun invoke() {
        CoroutineScope(Dispatchers.Main).launch { FilterItemsJob(owner) }
        owner.selectedOperatorFlow.value = owner.planRepository.fetchPackages()
    }
}
