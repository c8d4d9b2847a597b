package app.compose.lambdas

import androidx.compose.runtime.DisposableEffectResult
import app.ads3.NativeAdState

/**
 * The disposer NativeAdCallback's load returns (written from that caller, case 13): when the slot leaves, its state is
 * released (a late ad is destroyed on arrival) and the ad it holds is destroyed and cleared.
 */
class ListHolder(private val state: Any, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        val adState = state as NativeAdState
        adState.released = true
        adState.adState.value?.destroy()
        adState.adState.value = null
    }
}
