/*
 * Removes the entry with itemId from the account store of the view model.
 */
package app.recharge2

class RemoveItem(private val viewModel: RechargeViewModel, private val itemId: String) {
    suspend fun remove() { viewModel.account().removeItem(itemId) }
}
