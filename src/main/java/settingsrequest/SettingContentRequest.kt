package settingsrequest

import work.space.superapp.domain.models.base.BaseRequestModel
import settings.SettingContentRequest as SettingContentRequestDto

/** The request for one static settings page (terms, privacy policy, about us, licences), by its identifier. */
class SettingContentRequest(val identifier: String) : BaseRequestModel() {
    override fun toRequestModel(): SettingContentRequestDto = SettingContentRequestDto(identifier)
}
