package restarts

import androidx.compose.runtime.Composer

/** The restart block of a screen taking only its changed flags, written from its caller: kind 3 UsageSummaryScreen.callDetailsScreen. */
class IntRestartLambda(private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = app.ui.cards.callDetailsScreen(changed or 1, composer)
}
