/*
 * Sets a notification history item's title as the accessibility content description whenever this
 * function is applied to a semantics receiver.
 */
package app.notification.card

import data.dto.notification.NotificationHistoryItemResponse
import semantics.Properties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class ContentDescriptionSemantics(
    val item: NotificationHistoryItemResponse,
    val kind: Int
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Every kind value gives the title, or an empty string when the title is null.
        val msg = when (kind) {
            0 -> item.title ?: ""
            else -> item.title ?: ""
        }
        Properties.setContentDescription(semantics, msg)
    }
}
