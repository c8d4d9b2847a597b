/*
 * Holds a notification id and a status, which defaults to "r", and wraps both in a
 * NotificationStatusRequest when toRequest is called.
 */
package notifications

import base.HeadersBuilder as IApiRequest
import app.notification2.NotificationStatusRequest

data class ChangeNotificationStatusRequestModel(
    val notificationId: String,
    val status: String = "r"
) :IApiRequest(3){

    override fun toRequest(): Any? {
        return NotificationStatusRequest(
            notificationId,
            status
        )
    }
}
