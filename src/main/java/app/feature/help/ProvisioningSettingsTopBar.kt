package app.feature.help

import app.compose2.TopBar
import app.language.LocalizedLabels
import app.ui.actions.BillingBackAction
import c1.m_2
import androidx.compose.runtime.Composer
import c1.*

/**
 * The provisioning settings screen's top bar: the first commit's ScreenContent branch 27 (renderProvisioningSettings,
 * app/feature/help/ScreenContent.kt, not built), moved here whole; ScreenContent's 27 forwards here. Mend: its back,
 * LazyActionRunner 29, is BillingBackAction (that kind moved whole out of the unbuilt runner).
 */
class ProvisioningSettingsTopBar(
    @JvmField val viewModelLazy: Lazy<*>,
    @JvmField val stringsLazy: Lazy<Any?>,
    @JvmField val screenIndex: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (screenIndex) {
            27 -> renderProvisioningSettings(composer, changed)
        }
    }

    /**
     * This is the top bar for index 27. It follows the same caching rule as the inline branches,
     * with LazyActionRunner code 29.
     */
    private fun renderProvisioningSettings(composer: Composer, changed: Int) {
        if (composer.Q(changed and 1, (changed and 3) != 2)) {
            val title = (stringsLazy.value as LocalizedLabels).getLabel("PROVISIONING_SETTINGS_SCREEN_lbl_provision_settings")
            val viewModelChanged = composer.j(viewModelLazy)
            var onClick = composer.N()
            if (viewModelChanged || onClick == m_2.a) {
                onClick = BillingBackAction(viewModelLazy, 29)
                composer.k0(onClick)
            }
            TopBar.showTopBar(title, false, false, 0, 0, 0L, null, onClick as () -> Unit, composer, 0, 126)
        } else {
            composer.T()
        }
    }
}
