/*
 * Declares one suspend call that takes no request and returns the store locator data as a Flow of
 * a BaseResult whose two type arguments are the same WrappedResponse type.
 */
package work.space.superapp.domain.repositories.storelocator

import kotlinx.coroutines.flow.Flow
import work.space.superapp.data.remote.dto.storelocator.StoreLocatorResponse
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse

interface StoreLocatorRepo {

    suspend fun getStoreLocator(): Flow<BaseResult<WrappedResponse<StoreLocatorResponse>,WrappedResponse<StoreLocatorResponse>>>


}
