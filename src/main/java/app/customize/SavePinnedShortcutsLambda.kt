/*
 * Saves the currently displayed pinned shortcuts to preferences as one string, under a key built
 * from both session numbers, so each number pair keeps its own list.
 */
package app.customize

import app.logger.TypedBaseLog as TypedBase
import app.remote2.AppSession
import data.dashboard.ChildMenuResponse as MenuItemResponse

class SavePinnedShortcutsLambda(private val owner: DashboardMenuState) {
    suspend operator fun invoke() {
        val state = owner.shortcutsStore.value
        val listData = owner.listOfPinnedShortCutsDisplay

        // Join the pinned identifiers into one comma-terminated string
        val cb = StringBuilder()
        listData.forEach { entry ->
            val label = (entry as MenuItemResponse).identifier
            TypedBase.logDebug("listData_ $label")
            // Every identifier gets a trailing comma, so the entries a and b are stored as "a,b,".
            cb.append("$label,")
        }
        val joined = cb.toString()

        val safeKey = "savePinned-${AppSession.primaryMsisdn}-${AppSession.secondaryMsisdn}"
        state.store.prefs.putString(safeKey, joined)
    }
}
