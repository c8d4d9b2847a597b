package locationdialog

import android.content.Context
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority

/**
 * The location dialog RewardTask's location modes (1, 7, 8, 9) open when GPS is off, declared nowhere, written from
 * those calls: asks the location settings for a high-accuracy fix; when they can be turned on, the settings prompt
 * goes to [onResolution] (the screen's IntentSenderRequest launcher); when they are already on, [onEnabled] runs.
 */
object AppUtils {
    @JvmStatic
    fun showLocationDialog(context: Context, onResolution: (IntentSenderRequest) -> Unit, onEnabled: Function0<*>) {
        val request = LocationSettingsRequest.Builder()
            .addLocationRequest(LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10_000L).build()).build()
        LocationServices.getSettingsClient(context).checkLocationSettings(request)
            .addOnSuccessListener { onEnabled.invoke() }
            .addOnFailureListener { e ->
                if (e is ResolvableApiException) onResolution(IntentSenderRequest.Builder(e.resolution).build())
            }
    }
}
