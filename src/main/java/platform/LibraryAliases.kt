package platform

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.LayoutDirection

/** Compose UI's platform composition locals under the names these callers read. */
object PlatformLocals {
    @get:JvmName("getLocalLayoutDirectionCap")
    val LocalLayoutDirection: ProvidableCompositionLocal<LayoutDirection> get() = androidx.compose.ui.platform.LocalLayoutDirection
    val layoutDirection: ProvidableCompositionLocal<LayoutDirection> get() = androidx.compose.ui.platform.LocalLayoutDirection
    val localViewConfiguration: ProvidableCompositionLocal<ViewConfiguration> get() = LocalViewConfiguration
}
