package app.help.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.language.LocalizedLabels
import app.rewards.dto.ClaimedRewardHistoryResponse

/**
 * Item content of the rewards history list: the claimed reward at the index, shown by RewardItem with the labels
 * the Lazy holds (the compiled form of RewardsContent's `items(history) { RewardItem(labels.value, it) }`). Kind 0
 * is the only one built.
 */
class HistoryItemLambda(
    private val items: List<*>,
    private val labels: Lazy<*>,
    private val kind: Int
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        RewardItem(labels.value as LocalizedLabels, items[index] as ClaimedRewardHistoryResponse)
    }
}
