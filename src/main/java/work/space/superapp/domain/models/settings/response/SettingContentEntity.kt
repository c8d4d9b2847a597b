package work.space.superapp.domain.models.settings.response

import work.space.superapp.data.remote.dto.settings.response.SettingContentItemResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of SettingContentResponse: the fields it overrides. */
abstract class SettingContentEntity : BaseEntity() {
    abstract val staticContent: SettingContentItemResponse
}
