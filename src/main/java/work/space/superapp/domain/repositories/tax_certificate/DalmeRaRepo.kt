/*
 * Declares the calls that fetch DalmeRa results and their filters. Each is a suspend function that
 * returns a Flow of BaseResult, with the same WrappedResponse on both type arguments.
 */
package work.space.superapp.domain.repositories.tax_certificate

import kotlinx.coroutines.flow.Flow
import model.TaxCertificateFilters as DalmeRaFilters
import work.space.superapp.data.remote.dto.tax_certificate.request.DalmeRaRequest
import work.space.superapp.data.remote.dto.tax_certificate.response.DalmeRaResponse
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse

interface DalmeRaRepo{
    suspend fun getDalmeRa(request: DalmeRaRequest): Flow<BaseResult<WrappedResponse<DalmeRaResponse>, WrappedResponse<DalmeRaResponse>>>
    /**
     * Takes no request. DalmeRaFilters is an import alias of TaxCertificateFilters.
     */
    suspend fun getDalmeRaFilters(): Flow<BaseResult<WrappedResponse<DalmeRaFilters>, WrappedResponse<DalmeRaFilters>>>

}
