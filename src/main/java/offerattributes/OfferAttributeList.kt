package offerattributes

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import coil3.compose.AsyncImage
import components.AppText
import offerui.OfferAttribute
import sizing.scaledDp
import theme.BodyTextColor
import theme.PrimaryTextColor

/** An offer card's rows: each attribute's icon, title and value with its unit. */
@Composable
fun OfferAttributeList(attributes: List<OfferAttribute>) {
    Column(modifier = Modifier.padding(start = scaledDp(15), end = scaledDp(10))) {
        attributes.forEach { item ->
            Row(modifier = Modifier.padding(top = scaledDp(5)), verticalAlignment = Alignment.CenterVertically) {
                if (!item.iconUrl.isNullOrEmpty()) AsyncImage(item.iconUrl, "", Modifier.size(scaledDp(14)))
                AppText(item.title.orEmpty() + "  ", MaterialTheme.typography.bodySmall, color = BodyTextColor)
                AppText(item.value.orEmpty() + " " + item.unit.orEmpty(), MaterialTheme.typography.bodyMedium, color = PrimaryTextColor)
            }
        }
    }
}
