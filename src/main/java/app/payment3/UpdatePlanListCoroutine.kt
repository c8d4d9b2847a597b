package app.payment3

import bundles.PlanDetails
import catalog.PlanListResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Publishes the plans of [details] to the owner's plan list, or an empty list when it has none.
 */
internal class UpdatePlanListCoroutine(
    private val details: PlanDetails,
    private val owner: DataSource,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val plans = owner.plans
        do {
            val currentList = plans.value
            // details must be a PlanListResponse for this cast. Null plans publish an empty list.
            val newList = (details as PlanListResponse).plans ?: emptyList()
        } while (!plans.compareAndSet(currentList, newList))
    }
}
