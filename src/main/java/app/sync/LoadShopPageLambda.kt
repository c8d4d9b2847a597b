/*
 * Fetches the device listing for the page id through the OtpViewModel's apiServiceRef. At the
 * start of collection, RecordTimeLambda stamps pollStartTime, raises pendingRequestCount and shows
 * loading. DashboardActionHandler then receives each emitted value.
 */
package app.sync

import app.dashboard.DashboardActionHandler
import shop.models.GetDeviceModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart

class LoadShopPageLambda(private val owner: OtpViewModel, private val pageId: String) : suspend (CoroutineScope) -> Unit { override suspend fun invoke(scope: CoroutineScope) {
      this.owner.apiServiceRef.value
         .getDeviceListing(GetDeviceModel(this.pageId))
         .onStart(RecordTimeLambda())
         .collect(DashboardActionHandler(this.owner, 13));
   }
}
