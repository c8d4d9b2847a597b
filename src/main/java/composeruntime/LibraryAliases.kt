package composeruntime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow
import runtime.composeValue

/** Compose runtime calls in compiled form under the names these callers use: Updater.set and StateFlow.collectAsState. */
object RuntimeHelpers {
    @JvmStatic fun <T, V> set(composer: Composer, value: V, block: Function2<T, V, Unit>) = Updater<T>(composer).set(value, block)
    @JvmStatic fun <T, V> setNodeValue(composer: Composer, value: V, block: Function2<T, V, Unit>) = Updater<T>(composer).set(value, block)
    @JvmStatic fun <T> collectAsState(flow: StateFlow<T>, composer: Composer): State<T> = composeValue(composer) { flow.collectAsState() }
    @JvmStatic fun <T> collectState(flow: StateFlow<T>, composer: Composer): State<T> = composeValue(composer) { flow.collectAsState() }
}
