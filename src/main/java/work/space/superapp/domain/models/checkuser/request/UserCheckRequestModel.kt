/*
 * Domain request that carries a required name and maps it into a UserCheckRequest for the data
 * layer.
 */
package work.space.superapp.domain.models.checkuser.request

import work.space.superapp.data.remote.dto.checkuser.UserCheckRequest
import work.space.superapp.domain.models.base.BaseRequestModel

data class UserCheckRequestModel(
    val name: String,
) : BaseRequestModel() {
    override fun toRequestModel(): UserCheckRequest {
        return UserCheckRequest(name)
    }

}
