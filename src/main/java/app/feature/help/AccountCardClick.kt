package app.feature.help

import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import options.UpdateOptionTask

/**
 * The account card's click (AccountScreens.AccountHeader): RewardTask's mode 18, moved here whole with its four values
 * as that file's other modes stay out of the build (RewardTask, which has no constructor for it, forwards its mode 18
 * here).
 */
class AccountCardClick(
    val second: Any?,
    val first: Any?,
    val third: Any?,
    val fourth: Any?
) : () -> Unit {
    override fun invoke() {
                val scope = second as CoroutineScope
                val itemUpdateOption = first as Function2<*, *, *>
                val vasOfferSubHeading = third as String
                val vasOffer = fourth as String
                CoroutineLauncher.launch(scope, null, UpdateOptionTask(itemUpdateOption, vasOfferSubHeading, vasOffer, null), 3)
    }
}
