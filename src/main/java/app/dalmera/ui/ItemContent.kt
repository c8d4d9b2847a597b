/*
 * Draws text for one of two composable slots, picked by kind: a description item in a lazy list,
 * or the label of a select button in a row. Both branches read their labels from the same lazily
 * resolved LocalizedLabels and take their typography from the current composition. In each branch,
 * isDalmeRa picks the label key. In the button branch it also picks the text colour.
 */
package app.dalmera.ui

import app.theme.ColorTokens
import app.forms.TextComposables
import androidx.compose.ui.graphics.Color
import kotlin.Lazy
import kotlin.Unit
import kotlin.jvm.functions.Function3
import app.language.LocalizedLabels
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import c1.shouldExecute
import androidx.compose.runtime.Composer
import spacing.AppUtils
import androidx.compose.material3.Typography
import material.TypographyLocals
import app.util4.AppHelpers

/**
 * Kind 0: description item of the tax certificate list.
 * Any other kind: label of a select button.
 */
class ItemContent(val isDalmeRa: Boolean, val strings: Lazy<LocalizedLabels>, val kind: Int) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ) {
        when (kind) {
            0 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // Skips only when the bits under 0x11 equal 16. For example, changed = 16 gives
                // false, while changed = 17 gives 17 and true.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // A 20-unit spacer sits above the description and a 35-unit spacer below it.
                    AppUtils.VerticalSpacer(0, 20, composer, 48, 1)
                    // The isDalmeRa flag picks the yearly or the monthly description label.
                    TextComposables.Text(
                        strings.value.getLabel(if (isDalmeRa) "TAX_CERTIFICATE_SCREEN_lbl_desc" else "TAX_CERTIFICATE_SCREEN_lbl_desc_month"),
                        (composer.consume(TypographyLocals.LocalTypography) as Typography).bodyMedium,
                        null, 0L, null, 5, 0L, 0, 0, 0, composer, 0, 988
                    )
                    AppUtils.VerticalSpacer(0, 35, composer, 48, 1)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // The scope is cast only as a type check; nothing else in this branch uses it.
                p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // For button labels, isDalmeRa means "already selected". It switches
                    // both the label key and the text colour.
                    val selected = isDalmeRa
                    // Uses headlineSmall with its font size replaced by sdpToSp(12). Selected
                    // labels get ColorTokens.SelectedText, and the rest keep Color.Unspecified.
                    TextComposables.Text(
                        strings.value.getLabel(
                            if (selected) "COMMON_SCREEN_btn_selected" else "COMMON_SCREEN_btn_select"
                        ),
                        (composer.consume(TypographyLocals.LocalTypography) as Typography).headlineSmall.copy(
                            fontSize = AppHelpers.sdpToSp(12, composer)
                        ),
                        null,
                        if (selected) ColorTokens.SelectedText else Color.Unspecified,
                        null, 0, 0L, 0, 0, 0, composer, 0, 1012
                    )
                } else {
                    // Taken when shouldExecute returns false, so the label is not redrawn.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
