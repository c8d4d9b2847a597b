/*
 * Draws one fixed-height card with rounded corners and a thin accent border, and hands the row's
 * content to TranslationListItemContent. Selection comes from the item's highlightFlag, and
 * AppUtils also turns it into a selection list. Both go to the content along with the border color
 * and the click callback.
 */
package app.otp2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.customize.ListItemPlaceholder
import app.language.LocalizedLabels
import app.theme.ColorTokens
import app.util2.AppUtils
import dimens.scaledDp

@Composable
fun TranslationListItem(
    translations: LocalizedLabels,
    item: ListItemPlaceholder,
    index: Int,
    onItemClick: () -> Unit,
) {
    val height = scaledDp(125)

    var isSelected = false
    // Only the exact string "1" marks the row selected, and a null flag counts as not selected.
    if ((item.highlightFlag ?: "") == "1") {
        isSelected = true
    }

    val selectionList = AppUtils.selectionList(isSelected)

    val borderColor = ColorTokens.accent

    val elevation = CardDefaults.cardElevation(defaultElevation = scaledDp(10))
    val shape = RoundedCornerShape(10.dp)

    // The clip and the white background use the same 10 dp corners as the card shape, so the fill
    // stays inside the rounded outline.
    Card(
        modifier =
            Modifier
                .clip(RoundedCornerShape(10.dp))
                .background(Color.White, RoundedCornerShape(10.dp))
                .fillMaxWidth()
                .height(height),
        shape = shape,
        elevation = elevation,
        border = BorderStroke(0.3.dp, borderColor),
    ) {
        TranslationListItemContent(isSelected, selectionList, item, translations, onItemClick, borderColor)
    }
}
