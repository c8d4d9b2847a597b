package work.space.superapp.domain.repositories.ad_mob

import kotlinx.coroutines.flow.Flow

import ad.mob.dto.AdMobResponse as AdMobModel
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse

interface AdMobRepo {
    /**
     * The result arrives through the callback, which takes only a model, so no failure value is
     * ever passed back.
     */
    fun getAdMobCache(callback : (AdMobModel) -> Unit)
    fun getAdMobMapping(): Flow<BaseResult<WrappedResponse<AdMobModel>, WrappedResponse<AdMobModel>>>
}
