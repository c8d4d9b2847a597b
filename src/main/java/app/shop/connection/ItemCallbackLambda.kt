/*
 * Binds a callback to one SelectionData as a suspend block that hands over that item when run.
 */
package app.shop.connection

import app.checkout.model.SelectionData
import kotlinx.coroutines.CoroutineScope

class ItemCallbackLambda(
    private val callback: (SelectionData) -> Unit,
    private val item: SelectionData
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope)=
    callback(item)
}
