/*
 * Fills a lazy list with up to three items. A header is always added. A seven-day row is added
 * only when both the day labels and the weekly rewards hold exactly seven entries. A rewards
 * section is added when neither title nor subtitle is "1" and the view model's consentFlow value
 * is "true".
 */
package app.dailyreward2

import androidx.compose.foundation.lazy.LazyListScope
import app.model.PageViewModel
import androidx.compose.runtime.currentComposer
import app.language.LocalizedLabels
import app.rewards.RewardsContentLambda

class RewardListContent(
    val weeklyRewards: ArrayList<*>?,
    val dayLabels: List<*>?,
    val rewardTitle: String,
    val rewardSubtitle: String,
    val viewModel: PageViewModel,
    val amountFirst: Long,
    val amountSecond: Long,
    val lazyNavigator: Lazy<*>,
    val screenTag: String,
    val isClaimed: Boolean
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.item {
            IxviVanNavigation(
                dayLabels,
                amountFirst,
                amountSecond,
                rewardSubtitle,
                rewardTitle,
                viewModel,
                lazyNavigator
            )
        }

        weeklyRewards.toString()
        // Null, empty or any size other than seven fails, so six labels with seven rewards adds no
        // row.
        val hasDays = dayLabels != null && dayLabels.isNotEmpty() && dayLabels.size == 7
        val hasData = weeklyRewards != null && weeklyRewards.isNotEmpty() && weeklyRewards.size == 7

        if (hasDays && hasData) {
            scope.item {
                // The composable lambda is built here and called directly inside the item with
                // currentComposer and 0.
                CollectorCallback(
                    dayLabels,
                    weeklyRewards,
                    screenTag,
                    rewardTitle,
                    isClaimed,
                    rewardSubtitle,
                    viewModel
                )(this, currentComposer, 0)
            }
        }

        // Either value equal to "1" skips the section; a null consentFlow value compares unequal
        // to "true", so the section is hidden then too.
        if (!rewardTitle.equals("1", ignoreCase = true) && !rewardSubtitle.equals("1")) {
            val shouldShow = (viewModel.consentFlow.value as String?).equals(
                "true",
                ignoreCase = true
            )
            if (shouldShow) {
                scope.item {
                    RewardsContentLambda(
                        viewModel,
                        lazyNavigator as Lazy<LocalizedLabels>,
                        1
                    )(this, currentComposer, 0)
                }
            }
        }
    }
}
