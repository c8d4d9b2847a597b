package progress

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Declared in no file; written from its caller, the wallet account form's bottom bar (ScreenLambda branch 24, moved
 * into app/ui/lambdas/IxrorixAccountBars.kt): while the view model loads, a progress indicator where [modifier] puts it.
 */
object ProgressScreens {
    @JvmStatic
    fun RenderInProgress(modifier: Modifier, @Suppress("UNUSED_PARAMETER") viewModel: Any?, composer: Composer, changed: Int) =
        runtime.compose(composer) { CircularProgressIndicator(modifier) }
}
