/*
 * Declares the provisioning contract: fetching provision data and querying barring, IDD status and
 * package status. Each method is a suspend call that returns a Flow, which the caller must then
 * collect. The two type arguments of BaseResult are always the same WrappedResponse type.
 */
package work.space.superapp.domain.repositories.provision_setting

import kotlinx.coroutines.flow.Flow
import work.space.superapp.data.remote.dto.provision_setting.BarringResponse
import work.space.superapp.data.remote.dto.provision_setting.ProvisionResponse as ProvisionDataResponse
import work.space.superapp.data.remote.dto.provision_setting.PackageStatusResponse
import work.space.superapp.data.remote.dto.provision_setting.IddStatusResponse
import work.space.superapp.data.remote.dto.provision_setting.request.IddStatusRequest
import work.space.superapp.data.remote.dto.provision_setting.request.BarringRequest
import work.space.superapp.data.remote.dto.provision_setting.request.PackageStatusRequest
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse

interface ProvisionRepo {
    /**
     * This is the only method here that takes no request. The other three each pair one request
     * type with one response type.
     */
    suspend fun getProvisionData(): Flow<BaseResult<WrappedResponse<ProvisionDataResponse>,WrappedResponse<ProvisionDataResponse>>>
    /**
     * Each of the three query methods below has its own request type and its own response type, so
     * a change to one does not reach the others.
     */
    suspend fun getBarring(request: BarringRequest): Flow<BaseResult<WrappedResponse<BarringResponse>,WrappedResponse<BarringResponse>>>
    suspend fun getIddStatus(request: IddStatusRequest): Flow<BaseResult<WrappedResponse<IddStatusResponse>,WrappedResponse<IddStatusResponse>>>
    suspend fun getPackageStatus(request: PackageStatusRequest): Flow<BaseResult<WrappedResponse<PackageStatusResponse>,WrappedResponse<PackageStatusResponse>>>
}
