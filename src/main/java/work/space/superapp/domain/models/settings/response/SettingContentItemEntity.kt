package work.space.superapp.domain.models.settings.response

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of SettingContentItemResponse: the fields it overrides. */
abstract class SettingContentItemEntity : BaseEntity() {
    abstract val title: String
    abstract val content: String
}
