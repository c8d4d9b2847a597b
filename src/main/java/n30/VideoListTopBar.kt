package n30

import androidx.compose.runtime.Composable
import app.compose2.showTopBar
import app.navhost.NavHostState
import app.session7.SupportViewModel
import org.koin.compose.koinInject

/** The video list's top bar (`n30.VideoListTopBar(title, viewModel, 1)`, declared in no file): the back arrow and [title]. */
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
