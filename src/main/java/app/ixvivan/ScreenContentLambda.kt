package app.ixvivan

import androidx.compose.runtime.Composer
import app.billing.SettingsViewModel
import app.home.HomeViewModel
import app.screens4.PrivacySettingsLambda

/**
 * Listeners HomeViewModel hands out, by kind; kind 23 (refreshListener) reloads the bottom-bar menu. Kind 21, on the
 * settings view model, is the settings list's privacy rows (SettingsListBuilder's item): [PrivacySettingsLambda]. It is
 * a Function3 only: a Kotlin cast to a function type reads a Function0 as arity 0, and the list item is cast to arity 3.
 */
class ScreenContentLambda(private val owner: Any, private val kind: Int) : Function3<Any?, Composer, Int, Unit> {
    operator fun invoke() {
        when (kind) {
            23 -> HomeViewModel.refreshMenu(owner as HomeViewModel)
        }
    }

    override fun invoke(receiver: Any?, composer: Composer, changed: Int) {
        when (kind) {
            21 -> PrivacySettingsLambda(owner as SettingsViewModel)(receiver, composer, changed)
            // The scoreboard row card's content (app/ui2/ContentSlotLambda.kt 0): app/scoreboard/ScoreBoardScreen.kt.
            17 -> runtime.compose(composer) { app.scoreboard.ScoreBoardRow(owner as app.login.scoreboard.ScoreBoardItemResponse) }
        }
    }
}
