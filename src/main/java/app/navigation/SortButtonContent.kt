/*
 * Draws the inside of a sort-order button row: kind 0 shows the ascending icon and localized
 * ascending label, and any other kind shows the descending ones. The text uses bodySmall resized
 * to 11 sdp, and gender picks its color. For one value of gender the two kinds take opposite
 * tokens, so one shows accent and the other neutral.
 */
package app.navigation

import app.theme.ColorTokens
import com.telmetec.R
import app.util4.AppHelpers
import androidx.compose.foundation.layout.RowScope
import app.language.LocalizedLabels
import app.images.ImageComposables as ResourceHelpers
import androidx.compose.runtime.Composer
import spacing.AppUtils
import text.TextStyle
import z2.a
import androidx.compose.material3.Typography
import material.IconComposables
import material.TypographyLocals as LocalTypography
import app.forms.TextComposables

/**
 * kind selects ascending (0) or descending (any other value), and inputId supplies the localized
 * label text.
 */
class SortButtonContent(
    @JvmField val inputId: LocalizedLabels,
    @JvmField val gender: Boolean,
    @JvmField val kind: Int
) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Here the mask test is the first argument and bit 0 the second, which reverses
                // the order used in DropdownMenuContent and SortOptionContent.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    IconComposables.Icon(
                        ResourceHelpers.painter(R.drawable.ascending_icon, composer, 0),
                        "Ascending", null, 0L, composer, 48, 12
                    )
                    AppUtils.LoadingIndicator(7, composer, 6)
                    // When gender is true the ascending label uses accent; the descending branch
                    // reverses this choice.
                    TextComposables.styledText(
                        inputId.getLabel("COMMON_SCREEN_lbl_ascending"),
                        TextStyle.a(
                            (composer.consume(LocalTypography.local) as Typography).bodySmall,
                            0L, AppHelpers.sdpToSp(11, composer), null, null, 0L, 0, 0L, null, 16777213
                        ),
                        null,
                        if (gender) ColorTokens.accent else ColorTokens.neutral,
                        null, 0, 0L, 0, 0, 0, composer, 0, 1012
                    )
                } else {
                    // Nothing relevant changed, so the icon and text already emitted are kept.
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    IconComposables.Icon(
                        ResourceHelpers.painter(R.drawable.descending_icon, composer, 0),
                        "Descending", null, 0L, composer, 48, 12
                    )
                    AppUtils.LoadingIndicator(7, composer, 6)
                    // The color choice mirrors the ascending branch: gender true gives neutral
                    // here, and false gives accent.
                    TextComposables.styledText(
                        inputId.getLabel("COMMON_SCREEN_lbl_descending"),
                        TextStyle.a(
                            (composer.consume(LocalTypography.local) as Typography).bodySmall,
                            0L, AppHelpers.sdpToSp(11, composer), null, null, 0L, 0, 0L, null, 16777213
                        ),
                        null,
                        if (gender) ColorTokens.neutral else ColorTokens.accent,
                        null, 0, 0L, 0, 0, 0, composer, 0, 1012
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
