package app.payment3

import bundles.PlanDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Updates the plan list from [details] (or clears it when there are none)
 * and then marks the plans as loaded.
 */
internal class ResetPlanStateCoroutine(
    private val details: PlanDetails?,
    private val owner: DataSource,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val details = this.details
        if (details != null) {
            // Launched as a separate Main coroutine and awaited, so the new list is published
            // before plansLoaded becomes true.
            CoroutineScope(Dispatchers.Main).launch(block = UpdatePlanListCoroutine(details, owner)).join()
        } else {
            val plans = owner.plans
            do {
                val currentList = plans.value
            } while (!plans.compareAndSet(currentList, emptyList()))
        }
        // Set in both branches, so loading is marked done even when the response carried no
        // details.
        val plansLoaded = owner.plansLoaded
        do {
            val current = plansLoaded.value
        } while (!plansLoaded.compareAndSet(current, true))
    }
}
