/*
 * Builds the plan list from the store's lazy repository and saves it into store.v.
 */
package app.composables

class ListLoader(val store: CardListStore) {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val st = (store.u as Lazy<*>).value as app.plans.PlanRepository
        val planList = st.buildPlanList()
        store.v = planList
    }
}
