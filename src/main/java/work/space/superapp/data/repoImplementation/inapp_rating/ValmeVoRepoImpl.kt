package work.space.superapp.data.repoImplementation.inapp_rating

import app.biometric3.ApiHelper
import app.crypto.CryptoUtil
import app.holder3.withSession
import app.net.tls.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonObject
import payment.PaymentCall
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.data.remote.dto.inapp_rating.InAppSurveyRequest
import work.space.superapp.data.remote.dto.inapp_rating.SaveValmeVoResponse
import work.space.superapp.data.remote.dto.inapp_rating.ValmeVoResponse
import work.space.superapp.domain.models.base.BaseRequestModel
import work.space.superapp.domain.repositories.inapp_rating.ValmeVoRepo

/**
 * ValmeVoUseCase's repository (no file of the app implements ValmeVoRepo), written from the use case's calls. The
 * rating fetch posts to the path the app's FetchRatingLambda names; the cached read answers with the last fetched
 * rating, as ValmeVoFetcher does from the fetch's cache ("995" when there is none). The two saves have no path in
 * any file: the settings "endpoint.saveValmeVo" and "endpoint.saveInAppSurvey" give them.
 */
class ValmeVoRepoImpl(private val api: ApiHelper) : ValmeVoRepo {
    private var cached: ValmeVoResponse? = null

    override suspend fun valmeVo(): Flow<BaseResult<WrappedResponse<ValmeVoResponse>, WrappedResponse<ValmeVoResponse>>> =
        call(FETCH_RATING, NoRequest(), JsonObject.serializer(), ValmeVoResponse.serializer())
            .onEach { if (it is BaseResult.Success) cached = it.responseData.data }

    override suspend fun valmeVoCache(): Flow<BaseResult<WrappedResponse<ValmeVoResponse>, WrappedResponse<ValmeVoResponse>>> {
        val last = cached
        return flowOf(
            if (last != null) BaseResult.Success(WrappedResponse(FETCH_RATING, last, "200", ""))
            else BaseResult.Error(WrappedResponse(FETCH_RATING, null, "995", ""))
        )
    }

    override suspend fun saveValmeVo(): Flow<BaseResult<WrappedResponse<SaveValmeVoResponse>, WrappedResponse<SaveValmeVoResponse>>> =
        call(CryptoUtil.setting("endpoint.saveValmeVo"), NoRequest(), JsonObject.serializer(), SaveValmeVoResponse.serializer())

    override suspend fun saveInAppAppSurvey(request: InAppSurveyRequest): Flow<BaseResult<WrappedResponse<SaveValmeVoResponse>, WrappedResponse<SaveValmeVoResponse>>> =
        call(CryptoUtil.setting("endpoint.saveInAppSurvey"), SurveyRequest(request), InAppSurveyRequest.serializer(), SaveValmeVoResponse.serializer())

    @Suppress("UNCHECKED_CAST")
    private fun <R, T : Any> call(path: String, model: BaseRequestModel, request: KSerializer<R>, data: KSerializer<T>): Flow<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {
        withSession(model.requestHeadersModel)
        return PaymentCall(api, path, model, request, data, Dispatchers.current())()
            .map { result ->
                val r = result as BaseResult<*, *>
                val w = (if (r is BaseResult.Success<*>) r.responseData else (r as BaseResult.Error<*>).cacheResponse) as app.remote2.WrappedResponse<T>
                val wrapped = WrappedResponse(w.request, w.data, w.responseCode, w.responseDesc)
                if (r is BaseResult.Success<*>) BaseResult.Success(wrapped) else BaseResult.Error(wrapped) as BaseResult<WrappedResponse<T>, WrappedResponse<T>>
            }
    }

    private class NoRequest : BaseRequestModel() {
        override fun toRequestModel(): Any = JsonObject(emptyMap())
    }

    private class SurveyRequest(private val request: InAppSurveyRequest) : BaseRequestModel() {
        override fun toRequestModel(): Any = request
    }

    private companion object {
        const val FETCH_RATING = "3scale_onboarding/onboarding/rating/fetch"
    }
}
