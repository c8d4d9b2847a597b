package app.ui.screens2

import androidx.compose.runtime.Composer
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import runtime.compose

/**
 * maps-compose's Marker(state) for compiled-form Java callers (u7.g_2.h): Java cannot name its compiled form
 * (Marker-qld6geY), and every argument R8 kept after the state was the compiler's placeholder for a default.
 */
object MapComposables {
    @JvmStatic
    fun Marker(state: MarkerState, composer: Composer) = compose(composer) { Marker(state = state) }
}
