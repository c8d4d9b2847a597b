/*
 * Asks profileRepositoryLazy.value for a widget preview using the fixed "Shop" model.
 * RecordSyncResetLambda runs when collection starts, and StateActionHandler receives each emitted
 * value along with the owner.
 */
package app.sync

import bravator.GetWidgetsModel as ProcessPaymentModel
import kotlinx.coroutines.flow.onStart

class LoadShopCollector(private val owner: CheckoutViewModel) : suspend () -> Unit { override suspend fun invoke() {
      this.owner.profileRepositoryLazy.value
         .fetchWidgetPreview(ProcessPaymentModel("Shop"))
         .onStart { RecordSyncResetLambda()() }
         .collect(StateActionHandler(this.owner, 10));
   }
}
