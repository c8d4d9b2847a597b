/*
 * Renders a button's label text inside a row, choosing color, alignment, font size and line limit
 * from an integer variant. The class is itself the row-scoped content function: a button calls
 * invoke with its RowScope, composer and change flags, which builds a composable lambda around the
 * variant switch and runs it at once. Every branch starts from headlineSmall, so variants differ
 * only in color, centering, size and overflow.
 */
package app.renretix

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.forms.TextComposables
import app.util4.AppHelpers
import app.language.LanguageManager
import app.theme.ColorTokens

/**
 * Text for a button row, styled by variant. Variants 0, 2–4, 6–10 and 12 all give white
 * headlineSmall text. 1 and 11 keep the style's own color.
 */
class ButtonLabel(
    val label: String,
    val variant: Int,
) : Function3<RowScope, Composer, Int, Unit> {
    /**
     * Called by the owning button with its row scope; label and variant are constructor values, so
     * each instance draws the same branch on every recomposition.
     */
    override fun invoke(
        rowScope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // Built as a composable lambda so that the MaterialTheme reads and TextComposables.text
        // calls run in a composition context; the cast below needs this lambda to be the
        // composable kind.
        val content: @Composable RowScope.() -> Unit = {
            when (variant) {
                // The white-text variants are separate branches with identical arguments, so
                // editing one does not change the others that look the same.
                0 -> TextComposables.text(
                    text = label,
                    style = MaterialTheme.typography.headlineSmall,
                    color = Color.White
                )
                1 -> TextComposables.text(
                    text = label,
                    style = MaterialTheme.typography.headlineSmall
                )
                2 -> TextComposables.text(
                    text = label,
                    style = MaterialTheme.typography.headlineSmall,
                    color = Color.White
                )
                3 -> TextComposables.text(
                    text = label,
                    style = MaterialTheme.typography.headlineSmall,
                    color = Color.White
                )
                4 -> TextComposables.text(
                    text = label,
                    style = MaterialTheme.typography.headlineSmall,
                    color = Color.White
                )
                // Variant 5 is the only one that caps the text at one line and can change the
                // size: with the first language active it keeps headlineSmall as is, otherwise it
                // shrinks the font to sdpToSp(10). In both cases longer text ends in an ellipsis,
                // and color comes from the style.
                5 -> TextComposables.text(
                    text = label,
                    style = if (LanguageManager.isFirstLanguage()) MaterialTheme.typography.headlineSmall else MaterialTheme.typography.headlineSmall.copy(
                        fontSize = AppHelpers.sdpToSp(10)
                    ),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                6 -> TextComposables.text(
                    text = label,
                    style = MaterialTheme.typography.headlineSmall,
                    color = Color.White
                )
                7 -> TextComposables.text(
                    text = label,
                    style = MaterialTheme.typography.headlineSmall,
                    color = Color.White
                )
                8 -> TextComposables.text(
                    text = label,
                    style = MaterialTheme.typography.headlineSmall,
                    color = Color.White
                )
                9 -> TextComposables.text(
                    text = label,
                    style = MaterialTheme.typography.headlineSmall,
                    color = Color.White
                )
                // Variant 10 labels the recharge screen's filled button; 13 uses accentText and centers the text.
                10 -> TextComposables.text(
                    text = label,
                    style = MaterialTheme.typography.headlineSmall,
                    color = Color.White
                )
                11 -> TextComposables.text(
                    text = label,
                    style = MaterialTheme.typography.headlineSmall
                )
                12 -> TextComposables.text(
                    text = label,
                    style = MaterialTheme.typography.headlineSmall,
                    color = Color.White
                )
                13 -> TextComposables.text(
                    text = label,
                    style = MaterialTheme.typography.headlineSmall,
                    color = ColorTokens.accentText,
                    textAlign = TextAlign.Center
                )
                // Centered like 13 but with no color argument, so the style's own color shows. Any
                // variant outside 0–14, for example 15 or -1, reaches the else branch, which
                // matches 13 exactly.
                14 -> TextComposables.text(
                    text = label,
                    style = MaterialTheme.typography.headlineSmall,
                    textAlign = TextAlign.Center
                )
                else -> TextComposables.text(
                    text = label,
                    style = MaterialTheme.typography.headlineSmall,
                    color = ColorTokens.accentText,
                    textAlign = TextAlign.Center
                )
            }
        }
        // The composable body is run through its compiled form, which takes the composer and change flags
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(rowScope, composer, changed)
    }
}
