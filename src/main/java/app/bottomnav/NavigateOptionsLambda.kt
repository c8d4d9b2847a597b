package app.bottomnav

import u5.HtmlCallback
import u5.ListHolder
import u5.ProfileStateSink
import u5.ScreenPresenter

class NavigateOptionsLambda(
    private val navGraph: ListHolder,
    private val mode: Int,
) : Function1<ProfileStateSink, Unit> {
    /**
     * Mode 0 pops back to the current route; other modes pop to the graph's start destination,
     * keeping it and saving its state.
     */
    override fun invoke(builder: ProfileStateSink) {
        when (mode) {
            0 -> {
                // Single top with restored state reuses a tab's screen instead of stacking a new
                // copy.
                builder.launchSingleTop = true
                builder.restoreState = true
                navGraph.currentDestination?.route?.let {
                    builder.popUpTo(it, HtmlCallback.DEFAULT)
                }
            }
            else -> {
                builder.launchSingleTop = true
                builder.restoreState = true
                builder.popUpToId = navGraph.graph.startDestinationId
                builder.popUpToInclusive = false
                ScreenPresenter().apply {
                    saveState = true
                    // inclusive comes from the new ScreenPresenter and replaces the false set just
                    // above.
                    builder.popUpToInclusive = inclusive
                    builder.popUpToSaveState = saveState
                }
            }
        }
    }
}
