package app.fnf.cards

import androidx.compose.runtime.Composer

/**
 * The bottom bar FnfScreens hands its Scaffold (kind 15, with the view model and the labels). The class it imported
 * under this name, app.dalmera.ui.ScreenContentLambda, holds another screen's content as its kind 15 (a checkout
 * header on the content padding); no file holds what the FnF screen's bar draws, so it draws nothing.
 */
class ScreenContentLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Unit
}
