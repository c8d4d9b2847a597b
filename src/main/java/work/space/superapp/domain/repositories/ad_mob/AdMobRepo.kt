/*
 * Declares two ways to get an ad mapping response: pushed to a callback, or emitted through a
 * result flow.
 */
package work.space.superapp.domain.repositories.ad_mob

import kotlinx.coroutines.flow.Flow

import work.space.superapp.data.remote.dto.ad_mob.AdMobResponse
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse

interface AdMobRepo {
    fun getAdMobCache(callback : (AdMobResponse) -> Unit)
    fun getAdMobMapping(): Flow<BaseResult<WrappedResponse<AdMobResponse>, WrappedResponse<AdMobResponse>>>
}
