package app.slider

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.carousel2.GetCarousalItemListResponse
import app.util4.AppHelpers
import coil3.compose.AsyncImage

/**
 * The shop's image slider, written from its one caller (ShopScreenKt.shopScreen; no file holds it): the shop
 * page's carousel items (CheckoutViewModel.sliderList) one page each, each its main image with its title as
 * description. Nothing while the list is null or empty.
 */
@Composable
fun RenderShopSlider(items: List<GetCarousalItemListResponse>?) {
    if (items.isNullOrEmpty()) return
    val pager = rememberPagerState { items.size }
    HorizontalPager(pager, Modifier.fillMaxWidth()) { page ->
        AsyncImage(items[page].mainImage, items[page].title ?: "", Modifier.fillMaxWidth().height(AppHelpers.scaledDp(150)))
    }
}
