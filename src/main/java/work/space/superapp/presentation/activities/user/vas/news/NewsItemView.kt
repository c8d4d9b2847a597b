/*
 * Renders one news entry as a row: a rounded thumbnail loaded from the item's tile icon, then a
 * column with the disclaimer title above its description. When a callback is given, tapping
 * anywhere in the entry passes the same NewsItem back to it; otherwise the entry has no click
 * handling.
 */
package work.space.superapp.presentation.activities.user.vas.news

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ir.kaaveh.sdpcompose.sdp
import common.NewsItem
import coil3.compose.rememberAsyncImagePainter
import work.space.superapp.presentation.widgets.CustomText
import work.space.superapp.theme.Spacer
import work.space.superapp.theme.iconsColor

@Composable
fun NewsItemView(
    newsItem: NewsItem,
    onClick: ((NewsItem) -> Unit)? = null
) {
    // Created before the layout so the image request is remembered across recompositions instead
    // of being restarted each time.
    val painter = rememberAsyncImagePainter(model = newsItem.tileIcon)
    // With a null onClick the plain Modifier is used, so no click behaviour is attached at all
    // rather than a handler that does nothing.
    Column(
        modifier = if (onClick != null) Modifier.clickable { onClick(newsItem) } else Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(6)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // FillBounds stretches the image to exactly 64 by 54 sdp and ignores its aspect ratio,
            // so differently shaped icons are distorted rather than cropped.
            Image(
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .height(54.sdp)
                    .width(64.sdp),
                painter = painter,
                contentDescription = newsItem.tileName ?: "",
                contentScale = ContentScale.FillBounds,
            )
            Spacer(10)
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(7)
                // Null title or description fields become empty strings, so the text widgets still
                // render even when the item lacks them.
                CustomText(
                    rtlText = newsItem.disclaimerTitle ?: "",
                    typography = MaterialTheme.typography.headlineSmall,
                    textAlign = TextAlign.Start
                )
                Spacer(4)
                CustomText(
                    rtlText = newsItem.disclaimerDescription ?: "",
                    typography = MaterialTheme.typography.bodySmall,
                    color = iconsColor
                )
            }
        }
        Spacer(6)
    }
}
