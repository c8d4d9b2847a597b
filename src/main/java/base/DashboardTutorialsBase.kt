package base

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of InAppTutorialsResponse: the fields it overrides. */
abstract class DashboardTutorialsBase : BaseEntity() {
    abstract val identifier: String
    abstract val images: List<String>
}
