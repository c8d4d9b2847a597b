package app.checkout

import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.availability.OrderInfoFooter
import app.checkout.model.ConnectionSelectedOffer

/**
 * The package selection's order sheet (declared in no file; written from ResultScreen's call): while visible, the order
 * info card (OrderInfoFooter) over the chosen package; add to cart hands that selection on, buy now goes on as given.
 */
@Composable
fun OrderInfoBottomSheet(
    visible: Boolean,
    onVisibleChange: (Boolean) -> Unit,
    onAddToCart: (ConnectionSelectedOffer) -> Unit,
    onBuyNow: () -> Unit,
    orderInfoData: ConnectionSelectedOffer,
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    if (visible) ModalBottomSheet(onDismissRequest = { onVisibleChange(false) }, sheetState = sheetState, containerColor = Color.White, dragHandle = null) {
        OrderInfoFooter({ onAddToCart(orderInfoData) }, onBuyNow, orderInfoData)
    }
}
