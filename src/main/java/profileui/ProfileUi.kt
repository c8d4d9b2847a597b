package profileui

import androidx.compose.ui.graphics.Color
import app.theme.ColorTokens

/** SheetScreenContent's avatar colours, declared nowhere, written from its call: the card's surface and border roles. */
object AvatarDefaults {
    fun backgroundColor(): Color = ColorTokens.sheetBackground
    fun borderColor(): Color = ColorTokens.cardBorder
}

/** The terms link of SheetScreenContent's current-package card, declared nowhere: hands the state to the callback. */
@Suppress("UNCHECKED_CAST")
class TermsClickAction(val kind: Int, val onTermsClick: Function1<*, *>?, val uiState: Any?) : () -> Unit {
    override fun invoke() {
        (onTermsClick as ((Any?) -> Any?)?)?.invoke(uiState)
    }
}
