/*
 * Receives callback values for the places screen and routes them by the type given at
 * construction. Type 0 treats the value as a device Location, stores it as a LatLng and starts a
 * location update coroutine chosen by Android version. Any other type treats the value as an
 * ActivityResult and, on RESULT_OK, clears the stored location and starts OfferStoreCoroutine.
 */
package app.offers2

import android.app.Activity
import android.content.Context
import android.location.Location
import android.os.Build
import androidx.activity.result.ActivityResult
import app.coroutines.CoroutineLauncher
import app.validity.OfferStoreCoroutine
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.update

class PlaceLocationHandler(
    private val viewModel: PlacesViewModel,
    private val context: Context,
    private val type: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val location = value as Location?
                location?.latitude
                location?.longitude
                // A null location leaves the state unchanged and starts no coroutine.
                if (location != null) {
                    viewModel.locationState.update {
                        LatLng(location.latitude, location.longitude)
                    }
                    // API 33 and above use LocationUpdateCoroutine33 and older versions use
                    // LocationUpdateCoroutine, the same split as in LoadPlacesCoroutine.
                    if (Build.VERSION.SDK_INT >= 33) {
                        CoroutineLauncher.launchTask(
                            null,
                            LocationUpdateCoroutine33(
                                context,
                                viewModel
                            )
                        )
                    } else {
                        CoroutineLauncher.launchTask(
                            null,
                            LocationUpdateCoroutine(
                                context,
                                viewModel
                            )
                        )
                    }
                }
            }

            else -> {
                // Any value that is not an ActivityResult throws ClassCastException here.
                val result = value as ActivityResult
                // Cancelled results and all other result codes are ignored.
                if (result.resultCode == Activity.RESULT_OK) {
                    // The stored location is cleared first, so the state is already null when
                    // OfferStoreCoroutine is launched.
                    viewModel.locationState.update {
                        null
                    }
                    CoroutineLauncher.launchTask(
                        null,
                        OfferStoreCoroutine(
                            context,
                            viewModel
                        )
                    )
                }
            }
        }
    }
}
