package app.account.ui

import androidx.compose.runtime.Composer as ComposerState
import androidx.compose.material3.Typography
import app.forms.TextComposables
import app.language.LocalizedLabels
import app.theme.ColorTokens
import c1.*
import com.telmetec.R
import images.CoroutineLauncher
import material.IconComposables
import material.TypographyLocals as TypographyLocal

/**
 * ScreenLambda kinds 0 and 1, moved whole out of ScreenLambda.kt (which does not build; its kinds 0 and 1 forward here):
 * the shop's handset search field's icon and placeholder (the label SHOP_SCREEN_lbl_search), NewDevicesScreen's
 * SearchLeadingIcon and SearchPlaceholder.
 */
object ShopSearchFieldSlots {
    /** Kind 0. */
    @JvmStatic
    fun icon(lazyProvider: Any, p1: Any?, p2: Any?) {
            run {
                val composer = p1 as ComposerState
                val changed = p2 as Int
                // Only the low two bits of changed are used. Bit 0 is passed through, and the
                // second argument is false only when those bits equal 2. For example, changed = 6
                // gives 6 and 3 = 2, so false is passed, while changed = 7 gives 3, so true is
                // passed. Every composable branch repeats this test.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconComposables.Icon(
                        CoroutineLauncher.loadPainter(R.drawable.shop_search_trailing_ic, composer, 0),
                        ((lazyProvider as Lazy<*>).value as LocalizedLabels).getLabel("SHOP_SCREEN_lbl_search"),
                        null, 0L, composer, 0, 12)
                } else {
                    // When rendering is not requested, the group is skipped without touching
                    // lazyProvider. Skipping therefore never forces the Lazy to initialise.
                    composer.skipToGroupEnd()
                }
            }
    }

    /** Kind 1. */
    @JvmStatic
    fun placeholder(lazyProvider: Any, p1: Any?, p2: Any?) {
            run {
                val composer = p1 as ComposerState
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextComposables.LabelText(
                        ((lazyProvider as Lazy<*>).value as LocalizedLabels).getLabel("SHOP_SCREEN_lbl_search"),
                        (composer.consume(TypographyLocal.local) as Typography).bodySmall,
                        null, ColorTokens.secondaryText, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
                } else {
                    composer.skipToGroupEnd()
                }
            }
    }
}
