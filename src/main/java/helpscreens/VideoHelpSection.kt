package helpscreens

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import app.compose2.showTopBar
import app.helpsupport.StringActionHandler
import app.language.LocalizedLabels
import app.navhost.NavHostState
import app.session7.SupportViewModel
import coil3.compose.AsyncImage
import com.telmetec.R
import components.AppText
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import theme.AppColors
import work.space.superapp.data.common.languages.Translations
import work.space.superapp.data.remote.dto.helpandsupport.VideoDetailItem

/**
 * Video list of route video_list_screen(tutorialsList): the tutorials the help screen handed over, titled with the
 * first one's category (else the general-videos label). A tutorial's thumbnail opens its video (videoPath) in
 * help_and_support_video_detail.
 */
@Composable
fun videoHelpSection(videos: List<VideoDetailItem?>) {
    val labels = koinInject<LocalizedLabels>()
    val navigator = koinInject<NavHostState>()
    val supportViewModel: SupportViewModel = koinViewModel()
    val category = videos.firstOrNull()?.videoCategory
    val title = if (!category.isNullOrEmpty()) category else labels.getLabel(Translations.Keys.GENERAL_VIDEOS)
    Column {
        showTopBar(title = title, onBackButtonClick = { navigator.popBackStackTo() })
        LazyColumn(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).testTag("videoList")) {
            items(videos) { video ->
                if (video != null) {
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
    }
}
