/*
 * Covers reading a favourites list and adding, renaming and removing numbers. All four suspend
 * calls return a Flow of BaseResult over WrappedResponse<FavouriteResponse>.
 */
package work.space.superapp.domain.repositories.managefavourite

import kotlinx.coroutines.flow.Flow

import o.FavouriteResponse
import o.NumberDetailsRequest
import o.NumberRequest

import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse

interface ManageFavouriteRepo {

    suspend fun getFavouriteList():
            Flow<BaseResult<WrappedResponse<FavouriteResponse>,
                    WrappedResponse<FavouriteResponse>>>

    suspend fun updateNickName(request: NumberDetailsRequest):
            Flow<BaseResult<WrappedResponse<FavouriteResponse>,
                    WrappedResponse<FavouriteResponse>>>

    /**
     * Removal takes a NumberRequest, while updateNickName and addFavoruite take a
     * NumberDetailsRequest. These are the same two request types that FNFRepo uses.
     */
    suspend fun removeFavoruiteNumber(request: NumberRequest):
            Flow<BaseResult<WrappedResponse<FavouriteResponse>,
                    WrappedResponse<FavouriteResponse>>>

    suspend fun addFavoruite(request: NumberDetailsRequest):
            Flow<BaseResult<WrappedResponse<FavouriteResponse>,
                    WrappedResponse<FavouriteResponse>>>

}
