package app.reveal

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import app.theme.ColorTokens
import data.dto.notification.NotificationHistoryItemResponse
import androidx.compose.runtime.Composer
import runtime.compose

/**
 * A notification card's last line (kind 6): when the notification was sent, which the card lays out left to right.
 */
class SwitchingLambda(val item: NotificationHistoryItemResponse, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = compose(composer) {
        Text(item.sendTime.orEmpty(), style = MaterialTheme.typography.bodySmall, color = ColorTokens.notificationContent)
    }
}
