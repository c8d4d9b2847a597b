package app.banners

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.forms.TextComposables
import app.sync.CheckoutViewModel
import app.util4.AppHelpers
import ixsavex.response.IxsaVexItemResponse

/**
 * The shop's banners, written from their one caller (ShopScreenKt.shopScreen; no file holds them): one card per
 * catalogue section (CheckoutViewModel.bannerList, offers_service/shop/catalogue), its category name over the
 * names of its offers. Nothing while the list is null.
 */
object OfferNotificationBannerComposables {
    @Composable
    fun renderBannerList(bannerList: List<IxsaVexItemResponse?>?, vm: CheckoutViewModel) {
        Column(verticalArrangement = Arrangement.spacedBy(AppHelpers.scaledDp(10))) {
            bannerList.orEmpty().filterNotNull().forEach { section ->
                Card(Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(AppHelpers.scaledDp(10))) {
                        TextComposables.AppText(section.categoryName ?: "", style = MaterialTheme.typography.titleMedium)
                        section.offers.orEmpty().forEach { TextComposables.AppText(it?.name ?: "") }
                    }
                }
            }
        }
    }
}
