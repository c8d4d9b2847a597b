/*
 * Fetches the widget menu in SWIPE mode and collects the flow, wrapped with SwipeStartTask(2),
 * into a HomeMenuCollector bound to the owner.
 */
package app.home

import app.biometric3.ScreenMode
import flows.FlowCollector2

class SwipeFetchLambda(private val owner: HomeViewModel) {
    suspend operator fun invoke() {
        val flow = owner.profileRepository.fetchWidgetMenu(ScreenMode.SWIPE)
        FlowCollector2(SwipeStartTask(2), flow).collect(
            HomeMenuCollector(owner, 1)
        )
    }
}
