package app.help.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.forms.TextComposables
import app.rewards.dto.ClaimedRewardHistoryResponse
import z0.e
import z0.l

/**
 * The amount and unit of one claimed reward at the end of its history row (RewardsScreenKt's RewardItem; written
 * from that call). Amount in style e, unit in style l, as the cards' RewardTextRows draw them; nulls show empty.
 */
@Composable
fun RewardItemDetails(item: ClaimedRewardHistoryResponse) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        TextComposables.StyledText(item.claimedRewardValue.orEmpty(), MaterialTheme.typography.e)
        TextComposables.StyledText(" " + item.claimedRewardValueUnit.orEmpty(), MaterialTheme.typography.l)
    }
}
