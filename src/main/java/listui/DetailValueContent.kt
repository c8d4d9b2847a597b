package listui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import products.CartProduct
import runtime.compose

/** A detail's value in SheetScreenContent's cart-item card, declared nowhere. */
class DetailValueContent(val detail: CartProduct.Detail, val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = compose(composer) { Text(detail.value ?: "") }
}
