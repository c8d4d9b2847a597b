/*
 * Pairs an optional offer item with an optional add-on item.
 */
package app.checkout.model

import offers.AddOnsItem
import offers.Item

data class BlazePurchaseData(
    val offersInner: Item?,
    val addOnsItem: AddOnsItem?,
)
