package helpscreens

import app.helpsupport.StringActionHandler
import app.language.LocalizedLabels
import app.screens.p_2
import app.session7.SupportViewModel
import app.theme.ColorTokens
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import fa.l
import k1.h_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import work.space.superapp.data.remote.dto.helpandsupport.VideoDetailItem
import z0.p8_2
import c1.*

/**
 * Video list of route video_list_screen(tutorialsList), the name NavComposableContent 4 calls: the first commit's
 * `bv.UiHelpers.videoHelpSection`, moved here whole (bv/UiHelpersKt.kt stays out of the build; its member forwards
 * here). Its view model `lc0.j_2` is SupportViewModel (the one whose StringActionHandler opens a video), its top bar
 * `n30.VideoListTopBar(title, viewModel, 1)` and its list `c60.q_2(5, videos)` are declared in no file and written from these calls
 * (n30/VideoListTopBar.kt, c60/q_2.kt).
 */
fun videoHelpSection(videos: List<*>, composer: Composer, changed: Int) {
            composer.b0(1153995250)
            val dirty = changed or (if (composer.j(videos)) 4 else 2)
            if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
                composer.a0(-1614864554)
                val owner: ViewModelStoreOwner = p5.b_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras: androidx.lifecycle.viewmodel.CreationExtras = l.f0(owner)
                val koinScope: org.koin.core.scope.Scope = sp.a_2.a(composer)
                composer.a0(-924953623)
                val created: ViewModel = p_2.S(SupportViewModel::class, owner.viewModelStore, extras, koinScope)
                composer.q(false)
                composer.q(false)
                val viewModel = created as SupportViewModel
                val localizer = ha.b_2.x(LocalizedLabels::class.java)
                // Use the first video's category as title, else the generic label
                val title: String = if (!videos.isEmpty() && !(videos[0] as VideoDetailItem).videoCategory.isNullOrEmpty()) {
                    (videos[0] as VideoDetailItem).videoCategory ?: ""
                } else {
                    localizer.value.getLabel("HELP_AND_SUPPORT_AFTER_LOGIN_SCREEN_lbl_general_videos")
                }
                p8_2.a(null, h_2.d(-96164690, n30.VideoListTopBar(title, viewModel, 1), composer), null, null, null, 0, ColorTokens.surface.value.toLong(), 0L,
                    null, h_2.d(-1172263805, c60.q_2(5, videos), composer), composer, 806879280, 445)
            } else {
                composer.T()
            }
            val recomposeScope: ScopeUpdateScope? = composer.u()
            if (recomposeScope != null) {
                recomposeScope.d = { restartComposer: Composer, _: Int ->
                    videoHelpSection(videos, restartComposer, c1.c_2.u(changed or 1))
                }
            }
}
