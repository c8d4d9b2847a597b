/*
 * Carries one name and converts it into an IxsaVexRequest for sending.
 */
package work.space.superapp.domain.models.packages.request

import work.space.superapp.data.remote.dto.ixsavex.request.IxsaVexRequest
import work.space.superapp.domain.models.base.BaseRequestModel

data class GetOfferModel(
    val name: String
) : BaseRequestModel() {
    override fun toRequestModel(): IxsaVexRequest {
        // The name is passed positionally as the sole constructor argument.
        return IxsaVexRequest(name)
    }
}
