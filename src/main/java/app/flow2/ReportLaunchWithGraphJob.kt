/*
 * Clears the sheet flag and reports false through onResult. It then builds an upgrade package from
 * the item and launches OfferRefreshSuspend on an IO scope, returning without waiting for that
 * work.
 */
package app.flow2

import ixsavex.response.OfferInnerResponseItem
import app.offers2.OfferRefreshSuspend
import app.offers2.ScreenCallbacksLite
import coroutines.CoroutineLauncher
import coroutines.CoroutineScopeFactory
import coroutines.DispatcherHolder
import items.Item
import shop.models.UpgradePackageModel
import repository.*
import kotlin.jvm.internal.Ref
import androidx.compose.material3.SheetState

class ReportLaunchWithGraphJob(
    private val service: SheetState,
    private val owner: ScreenCallbacksLite,
    private val item: Item?
) {
    suspend fun run() {
        service.disableFlag()
        owner.onResult?.invoke(false)

        // A non-null item that is not an OfferInnerResponseItem makes this cast throw. A null item
        // gives an empty title, an empty description and the price "0".
        val item = item as OfferInnerResponseItem?
        val title = item?.name ?: ""
        val description = item?.attributes?.attributeValue ?: ""
        val price = item?.price ?: "0"
        val packageModel = UpgradePackageModel(title, description, price)

        kotlin.run {
            // Both holders start empty and are passed to OfferRefreshSuspend as mutable
            // references.
            val offerId = Ref.ObjectRef<String>()
            offerId.element = ""
            val sessionId = Ref.ObjectRef<String>()
            sessionId.element = ""
            CoroutineLauncher.launch(
                CoroutineScopeFactory.create(DispatcherHolder.io), null,
                { OfferRefreshSuspend(owner, packageModel, offerId, sessionId).run() }, 3,
            )
        }
    }
}
