/*
 * Wraps a notification status string and turns it into the request object through the base class's
 * toRequestModel contract.
 */
package work.space.superapp.domain.models.settings.request

import androidx.annotation.Keep
import work.space.superapp.data.remote.dto.settings.request.ChangeNotificationStatueRequest
import work.space.superapp.domain.models.base.BaseRequestModel

@Keep
data class ChangeNotificationModel(
    val status: String
) : BaseRequestModel() {
    /**
     * Copies status unchanged, with no checks, so an empty or blank status is sent as it is.
     */
    override fun toRequestModel(): ChangeNotificationStatueRequest {
        return ChangeNotificationStatueRequest(status)
    }
}
