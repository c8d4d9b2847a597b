/*
 * Offers two reads that both yield ValmeVoResponse and two saves that both yield
 * SaveValmeVoResponse. All four are suspend calls returning a Flow of BaseResult with the same
 * WrappedResponse type in both type arguments.
 */
package work.space.superapp.domain.repositories.inapp_rating

import kotlinx.coroutines.flow.Flow

import work.space.superapp.data.remote.dto.inapp_rating.ValmeVoResponse
import work.space.superapp.data.remote.dto.inapp_rating.InAppSurveyRequest
import work.space.superapp.data.remote.dto.inapp_rating.SaveValmeVoResponse

import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse

interface ValmeVoRepo {

    suspend fun valmeVo():
            Flow<BaseResult<WrappedResponse<ValmeVoResponse>,
                    WrappedResponse<ValmeVoResponse>>>


    /**
     * Returns the same ValmeVoResponse type as valmeVo, so callers can handle both results
     * with one code path.
     */
    suspend fun valmeVoCache():
            Flow<BaseResult<WrappedResponse<ValmeVoResponse>,
                    WrappedResponse<ValmeVoResponse>>>


    /**
     * Unlike saveInAppAppSurvey, this takes no request, so any data it sends has to come from the
     * implementation itself. Both saves still return SaveValmeVoResponse, so a caller can share
     * result handling.
     */
    suspend fun saveValmeVo():
            Flow<BaseResult<WrappedResponse<SaveValmeVoResponse>,
                    WrappedResponse<SaveValmeVoResponse>>>

    suspend fun saveInAppAppSurvey(request: InAppSurveyRequest):
            Flow<BaseResult<WrappedResponse<SaveValmeVoResponse>,
                    WrappedResponse<SaveValmeVoResponse>>>

}
