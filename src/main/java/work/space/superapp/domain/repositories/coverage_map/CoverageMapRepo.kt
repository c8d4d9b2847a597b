/*
 * Declares coverage data access: a map for a given request and a city list that needs no input,
 * both suspend calls returning result flows. The models are imported under the local aliases City
 * and CoverageMap.
 */
package work.space.superapp.domain.repositories.coverage_map

import kotlinx.coroutines.flow.Flow

import model.CoverageCityBase as City
import model.CoverageMapBase as CoverageMap
import work.space.superapp.data.remote.dto.coverage_map.request.CoverageMapRequest
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse

interface CoverageMapRepo {

    suspend fun getCoverageMap(request : CoverageMapRequest): Flow<BaseResult<WrappedResponse<CoverageMap>, WrappedResponse<CoverageMap>>>
    suspend fun getCities(): Flow<BaseResult<WrappedResponse<City>, WrappedResponse<City>>>

}
