/*
 * Replaces planList with the given items, then calls updatePlanList, which sees the new list.
 */
package app.recharge2

import app.recharge.SavedCardItemListResponse
import kotlinx.coroutines.flow.update

class ReplaceList(private val viewModel: RechargeViewModel, private val items: List<SavedCardItemListResponse>) {
    suspend fun replace() { viewModel.planList.update { items }; viewModel.updatePlanList() }
}
