/*
 * Domain request for an app update check, turned into its transport request by toRequestModel.
 */
package work.space.superapp.domain.models.checkupdate.request

import work.space.superapp.data.remote.dto.checkappupdate.CheckAppUpdateRequest
import work.space.superapp.domain.models.base.BaseRequestModel

data class CheckAppUpdateRequestModelModel(
    val appVersion: String? = null
) : BaseRequestModel() {
    override fun toRequestModel(): CheckAppUpdateRequest {
        return CheckAppUpdateRequest(appVersion)
    }
}
