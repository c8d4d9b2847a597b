package app.session6

import androidx.lifecycle.ViewModel
import app.biometric3.ApiHelper
import app.navhost.NavHostState
import data.dto.notification.NotificationHistoryItemResponse
import di.lazyInject
import kotlinx.coroutines.flow.MutableStateFlow

/** The notification inbox's view model: the history list the screen shows and the navigator its back button pops. */
class LazyHolder : ViewModel() {
    val apiHelper: Lazy<ApiHelper> = lazyInject<ApiHelper>()
    val navHost: Lazy<NavHostState> = lazyInject<NavHostState>()

    /** The notification history, newest first as the server sends it; empty until the first answer. */
    val notifications = MutableStateFlow<List<NotificationHistoryItemResponse>>(emptyList())
}
