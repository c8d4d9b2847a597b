/*
 * Declares the contract for fetching setting content and changing notification status. Both are
 * suspend calls that return a Flow of a BaseResult whose two type arguments are the same
 * WrappedResponse type.
 */
package work.space.superapp.domain.repositories.settingcontentrepo

import kotlinx.coroutines.flow.Flow
import work.space.superapp.data.remote.dto.settings.request.SettingContentRequest
import work.space.superapp.data.remote.dto.settings.response.SettingContentResponse
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.domain.models.settings.request.ChangeNotificationModel
import work.space.superapp.domain.models.settings.response.ChangeNotificationStatusEntity

interface SettingContentRepo {
    suspend fun getSettingContentData(request: SettingContentRequest): Flow<BaseResult<WrappedResponse<SettingContentResponse>,WrappedResponse<SettingContentResponse>>>
    /**
     * Takes a domain model and returns a domain entity, whereas getSettingContentData uses the
     * remote request and response types directly.
     */
    suspend fun changeNotificationStatus(request: ChangeNotificationModel): Flow<BaseResult<WrappedResponse<ChangeNotificationStatusEntity>,WrappedResponse<ChangeNotificationStatusEntity>>>
}
