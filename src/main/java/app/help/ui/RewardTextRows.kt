/*
 * Draws the single amount row of a reward card section: two StyledText pieces side by side, chosen
 * by section from the cash, internet or voice fields of a RewardsHistoryResponse.
 * RewardCardContent calls it inside a left-to-right layout, so the left value renders first even
 * in right-to-left locales. A null item gives empty strings for both pieces.
 */
package app.help.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.forms.TextComposables
import app.rewards.dto.RewardsHistoryResponse
import app.theme.ColorTokens
import rewards3.RewardItem
import z0.e
import z0.l
import dimens.sdpToSp

class RewardTextRows(
    private val item: RewardItem?,
    private val section: RewardCardSectionType
) {
    @Composable
    fun Content() {
        when (section) {
            RewardCardSectionType.Top -> {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Top puts the unit before the amount, the reverse of Middle and Bottom; a
                    // unit U and amount 5 show as U5.
                    val left = (item as RewardsHistoryResponse?)?.cashUnit.orEmpty()
                    // The cast on the line above smart-casts the stable val item to
                    // RewardsHistoryResponse?, so this reads that type's field; null still gives
                    // an empty string.
                    val right = item?.cashAmount.orEmpty()
                    val colors = MaterialTheme.typography

                    // Unit text uses style l and amount text style e in every section, both at 15
                    // sdp.
                    TextComposables.StyledText(left, colors.l, textColor = ColorTokens.textPrimary, fontSize = 15.sdpToSp())
                    TextComposables.StyledText(right, colors.e, textColor = ColorTokens.textPrimary, fontSize = 15.sdpToSp())
                }
            }

            RewardCardSectionType.Middle -> {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Middle shows amount then unit and, unlike the other sections, passes no
                    // textColor.
                    val left = (item as RewardsHistoryResponse?)?.internetAmount.orEmpty()
                    val right = item?.internetUnit.orEmpty()
                    val colors = MaterialTheme.typography

                    TextComposables.StyledText(left, colors.e, fontSize = 15.sdpToSp())
                    TextComposables.StyledText(right, colors.l, fontSize = 15.sdpToSp())
                }
            }

            RewardCardSectionType.Bottom -> {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Bottom has the same amount-then-unit order as Middle, with textPrimary color
                    // like Top.
                    val left = (item as RewardsHistoryResponse?)?.voiceAmount.orEmpty()
                    val right = item?.voiceUnit.orEmpty()
                    val colors = MaterialTheme.typography

                    TextComposables.StyledText(left, colors.e, textColor = ColorTokens.textPrimary, fontSize = 15.sdpToSp())
                    TextComposables.StyledText(right, colors.l, textColor = ColorTokens.textPrimary, fontSize = 15.sdpToSp())
                }
            }
        }
    }
}
