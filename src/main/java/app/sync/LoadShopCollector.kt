package app.sync

import app.payments.ProcessPaymentModel
import kotlinx.coroutines.flow.onStart

class LoadShopCollector(private val owner: CheckoutViewModel) : suspend () -> Unit { override suspend fun invoke() {
      // Requests the widget preview for the fixed "Shop" key; results are tagged 10.
      this.owner.dashboardRepositoryRef.value
         .fetchWidgetPreview(ProcessPaymentModel("Shop"))
         .onStart(RecordSyncResetLambda())
         .collect(StateActionHandler(this.owner, 10));
   }
}
