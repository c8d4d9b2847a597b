/*
 * Draws one reward card section inside a column: an icon, a section label and an amount row from
 * RewardTextRows. The section type picks which label field of the RewardsHistoryResponse is shown
 * (cash, internet or voice), and the same section is passed on to RewardTextRows so the row
 * matches the label. Each variant pads 10 sdp on every side and centres its children horizontally.
 */
package app.help.ui

import app.config2.LoadingIndicator
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection
import app.forms.TextComposables
import com.telmetec.R
import app.rewards.dto.RewardsHistoryResponse
import app.theme.ColorTokens
import rewards3.RewardItem
import z0.h
import dimens.sdpToDp

class RewardCardContent(
    private val item: RewardItem?,
    private val section: RewardCardSectionType
) {
    /**
     * Declared as a ColumnScope extension, so it can only be called from inside a Column's
     * content, where it adds one more nested Column.
     */
    @Composable
    fun ColumnScope.Content() {
        val colors = MaterialTheme.typography

        when (section) {
            RewardCardSectionType.Top -> {
                // A null item gives an empty label; a non-null item that is not a
                // RewardsHistoryResponse throws ClassCastException here.
                val label = (item as RewardsHistoryResponse?)?.cashLabel.orEmpty()
                Column(
                    modifier = Modifier.padding(start=10.sdpToDp(), top=10.sdpToDp(), end=10.sdpToDp(), bottom=10.sdpToDp()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(R.drawable.gift),
                        contentDescription = "",
                        modifier = Modifier.size(24.sdpToDp())
                    )
                    // The two LoadingIndicator(10) calls sit between the icon, the label and the
                    // amount row.
                    LoadingIndicator(10)
                    TextComposables.StyledText(label, colors.h, textColor = ColorTokens.textPrimary)
                    LoadingIndicator(10)
                    // The amount rows always read left to right
                    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                        // The Top section is passed through, so the row shows the cash unit and
                        // amount that match this label.
                        RewardTextRows(item, RewardCardSectionType.Top).Content()
                    }
                }
            }

            // Middle is the internet variant; unlike Top and Bottom it uses the gift_black icon
            // and passes no textColor for its label.
            RewardCardSectionType.Middle -> {
                val label = (item as RewardsHistoryResponse?)?.internetLabel.orEmpty()
                Column(
                    modifier = Modifier.padding(start=10.sdpToDp(), top=10.sdpToDp(), end=10.sdpToDp(), bottom=10.sdpToDp()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(R.drawable.gift_black),
                        contentDescription = "",
                        modifier = Modifier.size(24.sdpToDp())
                    )
                    LoadingIndicator(10)
                    TextComposables.StyledText(label, colors.h)
                    LoadingIndicator(10)
                    // Same forced left-to-right direction as in Top, applied to the internet row.
                    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                        RewardTextRows(item, RewardCardSectionType.Middle).Content()
                    }
                }
            }

            RewardCardSectionType.Bottom -> {
                // Bottom mirrors Top but reads the voice label, with the same gift icon and
                // textPrimary label color.
                val label = (item as RewardsHistoryResponse?)?.voiceLabel.orEmpty()
                Column(
                    modifier = Modifier.padding(start=10.sdpToDp(), top=10.sdpToDp(), end=10.sdpToDp(), bottom=10.sdpToDp()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(R.drawable.gift),
                        contentDescription = "",
                        modifier = Modifier.size(24.sdpToDp())
                    )
                    LoadingIndicator(10)
                    TextComposables.StyledText(label, colors.h, textColor = ColorTokens.textPrimary)
                    LoadingIndicator(10)
                    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                        // Rows get the Bottom section so they show the voice amount and unit.
                        RewardTextRows(item, RewardCardSectionType.Bottom).Content()
                    }
                }
            }
        }
    }
}
