package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.language.LocalizedLabels
import app.offers5.SheetScreenContent
import app.screens2.ComposeScreens
import catalog.CatalogItem
import products.CartProduct
import shop.dto.CartProductResponse

/**
 * Declared in no file; written from its one caller (cart/ui CartItemsLambda: the cart's row): the cart item on the first
 * commit's cart-item card (SheetScreenContent's cartItemCard) with [buttonLabel] on its button; the button hands the item's
 * category to [onCheckout] (the category's checkout), the delete icon its cart id to [onDelete] (its removal).
 */
@Composable
fun ItemCard(buttonLabel: String, onCheckout: (String) -> Unit, item: CatalogItem, onDelete: (String) -> Unit) {
    val product = item as CartProductResponse
    val entry = CartProduct(product.category, product.productName, product.productPrice, product.billingType, null, product.installationCharges)
    SheetScreenContent(entry, buttonLabel, { _: Any? -> onCheckout(product.category ?: "") }, { _: Any? -> onDelete(product.cartId ?: "") },
        product.categoryLabel, ComposeScreens.lazyInject(LocalizedLabels::class.java)).invoke(null, currentComposer, 0)
}
