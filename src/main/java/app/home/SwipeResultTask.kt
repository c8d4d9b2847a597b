/*
 * Fetches notifications with an empty request and shows a swipe loader at the start. The flag goes
 * to ResultHandler2, where it decides whether a loader hold is released.
 */
package app.home

import app.empty.EmptyRequest as NotificationsRequest
import kotlinx.coroutines.flow.onStart

class SwipeResultTask(private val owner: HomeViewModel, private val flag: Boolean) {
    suspend operator fun invoke() {
        owner.profileRepository.getNotifications(NotificationsRequest())
            .onStart(SwipeLoadingStart(flag))
            .collect(ResultHandler2(flag, owner))
    }
}
