package actions

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.language.LocalizedLabels
import app.subscription.VasListingViewModel

/**
 * The VAS main screen's scaffold content (VasComposables' ComposableScreenLambda kind 0), written from its one caller,
 * no file holds it: the content list (showVasContent) of the view model and labels inside the scaffold's padding.
 */
class ComposableScreenLambda(
    private val viewModelLazy: Lazy<*>,
    private val labelsLazy: Lazy<*>,
    private val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(padding: Any?, composer: Any?, changed: Any?): Any? {
        runtime.compose(composer as Composer) {
            Box(Modifier.padding(padding as PaddingValues)) {
                VasMainScreen.showVasContent(
                    viewModelLazy.value as VasListingViewModel, labelsLazy.value as LocalizedLabels, currentComposer, 0
                )
            }
        }
        return Unit
    }
}
