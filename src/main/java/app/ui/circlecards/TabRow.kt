package app.ui.circlecards

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.screens2.ComposeScreens
import app.language.LocalizedLabels
import app.theme.ColorTokens
import app.layout.arrangement.scaledDp as dp

// The segmented tab row, moved unchanged out of the not-built CircleCards.kt (the Payments tab's tabs use it).

@Composable
fun  tabRow(
    tabIndex: MutableIntState,
    tabs: List<String>,
    onTabSelected: (Int) -> Unit = {}
) {
    val labels: LocalizedLabels by ComposeScreens.lazyInject(LocalizedLabels::class.java)
    if (tabIndex.intValue >= tabs.size) {
        tabIndex.intValue = 0
    }
    TabRow(
        selectedTabIndex = tabIndex.intValue,
        modifier = Modifier
            .fillMaxWidth(),
        containerColor = ColorTokens.WHITE,
        contentColor = ColorTokens.WHITE,
        indicator = { tabPositions ->
            if (tabIndex.intValue < tabPositions.size) {
                TabRowDefaults.SecondaryIndicator(
                    modifier = Modifier.tabIndicatorOffset(tabPositions[tabIndex.intValue]),
                    color = Color.Transparent
                )
            }
        },
        divider = {}
    ) {
        tabs.forEachIndexed { index, title ->
            val selected = tabIndex.intValue == index
            Surface(
                shape = RoundedCornerShape(dp(8)),
                color = if (selected) ColorTokens.ACTIVE_BG else ColorTokens.WHITE,
                border = BorderStroke(  dp(1), Color.White),
                modifier = Modifier
                    .height(dp(46))
                    .width(dp(120))
                    .clickable(onClick = {
                        tabIndex.intValue = index
                        onTabSelected(index)
                    })
            ) {
                Box(
                    contentAlignment = Alignment.Center
                ){
                    Text(labels.getLabel(title),
                        textAlign = TextAlign.Center,
                        color = if (selected) ColorTokens.WHITE
                            else Color.Black)
                }
            }
        }
    }
}
