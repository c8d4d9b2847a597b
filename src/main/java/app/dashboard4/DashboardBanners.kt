package app.dashboard4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.carousel2.openCarousalItem
import app.dimens.sdpToDp
import app.home.HomeViewModel
import app.reorder2.ItemType

/**
 * The dashboard's banner widgets ("Generic carousel widget-Banner", ItemType.Promotions, in the widget list that
 * FeedCollector keeps in `recentScreens`), each with the banners that getWidgetCarousel gave for its id
 * (`offerIdFlow`); a tap follows the banner (openCarousalItem). A stand-in for the
 * first commit's banner card ItemRow (app/ui5/ItemViews.kt, not built yet); it gives way once that file builds.
 */
@Composable
fun PromotionBanners(home: HomeViewModel) {
    val carousels = home.offerIdFlow.collectAsState().value
    for (widget in home.recentScreens.filter { it.item == ItemType.Promotions }) {
        val banners = carousels?.find { it.widgetId == widget.widgetID }?.widgetDataList.orEmpty().sortedBy { it.sortOrder?.toIntOrNull() ?: 0 }
        if (banners.isEmpty()) continue
        Column(Modifier.fillMaxWidth().testTag("banners")) {
            Text(widget.model?.widgetHeading ?: widget.widgetTitle.orEmpty(), Modifier.padding(horizontal = 17.sdpToDp(), vertical = 8.sdpToDp()), style = MaterialTheme.typography.titleMedium)
            LazyRow(contentPadding = PaddingValues(horizontal = 17.sdpToDp()), horizontalArrangement = Arrangement.spacedBy(10.sdpToDp())) {
                items(banners) { banner ->
                    Card(onClick = { openCarousalItem(banner) }, modifier = Modifier.width(240.sdpToDp()).testTag("banner"), shape = RoundedCornerShape(10.sdpToDp())) {
                        Column(Modifier.padding(12.sdpToDp())) {
                            Text(banner.title.orEmpty(), style = MaterialTheme.typography.titleSmall)
                            Text(banner.description.orEmpty(), style = MaterialTheme.typography.bodySmall)
                        }
                    }
                }
            }
        }
    }
}
