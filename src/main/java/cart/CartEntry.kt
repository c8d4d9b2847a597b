package cart

/** An entry of the cart SheetScreenContent's cart-item card shows, declared nowhere; the card reads it as a CartProduct. */
open class CartEntry
