/*
 * Draws a tappable product tile: a bordered card holding the offer's small icon, loaded from a URL
 * through Coil's async painter, above the offer name in small scaled text. The icon URL comes from
 * the first entry in iconImages whose type is "small_image". When the item, its icon list or a
 * matching entry is missing, an empty URL is passed to the painter.
 */
package app.header

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.config2.VerticalSpacer
import app.theme.ImageCardBackground
import app.theme.ImageCardBorder
import coil3.compose.rememberAsyncImagePainter
import ry.OfferItem
import app.forms.AppText
import app.forms.clickableNoRipple
import app.util4.scaledDp
import app.util4.scaledSp

@Composable
fun renderSmallImageHeader(item: OfferItem?, size: Dp = scaledDp(66), onClick: (OfferItem?) -> Unit) {
    // Pick the URL of the first icon tagged as the small image
    val smallImageUrl = item?.iconImages
        ?.filter { it?.type == "small_image" }
        ?.firstOrNull()?.url ?: ""

    // Load product image
    val coverFromUrl = rememberAsyncImagePainter(smallImageUrl)

    // Tile width follows the size parameter, which is scaledDp(66) by default, and a tap reports
    // the item itself, which may be null.
    Column(
        modifier = Modifier.width(size).clickableNoRipple { onClick(item) },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The card stays at scaledDp(44) whatever size is passed in.
        Card(
            modifier = Modifier.size(scaledDp(44)),
            colors = CardDefaults.cardColors(containerColor = ImageCardBackground),
            border = BorderStroke(0.3.dp, ImageCardBorder)
        ) {
            Image(painter = coverFromUrl, contentDescription = item?.name)
        }
        VerticalSpacer(8)
        val productName = item?.name ?: ""
        AppText(productName, MaterialTheme.typography.headlineSmall.copy(fontSize = scaledSp(9)))
    }
}
