/*
 * Asks profileRepositoryLazy.value for widget info using a RemindUserModel built from the page id.
 * RecordSyncLambda runs when collection starts, and StateActionHandler receives each emitted value
 * along with the owner.
 */
package app.sync

import carousel.RequestBody as RemindUserModel
import kotlinx.coroutines.flow.onStart

class LoadShopPageCollector(private val owner: CheckoutViewModel, private val pageId: String) : suspend () -> Unit { override suspend fun invoke() {
      this.owner.profileRepositoryLazy.value
         .fetchWidgetInfo(RemindUserModel(this.pageId))
         .onStart { RecordSyncLambda()() }
         .collect(StateActionHandler(this.owner, 4));
   }
}
