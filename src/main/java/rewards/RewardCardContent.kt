/*
 * Draws one reward summary tile, with a tinted icon above a title line and the formatted count.
 * The nested Column fills the available width with 16 dp padding on every side and stacks its
 * children aligned to the start. A 12 dp top padding separates each text from the element above
 * it.
 */
package rewards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.ColorTokens
import app.forms.AppText
import util.FormatUtils

@Composable
fun ColumnScope.RewardCardContent(
    iconRes: Int,
    count: Int,
    color: Color,
    title: String
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // contentDescription is null, so accessibility services skip the icon and rely on the
        // title text.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = color
        )
        AppText(
            title,
            MaterialTheme.typography.bodyMedium,
            Modifier.padding(top = 12.dp),
            ColorTokens.textColor
        )
        AppText(
            FormatUtils.formatWithCommas(count.toString()),
            MaterialTheme.typography.headlineSmall,
            Modifier.padding(top = 12.dp),
            ColorTokens.textColor
        )
    }
}
