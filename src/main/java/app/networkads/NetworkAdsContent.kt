package app.networkads

import androidx.compose.runtime.Composable

/**
 * The shop screen's network-ads slot, named by its one caller (ShopScreenKt.shopScreen), which passes it nothing;
 * no file holds its body, nor any setting or answer of the backend that it could show, so it places nothing.
 */
@Composable
fun NetworkAdsContent() {
}
