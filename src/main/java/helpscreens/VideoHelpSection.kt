package helpscreens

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
import app.compose2.showTopBar
import app.helpsupport.StringActionHandler
import app.language.LocalizedLabels
import app.navhost.NavHostState
import app.screens.p_2
import app.session7.SupportViewModel
import app.theme.ColorTokens
import c1.r_2
import c1.w1_2
import coil3.compose.AsyncImage
import com.telmetec.R
import components.AppText
import fa.l
import k1.h_2
import m5.a1_2
import m5.f1_2
import org.koin.compose.koinInject
import qq.c_2
import theme.AppColors
import work.space.superapp.data.remote.dto.helpandsupport.VideoDetailItem
import z0.p8_2
import c1.*

/**
 * Video list of route video_list_screen(tutorialsList), the name NavComposableContent 4 calls: the first commit's
 * `bv.UiHelpers.videoHelpSection`, moved here whole (bv/UiHelpersKt.kt stays out of the build; its member forwards
 * here). Its view model `lc0.j_2` is SupportViewModel (the one whose StringActionHandler opens a video), its top bar
 * `n30.b_2(title, viewModel, 1)` is [VideoListTopBar] and its list `c60.q_2(5, videos)` is [VideoListContent]: those
 * two are declared in no file and written from these calls.
 */
fun videoHelpSection(videos: List<*>, composer: r_2, changed: Int) {
            composer.b0(1153995250)
            val dirty = changed or (if (composer.j(videos)) 4 else 2)
            if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
                composer.a0(-1614864554)
                val owner: f1_2 = p5.b_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras: o5.c_2 = l.f0(owner)
                val koinScope: eq.a_2 = sp.a_2.a(composer)
                composer.a0(-924953623)
                val created: a1_2 = p_2.S(SupportViewModel::class, owner.viewModelStore, extras, koinScope)
                composer.q(false)
                composer.q(false)
                val viewModel = created as SupportViewModel
                val localizer = ha.b_2.x(c_2::class.java)
                // Use the first video's category as title, else the generic label
                val title: String = if (!videos.isEmpty() && !(videos[0] as VideoDetailItem).videoCategory.isNullOrEmpty()) {
                    (videos[0] as VideoDetailItem).videoCategory ?: ""
                } else {
                    localizer.value.a("HELP_AND_SUPPORT_AFTER_LOGIN_SCREEN_lbl_general_videos")
                }
                p8_2.a(null, h_2.d(-96164690, VideoListTopBar(title, viewModel, 1), composer), null, null, null, 0, ColorTokens.surface.value.toLong(), 0L,
                    null, h_2.d(-1172263805, VideoListContent(5, videos), composer), composer, 806879280, 445)
            } else {
                composer.T()
            }
            val recomposeScope: w1_2? = composer.u()
            if (recomposeScope != null) {
                recomposeScope.d = { restartComposer: c1.r_2, _: Int ->
                    videoHelpSection(videos, restartComposer, c1.c_2.u(changed or 1))
                }
            }
}

/** The video list's top bar (`n30.b_2(title, viewModel, 1)`, declared in no file): the back arrow and [title]. */
class VideoListTopBar(private val title: String, private val viewModel: SupportViewModel, private val kind: Int) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        val navigator = koinInject<NavHostState>()
        showTopBar(title = title, onBackButtonClick = { navigator.popBackStackTo() })
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        (content as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(composer, 1)
    }
}

/**
 * The video list's body (`c60.q_2(5, videos)`, declared in no file): a row per tutorial, its thumbnail (with the play
 * icon) opening its video (videoPath) in help_and_support_video_detail through SupportViewModel's StringActionHandler,
 * then its title.
 */
class VideoListContent(private val kind: Int, private val videos: List<*>) : Function3<PaddingValues, androidx.compose.runtime.Composer, Int, Unit> {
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
