package app.ui.actions

import app.subscription.VasListingViewModel
import app.vas.VasSwatchContent
import androidx.compose.ui.Modifier

/** The restart block of app/vas/VasSwatchScreen.kt VasSwatchContent, in no file; written from its one call: composes it again with its arguments. */
class VasSwatchUpdateLambda(
    private val viewModel: VasListingViewModel,
    private val modifier: Modifier,
    private val changed: Int,
    private val kind: Int,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, ignored: Int) {
        VasSwatchContent(viewModel, modifier, composer, c1.c_2.u(changed or 1))
    }
}
