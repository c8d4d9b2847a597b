/*
 * Declares the operations used at splash time: app version, translations from network and cache,
 * splash configuration, public IP lookup, login content and session validation. Every method
 * except getPublicIp returns a Flow of BaseResult whose two type arguments are the same
 * WrappedResponse type.
 */
package work.space.superapp.domain.repositories

import kotlinx.coroutines.flow.Flow

import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse

interface SplashScreenRepo {
    suspend fun getAppVersion(): Flow<BaseResult<WrappedResponse<AppVersionResponse>, WrappedResponse<AppVersionResponse>>>

    suspend fun getTranslations(): Flow<BaseResult<WrappedResponse<TranslationsResponse>, WrappedResponse<TranslationsResponse>>>

    suspend fun getSplashConfiguration(): Flow<BaseResult<WrappedResponse<SplashConfigResponse>, WrappedResponse<SplashConfigResponse>>>

    /**
     * Emits the same TranslationsResponse type as getTranslations, so one handler can serve both.
     */
    suspend fun getTranslationsCache(): Flow<BaseResult<WrappedResponse<TranslationsResponse>, WrappedResponse<TranslationsResponse>>>

    /**
     * Returns nothing and takes a list of URLs, so callers get no result from it and cannot
     * collect one.
     */
    suspend fun getPublicIp(ipUrlList: List<String>)

    suspend fun getLoginContent(): Flow<BaseResult<WrappedResponse<LoginContentResponse>, WrappedResponse<LoginContentResponse>>>

    suspend fun callValidateSessionApi(): Flow<BaseResult<WrappedResponse<ValidateSessionResponse>, WrappedResponse<ValidateSessionResponse>>>
}
