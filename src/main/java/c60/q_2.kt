package c60

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.helpsupport.StringActionHandler
import app.session7.SupportViewModel
import coil3.compose.AsyncImage
import com.telmetec.R
import components.AppText
import theme.AppColors
import work.space.superapp.data.remote.dto.helpandsupport.VideoDetailItem

/**
 * The video list's body (`c60.q_2(5, videos)`, declared in no file): a row per tutorial, its thumbnail (with the play
 * icon) opening its video (videoPath) in help_and_support_video_detail through SupportViewModel's StringActionHandler,
 * then its title.
 */
class q_2(private val kind: Int, private val videos: List<*>) : Function3<PaddingValues, androidx.compose.runtime.Composer, Int, Unit> {
    private val content: @Composable (PaddingValues) -> Unit = { padding ->
        val supportViewModel: SupportViewModel = org.koin.androidx.compose.koinViewModel()
        LazyColumn(modifier = Modifier.fillMaxWidth().padding(padding).padding(horizontal = 16.dp).testTag("videoList")) {
            items(videos.filterIsInstance<VideoDetailItem>()) { video ->
                Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Box(contentAlignment = Alignment.Center) {
                        AsyncImage(video.image, video.title, Modifier.size(127.dp, 71.dp).clip(RoundedCornerShape(10.dp))
                            .testTag("video_" + video.tutorialId)
                            .clickable { StringActionHandler(supportViewModel, 0)(video.videoPath.toString()) },
                            placeholder = painterResource(R.drawable.video_tutorials_sample), contentScale = ContentScale.Crop)
                        Image(painterResource(R.drawable.play_icon), "", Modifier.size(30.dp))
                    }
                    AppText(video.title ?: "", MaterialTheme.typography.headlineSmall, Modifier.padding(start = 12.dp), AppColors.primary, maxLines = 5)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(padding: PaddingValues, composer: androidx.compose.runtime.Composer, changed: Int) {
        // A capturing composable lambda is a ComposableLambda, whose arity check fails as a Function3: call it as one.
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(padding, composer, 1)
    }
}
