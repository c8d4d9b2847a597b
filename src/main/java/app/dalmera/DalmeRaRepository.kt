package app.dalmera

import app.biometric3.ApiHelper
import app.crypto.CryptoUtil
import app.holder3.withSession
import app.net.tls.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import model.TaxCertificateFilters
import payment.PaymentCall
import requests.BaseRequestModel
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.data.remote.dto.tax_certificate.request.DalmeRaRequest
import work.space.superapp.data.remote.dto.tax_certificate.response.DalmeRaFiltersResponse
import work.space.superapp.data.remote.dto.tax_certificate.response.DalmeRaResponse
import work.space.superapp.domain.repositories.tax_certificate.DalmeRaRepo

/**
 * The tax certificate's two requests. The code holds no path for either, so the settings "endpoint.taxCertificate"
 * and "endpoint.taxCertificateFilters" give them. The filters call takes no request: its body is an empty one.
 */
class DalmeRaRepository(private val api: ApiHelper) : DalmeRaRepo {
    override suspend fun getDalmeRa(request: DalmeRaRequest): Flow<BaseResult<WrappedResponse<DalmeRaResponse>, WrappedResponse<DalmeRaResponse>>> =
        call(CryptoUtil.setting("endpoint.taxCertificate"), request, DalmeRaResponse.serializer())

    override suspend fun getDalmeRaFilters(): Flow<BaseResult<WrappedResponse<TaxCertificateFilters>, WrappedResponse<TaxCertificateFilters>>> =
        call(CryptoUtil.setting("endpoint.taxCertificateFilters"), DalmeRaRequest("", null, null, null, null), DalmeRaFiltersResponse.serializer())

    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> call(path: String, request: DalmeRaRequest, data: kotlinx.serialization.KSerializer<out T>): Flow<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> =
        PaymentCall(api, path, Request(request), DalmeRaRequest.serializer(), data as kotlinx.serialization.KSerializer<T>, Dispatchers.current())()
            .map { result ->
                val r = (result as BaseResult<*, *>)
                val w = (if (r is BaseResult.Success<*>) r.responseData else (r as BaseResult.Error<*>).cacheResponse) as app.remote2.WrappedResponse<T>
                val wrapped = WrappedResponse(w.request, w.data, w.responseCode, w.responseDesc)
                if (r is BaseResult.Success<*>) BaseResult.Success(wrapped) else BaseResult.Error(wrapped) as BaseResult<WrappedResponse<T>, WrappedResponse<T>>
            }

    private class Request(val request: DalmeRaRequest) : BaseRequestModel() {
        init {
            withSession(requestHeadersModel)
        }

        override fun toPayload(): Any = request
    }
}
