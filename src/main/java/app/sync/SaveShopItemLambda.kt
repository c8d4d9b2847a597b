/*
 * Saves one CartItem through the order repository that the CheckoutViewModel returns from
 * getOrderRepository.
 */
package app.sync

import app.orders.CartItem
import kotlinx.coroutines.CoroutineScope

class SaveShopItemLambda(private val owner: CheckoutViewModel, private val item: CartItem) : suspend (CoroutineScope) -> Unit { override suspend fun invoke(scope: CoroutineScope) {
      this.owner.getOrderRepository().saveItem(this.item);
   }
}
