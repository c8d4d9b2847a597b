package cartui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import products.CartProduct
import runtime.compose

/** SheetScreenContent's cart-item buttons, declared nowhere: the callback ([code] 0 delete, 1 proceed) gets the entry. */
@Suppress("UNCHECKED_CAST")
class CartItemAction(val callback: Function1<*, *>?, val entry: Any?, val code: Int) : () -> Unit {
    override fun invoke() {
        (callback as ((Any?) -> Any?)?)?.invoke(entry)
    }
}

/** The cart-item card's amounts, declared nowhere: [kind] 0 the price, 1 the one-time charges. */
class CartItemPriceContent(val entry: Any?, val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = compose(composer) {
        val product = entry as CartProduct
        Text((if (kind == 0) product.price else product.oneTimeCharges) ?: "")
    }
}
