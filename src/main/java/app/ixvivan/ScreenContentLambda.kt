package app.ixvivan

import androidx.compose.runtime.Composer
import app.billing.SettingsViewModel
import app.home.HomeViewModel
import app.screens4.PrivacySettingsLambda

/**
 * Listeners HomeViewModel hands out, by kind; kind 23 (refreshListener) reloads the bottom-bar menu. Kind 21, on the
 * settings view model, is the settings list's privacy rows (SettingsListBuilder's item): [PrivacySettingsLambda].
 */
class ScreenContentLambda(private val owner: Any, private val kind: Int) : () -> Unit, Function3<Any?, Composer, Int, Unit> {
    override fun invoke() {
        when (kind) {
            23 -> HomeViewModel.refreshMenu(owner as HomeViewModel)
        }
    }

    override fun invoke(receiver: Any?, composer: Composer, changed: Int) {
        when (kind) {
            21 -> PrivacySettingsLambda(owner as SettingsViewModel)(receiver, composer, changed)
        }
    }
}
