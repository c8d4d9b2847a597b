package app.fnf.cards

import app.fnf.ui.FnfScreens
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The restart block of FnfScreens.numberList (kind 4), written from its caller. */
class ModifierRestartLambda(
    private val modifier: Modifier,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = FnfScreens.numberList(modifier, composer, changed or 1)
}
