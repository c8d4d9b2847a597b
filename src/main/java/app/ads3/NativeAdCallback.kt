/*
 * Plays two roles over one NativeAdState, chosen by kind. Kind 0 receives a loaded NativeAd. Any
 * other kind starts the load, passes a kind 0 instance as the load's result callback, and returns
 * a ListHolder over the same state.
 */
package app.ads3

import app.compose.lambdas.ListHolder
import app.motion.ScreenHelpers
import com.google.android.gms.ads.nativead.NativeAd
import myob.response.NoOpCallback

class NativeAdCallback(
    private val state: NativeAdState,
    private val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val ad = arg as NativeAd
                // Once the state is marked released, an ad that arrives is destroyed instead of
                // stored.
                if (!state.released) {
                    state.adState.value = ad
                } else {
                    ad.destroy()
                }
                return Unit
            }
            else -> {
                // DisposableEffect body: starts loading the native ad into the state
                ScreenHelpers.loadNativeAd(
                    state.context,
                    state.adUnitId,
                    state.adSize,
                    NativeAdCallback(state, 0),
                    NoOpCallback(10)
                )
                return ListHolder(state, 13)
            }
        }
    }
}
