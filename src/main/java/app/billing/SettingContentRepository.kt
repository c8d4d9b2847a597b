package app.billing

import app.biometric3.ApiHelper
import app.crypto.CryptoUtil
import app.holder3.withSession
import app.remote2.Environment2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import payment.PaymentCall
import settingsflow.SettingContentFlow
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.data.remote.dto.settings.request.ChangeNotificationStatueRequest
import work.space.superapp.data.remote.dto.settings.request.SettingContentRequest
import work.space.superapp.data.remote.dto.settings.response.ChangeNotificationStatusResponse
import work.space.superapp.data.remote.dto.settings.response.SettingContentResponse
import work.space.superapp.domain.models.settings.request.ChangeNotificationModel
import work.space.superapp.domain.models.settings.response.ChangeNotificationStatusEntity
import work.space.superapp.domain.repositories.settingcontentrepo.SettingContentRepo

/**
 * The settings repository (the W tree's SettingsViewModel.settingsRepo, SettingContentRepo), which no file implements:
 * the settings page through the app's SettingContentFlow, and the notification status. No file of the app holds the
 * latter's path, so the setting "endpoint.changeNotificationStatus" gives it.
 */
class SettingContentRepository(private val api: ApiHelper) : SettingContentRepo {
    override suspend fun getSettingContentData(request: SettingContentRequest): Flow<BaseResult<WrappedResponse<SettingContentResponse>, WrappedResponse<SettingContentResponse>>> =
        wrap(flow { SettingContentFlow(api, settingsrequest.SettingContentRequest(request.identifier), Environment2())(this) })

    override suspend fun changeNotificationStatus(request: ChangeNotificationModel): Flow<BaseResult<WrappedResponse<ChangeNotificationStatusEntity>, WrappedResponse<ChangeNotificationStatusEntity>>> =
        wrap(PaymentCall(
            api, CryptoUtil.setting("endpoint.changeNotificationStatus"), request.also { withSession(it.requestHeadersModel) },
            ChangeNotificationStatueRequest.serializer(), ChangeNotificationStatusResponse.serializer(), Environment2()
        )())

    @Suppress("UNCHECKED_CAST")
    private fun <T> wrap(results: Flow<Any?>): Flow<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> = results.map { result ->
        val r = result as BaseResult<*, *>
        val w = (if (r is BaseResult.Success<*>) r.responseData else (r as BaseResult.Error<*>).cacheResponse) as app.remote2.WrappedResponse<T>
        val wrapped = WrappedResponse(w.request, w.data, w.responseCode, w.responseDesc)
        if (r is BaseResult.Success<*>) BaseResult.Success(wrapped) else BaseResult.Error(wrapped) as BaseResult<WrappedResponse<T>, WrappedResponse<T>>
    }
}
