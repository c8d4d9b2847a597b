/*
 * Fetches packages from the owner's plan repository and stores the result in selectedOperatorFlow,
 * suspending until the fetch returns.
 */
package app.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InitialLoader(private val owner: AccountViewModel) {
    suspend operator fun invoke() {

        CoroutineScope(Dispatchers.Main).launch { FilterItemsJob(owner) }

        owner.selectedOperatorFlow.value = owner.planRepository.fetchPackages()

    }
}
