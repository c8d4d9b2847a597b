/*
 * Collects results from the wallpaper load (mode 0) and the image save (any other mode) flows.
 * Each emitted value first ends one request in the shared SessionClock count, balancing the
 * increment made in the onStart of loadWallpapers and saveImage. The wrapped response of both
 * error and success results is passed to PaymentErrors.showError. In mode 0 the payload's images
 * are published into DashboardMenuState and the selected index is restored. In save mode, a
 * success pops the back stack unless its code is "993".
 */
package app.customize

import app.analytics4.SessionClock
import app.forms.hideLoading
import app.navhost.NavHostState
import app.remote2.PaymentErrors
import app.remote2.WrappedResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import launcher.CoroutineLauncher
import launcher.launchThen
import work.space.superapp.data.remote.dto.customdashboard.wallpapers.response.CustomDashboardWallpaperResponse as DashboardPayload
import result.ErrorResult
import result.SuccessResult
import saveresult.SaveImageResponse

class ImageSelectCollector(
    private val menuState: DashboardMenuState,
    private val mode: Int
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // 0 selects wallpaper handling; every other value treats the result as a save response.
        when (mode) {
            0 -> {
                finishRequest()
                when (value) {
                    is ErrorResult<*> -> {
                        val response = value.response as WrappedResponse<*>
                        // A missing response code is passed on as "0".
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        showImages(response.data as DashboardPayload?)
                    }
                    is SuccessResult<*> -> {
                        val response = value.response as WrappedResponse<*>
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        showImages(response.data as DashboardPayload?)
                    }
                }
            }
            else -> {
                finishRequest()
                when (value) {
                    is ErrorResult<*> -> {
                        val response = value.response as WrappedResponse<*>
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        response.data as SaveImageResponse?
                    }
                    is SuccessResult<*> -> {
                        val response = value.response as WrappedResponse<*>
                        PaymentErrors.showError(response.responseCode ?: "0", response, true)
                        // A successful save with code "993" keeps the user on this screen.
                        val isCode993 = response.responseCode == "993"
                        response.data as SaveImageResponse?
                        if (!isCode993) {
                            // Navigation is launched on the main dispatcher.
                            CoroutineLauncher.launch(Dispatchers.Main) {
                                NavHostState.popBackStack(menuState.navController())
                            }
                        }
                    }
                }
            }
        }
    }

    // Ends one running request; while others remain, the loader is hidden
    // once no request has started for more than 15 seconds.
    private fun finishRequest() {
        SessionClock.activeCount--
        if (SessionClock.activeCount <= 0) {
            // Clamping resets a count that extra finishes drove below zero.
            SessionClock.activeCount = 0
            hideLoading()
        } else {
            CoroutineLauncher.launchThen({ delay(15000L) }) {
                // Example: one request starts at t=0 and another at t=2s, and the first finishes
                // at t=5s; the check at t=20s sees 18s > 15s and hides the loader; had a request
                // started at t=10s, 10s is not over 15s and it stays.
                if (System.currentTimeMillis() - SessionClock.lastStartTime > 15000L) {
                    SessionClock.activeCount = 0
                    hideLoading()
                }
            }
        }
    }

    private fun showImages(payload: DashboardPayload?) {
        val images = menuState.images
        val selectedImage = menuState.selectedImage
        // A null payload, or no tutorial images in it, sets the list to null.
        images.value = payload?.inAppTutorials?.images
        // The selection is matched by equality; with no match the previous selectedIndex is left
        // unchanged.
        val match = images.value?.firstOrNull { it == selectedImage.value }
        if (match != null) {
            menuState.selectedIndex.value = images.value?.indexOf(match) ?: -1
        }
    }
}
