package app.family.actions

import app.analytics4.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope

// Reports the edit popup as a screen view.
class EditPopupLogger : suspend (CoroutineScope) -> Unit {

    /**
     * Each launch sends one screen-view event with this fixed name.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        AnalyticsTracker.instance.trackScreenView("IxveZo Edit Popup")
    }

}
