/*
 * Serves as a Compose DisposableEffect body: invoking it starts a native ad load for the given
 * unit and size, then returns a NativeAdDisposer over the same ad state and loading flag. The kind
 * field selects one of two wirings. Kind 0 passes tags 3 and 0 to the load wrappers and builds
 * disposer 0, while any other value uses 4, 1 and disposer 1. The load callback and the disposer
 * share the state and the loading flag.
 */
package app.ads3

import android.content.Context
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import app.motion.ScreenHelpers
import app.ui.state.NativeAdStateLambda
import com.google.android.gms.ads.nativead.NativeAd

class AdDisposableEffect(
    private val context: Context,
    private val adUnitId: String,
    private val adSize: String,
    private val state: MutableState<NativeAd?>,
    private val isLoading: MutableState<Boolean>,
    private val onDispose: () -> Unit,
    private val kind: Int
) : Function1<DisposableEffectScope, NativeAdDisposer> {

    override fun invoke(scope: DisposableEffectScope): NativeAdDisposer {

        when (kind) {
            0 -> {
                // Loading starts on entering composition; the returned NativeAdDisposer runs when the
                // effect leaves.
                ScreenHelpers.loadNativeAd(
                    context,
                    adUnitId,
                    adSize,
                    NativeAdStateLambda(state, isLoading, 3),
                    OptionalCallback(onDispose, 0)
                )

                return NativeAdDisposer(state, isLoading, 0)
            }
            else -> {
                ScreenHelpers.loadNativeAd(
                    context,
                    adUnitId,
                    adSize,
                    NativeAdStateLambda(state, isLoading, 4),
                    OptionalCallback(onDispose, 1)
                )

                return NativeAdDisposer(state, isLoading, 1)
            }
        }
    }
}
