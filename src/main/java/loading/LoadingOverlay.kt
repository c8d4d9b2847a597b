package loading

import androidx.compose.runtime.Composer
import app.forms.ScreenContent
import runtime.compose

/** The screen's request loader and error sheet (app.forms.ScreenContent) in compiled form. */
object LoadingOverlay {
    @JvmStatic fun overlay(changed: Int, composer: Composer) = compose(composer) { ScreenContent() }
}
