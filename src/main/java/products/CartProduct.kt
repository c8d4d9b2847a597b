package products

import cart.CartEntry

/** The cart item SheetScreenContent's cart-item card draws, declared nowhere, written from the card's reads. */
class CartProduct(
    val productType: String?, val title: String?, val price: String?, val priceLabel: String?,
    val details: List<Detail>?, val oneTimeCharges: String?,
) : CartEntry() {
    /** A labelled value of the item's details list. */
    class Detail(val label: String?, val value: String?)
}
