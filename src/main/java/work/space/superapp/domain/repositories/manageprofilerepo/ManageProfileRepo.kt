/*
 * Edits the profile and its linked numbers through four suspend functions, each taking its own
 * request type. Each returns a Flow of BaseResult over WrappedResponse<ProfileResponse>, so every
 * call, whether it updates the profile or changes linked numbers, reports back in the same profile
 * response shape.
 */
package work.space.superapp.domain.repositories.manageprofilerepo

import kotlinx.coroutines.flow.Flow

import o.LinkNewNumberRequest
import o.ProfileResponse
import o.UnlinkNumberRequest
import work.space.superapp.data.remote.dto.manageprofile.UpdateProfileRequest
import o.UpdateUserLinkedNumbersRequest

import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse

interface ManageProfileRepo {

    /**
     * UpdateProfileRequest is the only request here taken from the data layer's manageprofile DTO
     * package. The other three request types come from package o.
     */
    suspend fun updateProfile(request: UpdateProfileRequest):
            Flow<BaseResult<WrappedResponse<ProfileResponse>,
                    WrappedResponse<ProfileResponse>>>

    suspend fun updateUserLinkedNumbers(request: UpdateUserLinkedNumbersRequest):
            Flow<BaseResult<WrappedResponse<ProfileResponse>,
                    WrappedResponse<ProfileResponse>>>

    suspend fun unTelmeTo(request: UnlinkNumberRequest):
            Flow<BaseResult<WrappedResponse<ProfileResponse>,
                    WrappedResponse<ProfileResponse>>>

    suspend fun linkedNewNumber(request: LinkNewNumberRequest):
            Flow<BaseResult<WrappedResponse<ProfileResponse>,
                    WrappedResponse<ProfileResponse>>>

}
