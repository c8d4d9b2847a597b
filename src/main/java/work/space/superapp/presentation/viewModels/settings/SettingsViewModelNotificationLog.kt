/*
 * Holds an optional ChangeNotificationStatusEntity, and log() passes its string form to logE under
 * the tag __NS. A null response is written as the text null.
 */
package work.space.superapp.presentation.viewModels.settings

import work.space.superapp.config.common.logE
import work.space.superapp.domain.models.settings.response.ChangeNotificationStatusEntity

internal class SettingsViewModelNotificationLog(
    private val response: ChangeNotificationStatusEntity?,
) {
    suspend fun log() {
        logE("$response", "__NS")
    }
}
