package app.customize

import app.analytics4.SessionClock
import app.forms.hideLoading
import app.navhost.NavHostState
import app.remote2.PaymentErrors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import launcher.CoroutineLauncher
import launcher.launchThen
import payload.DashboardPayload
import result.ApiResult
import result.ErrorResult
import result.SuccessResult
import saveresult.SaveImageResponse

/**
 * Mode 0 handles the wallpaper list response; any other mode handles a save response.
 */
class ImageSelectCollector(
    private val menuState: DashboardMenuState,
    private val mode: Int
) : FlowCollector<ApiResult> {

    override suspend fun emit(value: ApiResult) {
        when (mode) {
            0 -> {
                // Runs first for errors and successes alike, so each count raised in onStart is
                // lowered.
                finishRequest()
                when (value) {
                    is ErrorResult -> {
                        val response = value.response
                        // A missing code is reported as "0".
                        PaymentErrors.report(response.code ?: "0", response, true)
                        // Error bodies are still shown; a body of another non-null type makes this
                        // cast throw.
                        showImages(value.response.body as DashboardPayload?)
                    }
                    is SuccessResult -> {
                        val response = value.response
                        PaymentErrors.report(response.code ?: "0", response, true)
                        showImages(value.response.body as DashboardPayload?)
                    }
                }
            }
            else -> {
                finishRequest()
                when (value) {
                    is ErrorResult -> {
                        val response = value.response
                        PaymentErrors.report(response.code ?: "0", response, true)
                        value.response.body as SaveImageResponse?
                    }
                    is SuccessResult -> {
                        val response = value.response
                        PaymentErrors.report(response.code ?: "0", response, true)
                        // Code 993 keeps the user on this screen; any other success code pops
                        // back.
                        val isCode993 = response.code == "993"
                        response.body as SaveImageResponse?
                        if (!isCode993) {
                            // Navigation is posted to the main thread.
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
            // Clamped so that surplus finishes never leave the count negative.
            SessionClock.activeCount = 0
            hideLoading()
        } else {
            CoroutineLauncher.launchThen({ delay(15000L) }) {
                // For example, a start 10 s before this finish is 25 s old at the check, so the
                // loader hides.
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
        // A null payload or data sets images to null.
        images.value = payload?.data?.images
        val match = images.value?.firstOrNull { it == selectedImage.value }
        // With no match, selectedIndex keeps its previous value.
        if (match != null) {
            menuState.selectedIndex.value = images.value?.indexOf(match) ?: -1
        }
    }
}
