package app.billing

import app.biometric3.ApiHelper
import app.crypto.CryptoUtil
import app.holder3.withSession
import app.remote2.Environment2
import app.screens2.ComposeScreens
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import payment.PaymentCall
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.data.remote.dto.settings.request.ChangeNotificationStatueRequest
import work.space.superapp.data.remote.dto.settings.response.ChangeNotificationStatusResponse
import work.space.superapp.domain.models.settings.request.ChangeNotificationModel
import work.space.superapp.domain.models.settings.response.ChangeNotificationStatusEntity
import work.space.superapp.presentation.viewModels.settings.ChangeNotificationStatusObserver
import work.space.superapp.presentation.viewModels.settings.SettingsViewModelNotificationLoaderStart

/**
 * The notification status sent to the backend, as the W tree's SettingsViewModel.changeNotificationStatus does it
 * (that view model does not build): settingsRepo.changeNotificationStatus(ChangeNotificationModel(status)), started
 * with the loader and collected by ChangeNotificationStatusObserver. No file of the app holds the repository's path,
 * so the setting "endpoint.changeNotificationStatus" gives it.
 */
@Suppress("UNCHECKED_CAST")
fun SettingsViewModel.changeNotificationStatus(status: String): Job = CoroutineScope(Dispatchers.IO).launch {
    val model = ChangeNotificationModel(status).also { withSession(it.requestHeadersModel) }
    PaymentCall(
        ComposeScreens.lazyInject(ApiHelper::class.java).value as ApiHelper, CryptoUtil.setting("endpoint.changeNotificationStatus"),
        model, ChangeNotificationStatueRequest.serializer(), ChangeNotificationStatusResponse.serializer(), Environment2()
    )()
        .map { result ->
            val r = result as BaseResult<*, *>
            val w = (if (r is BaseResult.Success<*>) r.responseData else (r as BaseResult.Error<*>).cacheResponse) as app.remote2.WrappedResponse<ChangeNotificationStatusEntity>
            val wrapped = WrappedResponse(w.request, w.data, w.responseCode, w.responseDesc)
            if (r is BaseResult.Success<*>) BaseResult.Success(wrapped) else BaseResult.Error(wrapped) as BaseResult<WrappedResponse<ChangeNotificationStatusEntity>, WrappedResponse<ChangeNotificationStatusEntity>>
        }
        .onStart { SettingsViewModelNotificationLoaderStart(true).start() }
        .collect(ChangeNotificationStatusObserver<ChangeNotificationStatusEntity>(true, true))
}
