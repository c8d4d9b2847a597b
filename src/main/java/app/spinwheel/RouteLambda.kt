/*
 * Turns a Boolean callback into one of four actions picked by id. Each action writes the host's
 * claimed data back as a copy with some flags set to the argument. Three of the four actions then
 * navigate: to the dashboard, back to the reward main screen, or to reward history.
 */
package app.spinwheel

import app.screens3.DashboardScreen
import app.screens3.DeepLinkRouter
import app.screens3.RewardHistoryScreen
import app.screens3.RewardMainScreen

/**
 * Only ids 0, 1 and 2 have their own branch. Any other value, negative ones included, runs the
 * reward-history branch.
 */
internal class RouteLambda(
    private val contentHost: ContentHost,
    private val claimedData: ClaimedCallData?,
    private val id: Int
) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        when (id) {
            0 -> {
                // When claimedData is null, the safe-call copy yields null, so the host is handed
                // null. Navigation still happens.
                contentHost.setClaimedData(
                    claimedData?.copy(
                        isOpenError = it,
                        isOpenTryAgain = it
                    )
                )
                val navHost = contentHost.navHostState.value
                // The navigate call names "root_graph", and this branch alone does so. Branch 1
                // pops the existing stack instead.
                navHost.navigate(DashboardScreen.instance.route.path, "root_graph")
            }

            1 -> {
                contentHost.setClaimedData(
                    claimedData?.copy(
                        isOpenSuccessScreen = it
                    )
                )
                val route = RewardMainScreen.instance.route
                val navHost = contentHost.navHostState.value
                navHost.popBackStackTo(upTo = route.path)
            }

            2 -> {
                contentHost.setClaimedData(
                    claimedData?.copy(
                        isOpenSuccessScreen = it
                    )
                )
            }
            else -> {
                contentHost.setClaimedData(
                    claimedData?.copy(
                        isOpenSuccessScreen = it
                    )
                )
                DeepLinkRouter.navigate("reward_history", routeScreen = RewardHistoryScreen.instance.route.path)
            }
        }
    }
}
