package shared

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of TranslationsResponse: the fields it overrides. */
abstract class ConfigurationsSource : BaseEntity() {
    abstract val configurations: Map<String?, String?>?
}
