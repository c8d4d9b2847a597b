package screenblocks

import androidx.compose.runtime.Composer
import app.account.ui.ShopTopBar
import app.shop.ShopViewModel
import kotlinx.coroutines.CoroutineScope
import localization.Translations
import shopmodel.ShopScreenState

/**
 * The SIM number screen's top bar (declared in no file): the shop's bar with the connection's title and the cart count.
 */
class TopBarBlock(
    private val scope: CoroutineScope,
    private val viewModel: ShopViewModel,
    private val state: ShopScreenState,
    private val cartCount: Int?,
    private val translations: Lazy<Translations>,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runtime.compose(composer) {
        ShopTopBar(translations.value.getString("SHOP_CONNECTION_SCREEN_lbl_bridavex_connection"), viewModel, cartCount)
    }
}
