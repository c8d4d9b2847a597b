/*
 * Builds a horizontal carousel of promotional cards for one home-page widget. TopicSection finds
 * the widget's entries in HomeViewModel's offerIdFlow and lays them out in a LazyRow of ItemEntry
 * cards. ItemEntry draws a looping, mutable video card (MuteItemRow) when adType is "2", and a
 * static image card (ItemRow) otherwise. Tapping a card's media runs the click handler, which
 * records the entry and scrolls it to the row's start. Tapping the arrow instead goes straight to
 * openCarousalItem. ListCard is a separate smaller thumbnail card that hands its item back through
 * its own callback.
 */
package app.ui5

import app.forms.clickableNoRipple
import android.media.MediaPlayer
import android.widget.VideoView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.viewinterop.AndroidView
import app.carousel2.GetCarousalItemListResponse as CarousalItem
import app.carousel2.GetCarousalInnerListResponse as GetWidgetListItemResponse
import app.carousel2.openCarousalItem
import spacing.AppUtils
import app.dimens.sdp
import app.dimens.ssp
import app.home.HomeViewModel
import app.reorder2.ReorderableItem
import app.theme.AppColors as Colors
import app.forms.TextComposables
import coil3.compose.rememberAsyncImagePainter
import com.telmetec.R
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

/**
 * Image card 200.sdp tall with the title and description laid over its lower-left corner. Tapping
 * the image calls onClick, while tapping the arrow opens the item through openCarousalItem without
 * calling onClick.
 */
@Composable
fun ItemRow(item: CarousalItem, onClick: () -> Unit) {
    Box(
        modifier = Modifier.background(Colors.CardBackground, RoundedCornerShape(10.sdp))
    ) {
        // FillBounds stretches mainImage to the full width and 200.sdp height whatever its aspect
        // ratio, and clip rounds it to match the background shape.
        Image(
            painter = rememberAsyncImagePainter(item.mainImage),
            contentDescription = "image",
            modifier = Modifier
                .clickable { onClick() }
                .fillMaxWidth()
                .height(200.sdp)
                .clip(RoundedCornerShape(10.sdp)),
            contentScale = ContentScale.FillBounds
        )
        // Aligning the row to BottomStart makes the text overlay the image, and SpaceBetween
        // pushes the arrow to the right edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomStart)
                .padding(start = 9.sdp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Column {

                TextComposables.Text(
                    text = (item.title ?: ""),
                    style = MaterialTheme.typography.headlineSmall,
                    color = Colors.Primary,

                    )

                AppUtils.VerticalGap(4)

                TextComposables.Text(
                    text = item.description ?: "",
                    style = MaterialTheme.typography.bodySmall.copy(fontSize = 9.ssp),
                    color = Colors.Primary
                )
            }

            Image(
                painterResource(R.drawable.round_arrow_right),
                contentDescription = "arrow",
                modifier = Modifier.padding(10.sdp).clickableNoRipple {
                    // Because this bypasses onClick, an arrow tap does not set selectedItem or
                    // scroll the row in TopicSection.
                    openCarousalItem(item)
                }
            )
        }
    }
}

@Composable
fun ItemEntry(
    item: CarousalItem,
    onClick: () -> Unit
) {
    // The fixed 280.sdp width gives every carousel entry the same width, whether it is a video or
    // an image.
    Column(
        modifier = Modifier.width(280.sdp)
    ) {
        // adType is compared as the string "2", so any other value, including null, falls through
        // to the static ItemRow.
        if(item.adType == "2") {
            MuteItemRow(item = item, onClick = onClick)
        }else {
            ItemRow(item, onClick)
        }
    }
}
/**
 * 110 by 200 thumbnail built from smallImage, with the title at the bottom. The whole card is
 * clickable and passes its item to onClick.
 */
@Composable
fun ListCard(
    list: CarousalItem,
    onClick: (CarousalItem) -> Unit
) {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(10.sdp))
            .size(110.sdp, 200.sdp)
            .clickable {
                onClick(list)
            }
    ) {
        Image(
            painter = rememberAsyncImagePainter(list.smallImage),
            contentDescription = "thumb",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )

        TextComposables.Text(
            text = list.title ?: "",
            style = MaterialTheme.typography.headlineSmall,
            color = Colors.Primary,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(bottom = 10.sdp, start = 9.sdp)
        )
    }
}

/**
 * Video version of ItemRow. Its mute, player and loading state live in remember, so each entry
 * keeps its own state across recompositions.
 */
@Composable
fun MuteItemRow(item: CarousalItem, onClick : () -> Unit) {

    // Starts unmuted, so the video plays with sound until the user toggles it.
    var isMuted by remember { mutableStateOf(false) }
    var isVisiblePreviously by remember { mutableStateOf<Boolean?>(null) }
    // Set only once the video is prepared, which lets the mute toggle change the volume of the
    // running player.
    var player by remember { mutableStateOf<MediaPlayer?>(null) }
    // True means the video is still loading. The progress indicator shows until the prepared
    // listener sets this to false.
    var isPlaying by remember { mutableStateOf(true) }
    Box(
        modifier = Modifier.background(Colors.CardBackground, RoundedCornerShape(10.sdp))
    ) {

        // AndroidView runs factory only when it creates the VideoView, so the path and listener
        // are set once for this entry's view.
        AndroidView(
            factory = { context ->
                VideoView(context).apply {
                    // A null mainImage becomes an empty path instead of failing here.
                    setVideoPath(item.mainImage ?: "")
                    // When the video is ready: it is set to loop, the player is stored, the
                    // current mute state is applied, the spinner is hidden and playback begins.
                    setOnPreparedListener { mediaPlayer ->
                        mediaPlayer.isLooping = true
                        player = mediaPlayer
                        // Both channels get 0f when muted and 1f otherwise. Reading isMuted here
                        // means a toggle made before preparation still takes effect.
                        val volume = if (isMuted) 0f else 1f
                        mediaPlayer.setVolume(volume, volume)
                        isPlaying = false
                        isVisiblePreviously = true
                        start()
                    }
                }
            },
            modifier = Modifier
                .clip(RoundedCornerShape(10.sdp))
                .clickable { onClick() }
                .fillMaxWidth()
                .height(200.sdp)
        )

        // Shows the mute drawable while muted and the unmute drawable otherwise, in the top-right
        // corner of the video.
        Image(
            painterResource(
                if (isMuted) R.drawable.mute else R.drawable.unmute
            ),
            contentDescription = "Mute",
            modifier = Modifier.clickableNoRipple {
                isMuted = !isMuted
                val volume = if (isMuted) 0f else 1f
                // Before preparation player is null, so this does nothing. The new isMuted value
                // is applied later in the prepared listener.
                player?.setVolume(volume, volume)
                isVisiblePreviously = true
            }
                .padding(10.sdp)
                .align(Alignment.TopEnd)
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomStart)
                .padding(start = 9.sdp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Column {

                TextComposables.Text(
                    text = item.title ?: "",
                    style = MaterialTheme.typography.headlineSmall,
                    color = Colors.Primary,

                    )

                AppUtils.VerticalGap(4)

                TextComposables.Text(
                    text = item.description ?: "",
                    style = MaterialTheme.typography.bodySmall.copy(fontSize = 9.ssp),
                    color = Colors.Primary
                )
            }

            Image(
                painterResource(R.drawable.round_arrow_right),
                contentDescription = "arrow",
                modifier = Modifier.padding(10.sdp).clickableNoRipple {
                    // Like ItemRow's arrow, this opens the item directly and skips onClick.
                    openCarousalItem(item)
                }
            )
        }

        // Loading indicator over the video
        if(isPlaying) {
            // Centred over the video while isPlaying is still true.
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = Colors.Primary,
                strokeWidth = 4.sdp
            )
        }
    }
}

/**
 * Titled carousel section for one reorderable home widget. It renders nothing until that widget
 * has at least one entry.
 */
@Composable
fun TopicSection(
    item: ReorderableItem
        ){

    // The same HomeViewModel instance is obtained from Koin and supplies the widget data through
    // offerIdFlow.
    val model = koinInject<HomeViewModel>()

    // Null when the widgets aren't loaded yet or no widget matches this widgetId. Each match is
    // cast to GetWidgetListItemResponse, so any other element type in offerIdFlow throws. The
    // entries are re-sorted by sortOrder on every recomposition.
    val list = model.offerIdFlow.collectAsState().value?.find {
        (it as GetWidgetListItemResponse).widgetId == item.widgetID
    }?.let { (it as GetWidgetListItemResponse).widgetDataList }?.sortedBy { it.sortOrder?.toIntOrNull() }

    // Holds the last entry whose media was tapped. Arrow taps do not change it.
    var selectedItem by remember { mutableStateOf<CarousalItem?>(null) }
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // Negative 17.sdp in pixels, so a scrolled-to item stops 17.sdp from the row's start, in line
    // with the title's start padding. For example, if 17.sdp is 34px, the offset is -34 and the
    // item begins 34px in.
    val scrollOffset = -(with(LocalDensity.current) { 17.sdp.roundToPx() })

    // A null list (no data yet or no matching widget) and an empty list both skip the whole
    // section, title included.
    if(!list.isNullOrEmpty()){
        Column {
            AppUtils.VerticalGap(20)

            // A null model or pageTitle shows an empty title.
            TextComposables.Text(
                text = item.model?.pageTitle?:"",
                style = MaterialTheme.typography.headlineMedium,
                modifier = Modifier.padding(start = 17.sdp)
            )

            AppUtils.VerticalGap(10)

            LazyRow(state = listState) {
                // itemsIndexed supplies the index that the click handler scrolls to.
                itemsIndexed(list) { index, entry ->
                    ItemEntry(entry) {
                        selectedItem = entry
                        // animateScrollToItem suspends, so it runs in the composition-scoped
                        // coroutine scope rather than directly in the click handler.
                        scope.launch {
                            listState.animateScrollToItem(index, scrollOffset)
                        }
                    }
                }
            }
        }
    }

}
