/*
 * Runs as a suspend step. First the sheet call and the false report happen. Then the selected item
 * becomes an UpgradePackageModel, and an OfferLoader is passed to eo.i0_2.p along with two string
 * holders that start empty.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.cylebex

import ixsavex.response.OfferInnerResponseItem
import app.offers4.OfferLoader
import app.offers4.OfferTypeViewModel
import app.offeritem.Item
import shop.models.UpgradePackageModel
import kotlin.jvm.internal.Ref
import z0.*
import androidx.compose.material3.SheetState

/** Hides the sheet, then starts loading the selected offer in the background. */
class SubmitRequestLambda(
    @JvmField val sheetState: SheetState,
    @JvmField val viewModel: OfferTypeViewModel,
    @JvmField val item: Item?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        sheetState.b()
        viewModel.onOfferError?.invoke(false)

        // The cast throws if item is a non-null Item that is not an OfferInnerResponseItem. A null
        // item gives an empty name, an empty attribute value and a price of "0".
        val offer = item as OfferInnerResponseItem?
        val name = offer?.name ?: ""
        val attributeValue = offer?.attributes?.attributeValue ?: ""
        val price = offer?.price ?: "0"
        val upgradeModel = UpgradePackageModel(name, attributeValue, price)

        val firstTextRef = Ref.ObjectRef<kotlin.String>()
        firstTextRef.element = ""
        val secondTextRef = Ref.ObjectRef<kotlin.String>()
        secondTextRef.element = ""

        eo.i0_2.p(
            eo.f0_2.a(lo.d_2.B),
            null,
            OfferLoader(viewModel, upgradeModel, firstTextRef, secondTextRef),
            3,
        )
    }
}
