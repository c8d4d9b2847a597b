/*
 * Lays out a centred pager bar with a back icon, page chips for indexes 0, 1, 2 and 10 with dots
 * standing in for the pages between, and a next icon. Selection lives in local remembered state,
 * so it starts at 0 on first composition. Each chip tap replaces it, and the chips then recompose
 * with new isSelected flags.
 */
package work.space.superapp.presentation.activities.user.dashboard.shop.bridavex_connection.connection_main_content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import ir.kaaveh.sdpcompose.sdp

import work.space.superapp.R
import work.space.superapp.presentation.widgets.CustomText
import work.space.superapp.theme.mainGrayColor as MainGrayColor
import work.space.superapp.theme.CustomSpacer

@Composable
fun PagerCountUi() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.back_btn_ic),
            contentDescription = "back",
            modifier = Modifier.size(24.sdp),
            tint = MainGrayColor
        )

        CustomSpacer(width = 30)

        // This state survives recomposition but, as plain remember, is not saved across
        // configuration changes. Every chip reads intValue, so every chip recomposes when it
        // changes.
        var selectedIndex = remember { mutableIntStateOf(0) }

        (0..10).forEach { index ->
            if (index < 3 || index == 10) {
                PageNumberUi(
                    text = index.toString(),
                    isSelected = index == selectedIndex.intValue,
                    onClick = { selectedIndex.intValue = index }
                )
            }

            // Indexes 4 through 9 each draw one dot, giving six dots between chip 2 and chip 10.
            // Index 3 matches neither branch and draws nothing, so the row reads 0 1 2 ...... 10.
            if (index in 4..9) {
                CustomText(
                    ".",
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier.padding(horizontal = 1.sdp)
                )
            }
        }

        CustomSpacer(width = 30)

        Icon(
            painter = painterResource(R.drawable.frword_btn_ic),
            contentDescription = "next",
            modifier = Modifier.size(24.sdp),
            tint = MainGrayColor
        )
    }
}
