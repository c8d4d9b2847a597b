package restart

import androidx.compose.runtime.Composer
import app.subscription.screen.RenderIconTitle

/** The restart block RenderIconTitle leaves with the composer (kind 2): composes the row again with the same icon and text. */
class TextRestartLambda(
    private val text: String,
    private val icon: Int,
    private val changed: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = RenderIconTitle(icon, text, composer, changed or 1)
}
