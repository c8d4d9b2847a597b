/*
 * Provides two notification calls that both return a Flow of BaseResult over
 * WrappedResponse<NotificationHistoryResponse>. One reads the history with no arguments, and the
 * other changes a status.
 */
package work.space.superapp.domain.repositories.notificationrepo

import kotlinx.coroutines.flow.Flow

import app.notification2.NotificationStatusRequest as ChangeNotificationStatusRequest
import work.space.superapp.data.remote.dto.notification.response.NotificationHistoryResponse

import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse

interface NotificationRepo {

    suspend fun getNotificationHistory(

    ):
            Flow<BaseResult<WrappedResponse<NotificationHistoryResponse>,
                    WrappedResponse<NotificationHistoryResponse>>>

    /**
     * The request type is app.notification2.NotificationStatusRequest, which is imported under the
     * alias ChangeNotificationStatusRequest.
     */
    suspend fun changeNotificationStatus(request: ChangeNotificationStatusRequest):
            Flow<BaseResult<WrappedResponse<NotificationHistoryResponse>,
                    WrappedResponse<NotificationHistoryResponse>>>

}
