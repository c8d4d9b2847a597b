/*
 * Draws one table row of four text cells that share a style and colour, with a gap above and below
 * and a thin full-width divider in the card border colour at the bottom. The first cell is
 * start-aligned and the other three are centred, so rows built with it line up column by column.
 */
package work.space.superapp.presentation.activities.user.usage_history.carousal_ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import work.space.superapp.presentation.widgets.CustomText
import work.space.superapp.theme.Spacer
import work.space.superapp.theme.cardBorderColor

@Composable
fun TableRowItem(
    style: TextStyle,
    color: Color,
    text1: String,
    text2: String,
    text3: String,
    text4: String,
) {

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

Spacer(height = 10)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Every cell has weight 1f, so the four cells split the row width equally, a quarter
            // each, and text length never changes the column widths.
            CustomText(
                modifier = Modifier.weight(1f),
                text = text1,
                style = style,
                color = color,
                textAlign = TextAlign.Start
            )
            CustomText(
                modifier = Modifier.weight(1f),
                text = text2,
                style = style,
                color = color,
                textAlign = TextAlign.Center
            )
            CustomText(
                modifier = Modifier.weight(1f),
                text = text3,
                style = style,
                color = color,
                textAlign = TextAlign.Center
            )
            CustomText(
                modifier = Modifier.weight(1f),
                text = text4,
                style = style,
                color = color,
                textAlign = TextAlign.Center
            )
        }
// This gap matches the top one, so the text sits midway between the row's top and its divider.
Spacer(height = 10)

        // The divider is drawn last, so each row carries its own separator below it.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 0.5.dp,
            color = cardBorderColor
        )
    }
}
