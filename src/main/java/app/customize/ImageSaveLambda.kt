/*
 * Saves the selected image through the repository and hands results to the collector in save mode,
 * which ends the request's loader count.
 */
package app.customize

import app.analytics4.SessionClock
import app.forms.showLoading
import banner.save.SaveBannerModel
import kotlinx.coroutines.flow.onStart

suspend fun DashboardMenuState.saveImage() {
    repository.saveBanner(SaveBannerModel(selectedImage.value))
        .onStart {
            // These set the start time and the count of running requests, which finishRequest
            // reads to decide when to hide the loader.
            SessionClock.lastStartTime = System.currentTimeMillis()
            SessionClock.activeCount++
            showLoading()
        }
        .collect(ImageSelectCollector(this, 1))
}
