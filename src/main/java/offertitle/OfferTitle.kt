package offertitle

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.AppText
import sizing.scaledDp
import theme.PrimaryTextColor

/** An offer card's title line. */
@Composable
fun OfferTitle(title: String) =
    AppText(title, MaterialTheme.typography.titleSmall, Modifier.padding(start = scaledDp(15)), PrimaryTextColor)
