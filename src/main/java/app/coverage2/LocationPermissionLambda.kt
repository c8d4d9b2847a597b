/*
 * Holds a permission launcher. Its suspend CoroutineScope extension collects the coarse and fine
 * location permission names and passes them together to the launcher as one array.
 */
package app.coverage2

import androidx.activity.result.ActivityResultLauncher
import kotlinx.coroutines.CoroutineScope

class LocationPermissionLambda(
    private val launcher: ActivityResultLauncher<Array<String>>,
) {
    suspend fun CoroutineScope.invoke() {
        val list = ArrayList<String>()
        list.add("android.permission.ACCESS_COARSE_LOCATION")
        list.add("android.permission.ACCESS_FINE_LOCATION")
        if (!list.isEmpty()) {
            launcher.launch(list.toTypedArray())
        }
    }
}
