package rewards

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.model.RewardsViewModel
import runtime.compose

/**
 * The two screens ActionCallback's cases 1 and 2 draw in compiled form (explicit Composer), declared in no file: the
 * points overview is LoyaltyScreensKt's rewardsOverview (the number's profile, tabs and offers), the points history
 * its rewardsPointsScreen.
 */
object PointsScreens {
    @JvmStatic
    fun PointsOverview(viewModel: RewardsViewModel, composer: Composer, changed: Int) =
        compose(composer) { rewardsOverview(Modifier, viewModel.profileData.value, viewModel) }

    @JvmStatic
    fun PointsHistory(viewModel: RewardsViewModel, composer: Composer, changed: Int) = compose(composer) { rewardsPointsScreen() }
}
