/*
 * Renders a button's text label inside its row, choosing the localized label and colour by kind.
 * The three-argument invoke lets compiled screens call it as a composable lambda and forwards to
 * the RowScope overload.
 */
package app.identity.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.RowScope
import app.forms.AppText as Text
import app.language.LocalizedLabels
import app.theme.ColorTokens
import z0.LocalTypography
import runtime.compose

/**
 * kind is fixed at construction, and any value outside 0 to 3 falls through to the add-new-number
 * label.
 */
class ButtonRenderer(private val resources: LocalizedLabels,
                     private val kind: Int
) : Function3<Any?, Composer, Int, Unit> {
    /** As the compiled screens hand it to a button: the content lambda of the button's row. */
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = compose(composer) { this(scope as RowScope) }

    /**
     * This is reached through the adapter's cast, so a scope that is not a RowScope fails there
     * with a ClassCastException.
     */
    @Composable
    operator fun invoke(scope: RowScope) {
        // Every branch uses headlineSmall. Kinds 1 and 3 give the same result, the continue label
        // in the highlight colour, while 0, 2 and the fallback use primaryText.
        when (kind) {
            0 -> Text(resources.getLabel("COMMON_SCREEN_btn_next"),
                      LocalTypography.current.headlineSmall,
                      color = ColorTokens.primaryText)
            1 -> Text(resources.getLabel("COMMON_SCREEN_btn_continue"),
                      LocalTypography.current.headlineSmall,
                      color = ColorTokens.highlight)
            2 -> Text(resources.getLabel("COMMON_SCREEN_btn_subscribe"),
                      LocalTypography.current.headlineSmall,
                      color = ColorTokens.primaryText)
            3 -> Text(resources.getLabel("COMMON_SCREEN_btn_continue"),
                      LocalTypography.current.headlineSmall,
                      color = ColorTokens.highlight)
            else -> Text(resources.getLabel("MANAGE_ACCOUNT_SCREEN_btn_add_new_number"),
                      LocalTypography.current.headlineSmall,
                      color = ColorTokens.primaryText)
        }
    }
}
