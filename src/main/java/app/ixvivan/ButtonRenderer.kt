/*
 * Draws a button label as one of 29 numbered layouts picked by the integer kind set when the
 * renderer is built. A kind outside 0 to 28 gets the same plain text as kind 4. Most kinds show
 * the label as a single Text that differs only in color, alignment, font size or line limit. A few
 * wrap the label in a Row or Column, or pass it to another composable. Kinds 12, 19 and 20 cast
 * the scope argument to PaddingValues, so callers must supply one for those kinds or the cast
 * throws.
 */
package app.ixvivan

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.forms.AppText as Text
import app.content.LabelContent
import app.dimens.sdpToDp
import app.dimens.sdpToSp
import app.images.showImageContent
import app.language.isFirstLanguage
import app.layouts.TopPaddedLabel
import app.sections.TitleSection
import spacing.HorizontalSpace
import app.theme.ColorTokens
import androidx.compose.ui.unit.sp
import com.telmetec.R
import w1.*
import z0.e
import z0.l
import z0.f
import androidx.compose.ui.graphics.Color

/**
 * Implements Function3 so an instance can be passed where a composable lambda taking scope,
 * Composer and an Int is expected. Label and kind are fixed at construction, so every call on one
 * instance draws the same layout.
 */
class ButtonRenderer(val label: String, val kind: Int) :
    Function3<Any, Composer, Int, Unit> {

    @Composable
    override fun invoke(scope: Any, composer: Composer, slot: Int) = when (kind) {
        // Kinds 0, 5, 9, 11, 18, 22, 25 and 28 are identical: the base style with the same
        // explicit color expression and no alignment.
        0 -> Text(
            text = label,
            style = z0.qc_2.a.current.f,
            color = Color(Color.f.toULong()),
        )

        // Kind 1 is centered but keeps the style's own color.
        1 -> Text(
            text = label,
            style = z0.qc_2.a.current.f,
            textAlign = TextAlign.Center,
        )

        // Kinds 2, 15, 23 and 24 are identical: primary color, centered.
        2 -> Text(
            text = label,
            style = z0.qc_2.a.current.f,
            color = ColorTokens.primary,
            textAlign = TextAlign.Center,
        )

        // Kind 3 starts from style e, while kind 13 starts from f. Both then set the size to
        // sdpToSp(14), so the two differ only in their base style.
        3 -> Text(
            text = label,
            style = z0.qc_2.a.current.e.copy(fontSize = sdpToSp(14)),
            color = Color(Color.f.toULong()),
        )

        // Kinds 4, 21, 27 and the else branch all draw the label with the base style and nothing
        // else set.
        4 -> Text(
            text = label,
            style = z0.qc_2.a.current.f,
        )

        5 -> Text(
            text = label,
            style = z0.qc_2.a.current.f,
            color = Color(Color.f.toULong()),
        )

        // Kind 6 and kind 17 are identical.
        6 -> {
            // Other languages get a smaller font so the label fits
            val style = if (isFirstLanguage()) {
                z0.qc_2.a.current.f
            } else {
                z0.qc_2.a.current.f.copy(fontSize = sdpToSp(10))
            }
            Text(
                text = label,
                style = style,
                overflow = TextOverflow.Clip,
                maxLines = 2,
            )
        }

        // Kind 7 clips anything past the second line without an ellipsis.
        7 -> Text(
            text = label,
            style = z0.qc_2.a.current.f,
            color = Color(Color.f.toULong()),
            overflow = TextOverflow.Clip,
            maxLines = 2,
        )

        // This size is a fixed 13.8 converted by sp, not sdpToSp as in kinds 3 and 13.
        8 -> Text(
            text = label,
            style = z0.qc_2.a.current.f.copy(fontSize = 13.8.sp),
            color = Color(Color.f.toULong()),
        )

        9 -> Text(
            text = label,
            style = z0.qc_2.a.current.f,
            color = Color(Color.f.toULong()),
        )

        // Kind 10 centers the items vertically, so the 14 sdp tick lines up with the middle of the
        // text line.
        10 -> Row(verticalAlignment = Alignment.CenterVertically) {
            showImageContent(
                res = R.drawable.selcted_tic,
                contentDescription = "tick",
                modifier = Modifier.size(sdpToDp(14)),
            )
            // This gives a gap of 5 between the icon and the label.
            HorizontalSpace(width = 5)
            Text(
                text = label,
                style = z0.qc_2.a.current.f,
            )
        }

        11 -> Text(
            text = label,
            style = z0.qc_2.a.current.f,
            color = Color(Color.f.toULong()),
        )

        // Kind 12 uses only the top inset of the scope's PaddingValues. Padding comes before
        // background in the chain, so the inset strip stays uncolored and the primary color starts
        // below it.
        12 -> Column(
            modifier = Modifier
                .padding(top = (scope as PaddingValues).calculateTopPadding())
                .background(ColorTokens.primary)
        ) {
            TitleSection(label)
        }

        13 -> Text(
            text = label,
            style = z0.qc_2.a.current.f.copy(fontSize = sdpToSp(14)),
            color = Color(Color.f.toULong()),
        )

        // Kind 14's Row fills all available space and centers its child vertically. The Text fills
        // the width and centers its own lines, so the label sits in the middle both ways.
        14 -> Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = label,
                style = z0.qc_2.a.current.f,
                modifier = Modifier.fillMaxWidth(),
                color = ColorTokens.primary,
                textAlign = TextAlign.Center,
            )
        }

        15 -> Text(
            text = label,
            style = z0.qc_2.a.current.f,
            color = ColorTokens.primary,
            textAlign = TextAlign.Center,
        )

        // Kind 16 is the only kind that uses style l and the outlineText color.
        16 -> Text(
            text = label,
            style = z0.qc_2.a.current.l,
            color = ColorTokens.outlineText,
        )

        17 -> {
            // Other languages get a smaller font so the label fits
            val style = if (isFirstLanguage()) {
                z0.qc_2.a.current.f
            } else {
                z0.qc_2.a.current.f.copy(fontSize = sdpToSp(10))
            }
            Text(
                text = label,
                style = style,
                overflow = TextOverflow.Clip,
                maxLines = 2,
            )
        }

        18 -> Text(
            text = label,
            style = z0.qc_2.a.current.f,
            color = Color(Color.f.toULong()),
        )

        // Kind 19 applies all four sides of the scope's PaddingValues, while kinds 12 and 20 use
        // only the top.
        19 -> LabelContent(
            Modifier.padding(scope as PaddingValues),
            label,
        )

        // Kind 20 requires a PaddingValues scope, the same as kind 19.
        20 -> TopPaddedLabel(Modifier.padding(top = (scope as PaddingValues).calculateTopPadding()), label)

        21 -> Text(
            text = label,
            style = z0.qc_2.a.current.f,
        )

        22 -> Text(
            text = label,
            style = z0.qc_2.a.current.f,
            color = Color(Color.f.toULong()),
        )

        23 -> Text(
            text = label,
            style = z0.qc_2.a.current.f,
            color = ColorTokens.primary,
            textAlign = TextAlign.Center,
        )

        24 -> Text(
            text = label,
            style = z0.qc_2.a.current.f,
            color = ColorTokens.primary,
            textAlign = TextAlign.Center,
        )

        25 -> Text(
            text = label,
            style = z0.qc_2.a.current.f,
            color = Color(Color.f.toULong()),
        )

        // Kind 26 draws the same Text as kind 14. Its Row does not fill the available size or
        // center vertically, so its height wraps the text.
        26 -> Row {
            Text(
                text = label,
                style = z0.qc_2.a.current.f,
                modifier = Modifier.fillMaxWidth(),
                color = ColorTokens.primary,
                textAlign = TextAlign.Center,
            )
        }

        // Kind 27 matches the plain default.
        27 -> Text(
            text = label,
            style = z0.qc_2.a.current.f,
        )

        // Kind 28 is the last explicit case, and any higher kind falls through to the plain
        // default.
        28 -> Text(
            text = label,
            style = z0.qc_2.a.current.f,
            color = Color(Color.f.toULong()),
        )

        else -> Text(
            text = label,
            style = z0.qc_2.a.current.f,
        )
    }
}
