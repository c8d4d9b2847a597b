/*
 * Supplies composable content as a three-argument function, choosing what to emit by the kind
 * fixed at construction: text labels, vertical spacers, a divider, two small icons, bottom items
 * and three padded body layouts. Every branch first runs the same skip test on composer and
 * changed, and when that test fails it calls skipToGroupEnd instead of emitting anything. Only
 * kinds 15, 19 and 26 use the scope argument. They cast it to PaddingValues and add its change
 * state to the test, while every other kind ignores scope.
 */
package app.rewards

import androidx.compose.foundation.a_2
import androidx.compose.foundation.layout.b_2
import bodyextras.BodyExtras
import com.telmetec.R
import common.CommonItems
import contentbody.ContentBody
import dimens.Dimens
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import graphics.Shapes
import images.Images
import androidx.compose.foundation.layout.PaddingValues
import app.payment4.StringResources as Localization
import paddedbody.PaddedBody
import c1.shouldExecute
import androidx.compose.runtime.Composer
import scaffoldbody.ScaffoldBody
import spacers.Spacers
import spacing.SpacerItems
import app.forms.TextComposables
import theme.AppColors
import androidx.compose.ui.Modifier
import ui.ModifierCompanion
import material.Dividers
import material.Typography
import material.TypographyLocals

/** Composable bodies for buttons, list items, cards and scaffold content, chosen by [kind]. */
class ScreenContentLambda(
    val kind: Int,
) : Function3<Any, Composer, Int, Unit> {
    /**
     * Runs exactly one branch per call, picked by kind. changed carries the caller's flag bits:
     * the common branches read bit 0 and bit 4, and the padding branches also use bits 1 and 2 for
     * the scope argument.
     */
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        // Several kinds produce identical content. Kinds 2, 5, 7, 9 and 13 each emit
        // heightSpacer(20), and kinds 1, 6, 8 and 10 each emit bottomItem(0). Kinds 20 and 21
        // share verticalSpacer(12), and kinds 27, 28 and every unmatched value share the 40 spacer
        // plus a bottom item.
        when (kind) {
            0 -> {
                // The second argument is true unless bit 4 is set while bit 0 is clear. For
                // changed = 16, 16 and 0x11 gives 16, so false is passed. For changed = 17 the
                // result is 17, and for changed = 0 it is 0, so both pass true. Bit 0 is passed on
                // separately as the first argument.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The typography is read from the composition local and cast to Typography,
                    // and a value of any other type there would throw ClassCastException. Its
                    // headlineSmall style draws the SETTINGS_SCREEN_btn_okay string in
                    // contentColor. Kinds 14, 16 and 17 repeat this call with other keys.
                    TextComposables.styledText(
                        Localization.getInstance().getString("SETTINGS_SCREEN_btn_okay"),
                        (composer.consume(TypographyLocals.localTypography) as Typography).headlineSmall, null,
                        AppColors.contentColor, null, 0, 0L, 0, 0, 0, composer, 3072, 1012,
                    )
                } else {
                    // Skipping to the group end keeps what the group held in the previous
                    // composition instead of emitting it again.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    CommonItems.bottomItem(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Spacers.heightSpacer(20, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Kinds 3 and 4 differ only in the third paddedSpacer argument, 20 here and 10 in kind
            // 4. The null first argument and the remaining values are shared.
            3 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Spacers.paddedSpacer(null, 0, 20, composer, 384, 3)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Spacers.paddedSpacer(null, 0, 10, composer, 384, 3)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Spacers.heightSpacer(20, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    CommonItems.bottomItem(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Spacers.heightSpacer(20, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    CommonItems.bottomItem(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            9 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Spacers.heightSpacer(20, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            10 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    CommonItems.bottomItem(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Emits nothing in either case, but when the skip test fails it still calls
            // skipToGroupEnd, as the other branches do.
            11 -> {
                if (!composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    composer.skipToGroupEnd()
                }
            }
            // Draws a divider in dividerColor, with a null first argument and 2 as the second.
            12 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Dividers.divider(null, 2, AppColors.dividerColor, composer, 432, 1)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            13 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Spacers.heightSpacer(20, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Uses the same text pattern as kind 0, but with the
            // SETTINGS_SCREEN_btn_enable_biometric string.
            14 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.styledText(
                        Localization.getInstance().getString("SETTINGS_SCREEN_btn_enable_biometric"),
                        (composer.consume(TypographyLocals.localTypography) as Typography).headlineSmall, null,
                        AppColors.contentColor, null, 0, 0L, 0, 0, 0, composer, 3072, 1012,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            15 -> {
                // The as cast throws ClassCastException unless scope is a PaddingValues, and kinds
                // 19 and 26 rely on the same cast.
                val padding = scope as PaddingValues
                var dirty = changed
                // Record whether the padding argument changed before deciding to skip.
                if ((dirty and 6) == 0) {
                    // When bits 1 and 2 are both clear, the caller has not reported the padding's
                    // state, so it is compared here: 4 marks it changed and 2 marks it unchanged.
                    // If either bit is already set, the caller's value is kept as it is.
                    dirty = dirty or if (composer.changed(padding)) 4 else 2
                }
                // The mask 0x13 keeps bits 0, 1 and 4, and equals 18 only when bits 1 and 4 are
                // set and bit 0 is clear. With changed = 16 and the padding unchanged, dirty = 18,
                // so false is passed. If the padding changed, dirty = 20, 20 and 0x13 gives 16,
                // and true is passed.
                if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                    val color: Color = AppColors.screenBackground
                    val shape: Shape = Shapes.backgroundShape
                    // The background color and shape go into a_2.b. Its result goes to b_2.o
                    // together with the top inset value as the third argument and zeros in the
                    // other float slots. The bottom and side insets are not read.
                    ScaffoldBody.content(
                        b_2.o(a_2.b(ModifierCompanion.INSTANCE, color, shape), 0.0f, padding.calculateTopPadding().value, 0.0f, 0.0f, 13),
                        composer, 0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            16 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Kinds 16 and 17 hold the label and color in locals, but otherwise they match
                    // kind 0's text call and differ only in string key.
                    val label = Localization.getInstance().getString("COMMON_SCREEN_lbl_Select")
                    val textColor: Color = AppColors.contentColor
                    TextComposables.styledText(
                        label, (composer.consume(TypographyLocals.localTypography) as Typography).headlineSmall, null,
                        textColor, null, 0, 0L, 0, 0, 0, composer, 3072, 1012,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            17 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val label = Localization.getInstance().getString("COMMON_SCREEN_btn_subscribe")
                    val textColor: Color = AppColors.contentColor
                    TextComposables.styledText(
                        label, (composer.consume(TypographyLocals.localTypography) as Typography).headlineSmall, null,
                        textColor, null, 0, 0L, 0, 0, 0, composer, 3072, 1012,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Kinds 18, 20, 21 and 27 onward call verticalSpacer, and only the first value varies:
            // 60 here, 12 for kinds 20 and 21, and 40 for kind 27 and beyond.
            18 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    SpacerItems.verticalSpacer(60, composer, ModifierCompanion.INSTANCE, composer)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            19 -> {
                val padding = scope as PaddingValues
                var dirty = changed
                // Record whether the padding argument changed before deciding to skip.
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (composer.changed(padding)) 4 else 2
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                    // Unlike kinds 15 and 26, this branch reads both the top and bottom insets.
                    // The start and end values come from Dimens.scaledDp(17), not from the
                    // padding.
                    val top = padding.calculateTopPadding().value
                    val bottom = padding.calculateBottomPadding().value
                    val start = Dimens.scaledDp(17, composer)
                    val end = Dimens.scaledDp(17, composer)
                    PaddedBody.content(b_2.n(ModifierCompanion.INSTANCE, start, top, end, bottom), composer, 0)
                    // BodyExtras is emitted after the padded body within the same branch, so it
                    // appears only when the skip test passes.
                    BodyExtras.content(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            20 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    SpacerItems.verticalSpacer(12, composer, ModifierCompanion.INSTANCE, composer)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            21 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    SpacerItems.verticalSpacer(12, composer, ModifierCompanion.INSTANCE, composer)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Kinds 22 and 23 build the same icon, sized through b_2.k with Dimens.scaledDp(11).
            // They differ only in the drawable resource: receipt here and home in kind 23.
            22 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val size = Dimens.scaledDp(11, composer)
                    val iconModifier: Modifier = b_2.k(ModifierCompanion.INSTANCE, size)
                    Images.image(
                        Images.loadPainter(R.drawable.receipt, composer, 0), "", iconModifier, null, null, 0.0f, null,
                        composer, 48, 120,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            23 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val size = Dimens.scaledDp(11, composer)
                    val iconModifier: Modifier = b_2.k(ModifierCompanion.INSTANCE, size)
                    Images.image(
                        Images.loadPainter(R.drawable.home, composer, 0), "", iconModifier, null, null, 0.0f, null,
                        composer, 48, 120,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            24 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Spacers.heightSpacer(12, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            25 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The label is a fixed literal, not a Localization lookup, so it reads the
                    // same whatever strings Localization holds.
                    TextComposables.styledText(
                        "Lets Start", (composer.consume(TypographyLocals.localTypography) as Typography).headlineSmall,
                        null, AppColors.contentColor, null, 0, 0L, 0, 0, 0, composer, 3078, 1012,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            26 -> {
                val padding = scope as PaddingValues
                var dirty = changed
                // Record whether the padding argument changed before deciding to skip.
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (composer.changed(padding)) 4 else 2
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                    val color: Color = AppColors.screenBackground
                    val shape: Shape = Shapes.backgroundShape
                    // Uses the same skip test and modifier chain as kind 15, except that
                    // ContentBody is drawn instead of ScaffoldBody.
                    ContentBody.content(
                        b_2.o(a_2.b(ModifierCompanion.INSTANCE, color, shape), 0.0f, padding.calculateTopPadding().value, 0.0f, 0.0f, 13),
                        composer, 0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            27 -> {
                // Draws a 40 vertical spacer followed by bottomItem(0). Kind 28 and every
                // unmatched kind, including negative values, emit this same pair.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    SpacerItems.verticalSpacer(40, composer, ModifierCompanion.INSTANCE, composer)
                    CommonItems.bottomItem(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            28 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    SpacerItems.verticalSpacer(40, composer, ModifierCompanion.INSTANCE, composer)
                    CommonItems.bottomItem(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    SpacerItems.verticalSpacer(40, composer, ModifierCompanion.INSTANCE, composer)
                    CommonItems.bottomItem(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
