package base

import work.space.superapp.data.remote.dto.customdashboard.wallpapers.response.InAppTutorialsResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of CustomDashboardWallpaperResponse: the fields it overrides. */
abstract class DashboardWallpaperBase : BaseEntity() {
    abstract val inAppTutorials: InAppTutorialsResponse
}
