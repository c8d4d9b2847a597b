package provisionsettings

import androidx.compose.runtime.Composer
import be.UiHelpers
import androidx.compose.ui.Modifier

/** The restart block of be/UiHelpers.kt ProvisionSettingsContent, written from its one call: composes it again with the arguments it was given. */
class ProvisionRestart(
    private val modifier: Modifier,
    private val calteTiaViewModel: provisionvm.CalteTiaViewModel,
    private val changed: Int,
    private val kind: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        UiHelpers.ProvisionSettingsContent(modifier, calteTiaViewModel, p1 as Composer, c1.c_2.u(changed or 1))
    }
}
