/*
 * Requests the "customizeWallpapers" set; the mode 0 collector publishes the images and restores
 * the selection.
 */
package app.customize

import app.analytics4.SessionClock
import app.forms.showLoading
import dashboard.wallpapers.DashboardWallpapersModel
import kotlinx.coroutines.flow.onStart

suspend fun DashboardMenuState.loadWallpapers() {
    repository.getWallpapers(DashboardWallpapersModel("customizeWallpapers"))
        .onStart {
            // The decrement and 15-second timeout in finishRequest depend on these.
            SessionClock.lastStartTime = System.currentTimeMillis()
            SessionClock.activeCount++
            showLoading()
        }
        .collect(ImageSelectCollector(this, 0))
}
