package rewards

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.ColorTokens
import com.telmetec.R
import app.util4.AppHelpers
import app.forms.TextComposables
import loyaltypoints.LoyaltyOffersResponse
import z0.f
import z0.k
import z0.l

/**
 * Composable parts of a loyalty offer list entry: the title row, the points row
 * and the description, plus the standalone title, validity/points row and description.
 */
internal class RewardItemContent(private val item: LoyaltyOffersResponse?) {

    @Composable
    fun Content() {
        Row(modifier = Modifier.fillMaxWidth(1.0f), verticalAlignment = Alignment.CenterVertically) {
            // item!! makes Content require a non-null item; the later reads repeat it, since the
            // check does not carry into the other row's lambda. A null title shows as empty text, and the weighted title fills the rest
            // of the row on one ellipsized line.
            TextComposables.styledText(
                item!!.title ?: "",
                MaterialTheme.typography.f,
                Modifier.weight(1.1f, true),
                textAlign = TextAlign.Start,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        Spacer(modifier = Modifier.height(6.dp))
        Row(modifier = Modifier.fillMaxWidth(1.0f), verticalAlignment = Alignment.CenterVertically) {
            Image(
                painterResource(R.drawable.coin_gold),
                "coin",
                Modifier.size(AppHelpers.sdpToDp(12))
            )
            Spacer(modifier = Modifier.width(4.dp))
            // A null points value shows as empty text next to the coin.
            TextComposables.styledText(item!!.points ?: "", MaterialTheme.typography.l)
        }
        Spacer(modifier = Modifier.height(6.dp))
        // The description is cut to two lines with an ellipsis so every entry keeps a bounded
        // height.
        TextComposables.styledText(
            item!!.desc ?: "",
            MaterialTheme.typography.l,
            textAlign = TextAlign.Start,
            fontSize = AppHelpers.sdpToSp(11),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
        // The trailing 8dp gap separates this entry from the next one in the list.
        Spacer(modifier = Modifier.height(8.dp))
    }

    @Composable
    fun Title() {
        // Unlike Content, Title accepts a null item and shows an empty title.
        TextComposables.styledText(
            item?.title ?: "",
            MaterialTheme.typography.f.copy(fontSize = AppHelpers.sdpToSp(15)),
            color = ColorTokens.titleText,
            textAlign = TextAlign.Start
        )
    }

    @Composable
    fun ValidityAndPoints() {
        // item may be null here; validityAndPointsRow receives it unchanged.
        validityAndPointsRow(item)
    }

    @Composable
    fun Description() {
        // Full width with start alignment; a null item or description shows empty text.
        TextComposables.styledText(
            item?.desc ?: "",
            MaterialTheme.typography.k,
            Modifier.fillMaxWidth(1.0f),
            color = ColorTokens.bodyText,
            textAlign = TextAlign.Start,
            fontSize = AppHelpers.sdpToSp(13)
        )
    }
}
