/*
 * Fills the offers lazy list with a header row built from the inner items, one row per entry of
 * items when that list is non-null, and then an extra ComposeContentLambda row. It always ends
 * with a closing row built from the ad response and the tracker.
 */
package app.cylebex

import ad.mob.dto.NativeAdResponse
import androidx.compose.foundation.lazy.LazyListScope
import app.account.ui.HelpSupportContent
import app.ads3.NativeAdState
import app.ixvivan.ComposeScreenLambda
import app.ixvivan.ListIndexAccessor
import app.entity.Item
import app.ui.screens.ComposeContentLambda
import app.offers4.OfferTypeViewModel
import app.sync.CheckoutViewModel
import kotlinx.coroutines.CoroutineScope

class OfferLazyListBuilder(
    private val items: List<*>?,
    private val innerItems: List<*>,
    private val scope: CoroutineScope,
    private val onItemClick: (Item) -> Unit,
    private val viewModel: OfferTypeViewModel,
    private val header: Lazy<*>,
    private val onSelect: (Any?) -> Unit,
    private val onDismiss: (Any?) -> Unit,
    private val title: String,
    private val imageLoader: CheckoutViewModel,
    private val config: NativeAdResponse,
    private val tracker: NativeAdState
) : (LazyListScope) -> Unit {
    override operator fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item {
            Encoder(innerItems, scope, onItemClick, viewModel, header, 0)(this)
        }
        val list = items
        if (list != null) {
            val size = list.size
            val contentType = ListIndexAccessor(9, list)
            val itemContent = HelpSupportContent(list, onSelect, onDismiss, viewModel, 3)
            // No key is given, so rows are identified by position, and contentType comes from
            // ListIndexAccessor over the same list. Example: three items give the header, three
            // rows, the extra row and the closing row, six in all; a null list gives only the
            // header and the closing row.
            lazyListScope.items(
                count = size,
                key = null,
                contentType = contentType
            ) { index -> itemContent(this, index) }
            lazyListScope.item {
                ComposeContentLambda(list, scope, viewModel, title, imageLoader, 9)(this)
            }
        }
        lazyListScope.item {
            // This call is outside the null check, so list may be null here.
            ComposeScreenLambda(config, list, tracker, 10)(this)
        }
    }

}
