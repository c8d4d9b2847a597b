package adviews

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.ads3.NativeAdCallback
import app.ads3.NativeAdState
import app.ads3.NativeAdViewFactory

/** A native ad slot of the small layout for [adUnitId] on [screenName]; [onAfterLanded] runs once an ad shows. */
@Composable
fun SmallNativeAd(adUnitId: String, screenName: String, onAfterLanded: () -> Unit = {}) = NativeAdSlot(adUnitId, "small", 1, onAfterLanded)

/** A native ad slot of the medium layout (with media) for [adUnitId] on [screenName]. */
@Composable
fun LargeNativeAd(adUnitId: String, screenName: String, onAfterLanded: () -> Unit = {}) = NativeAdSlot(adUnitId, "large", 0, onAfterLanded)

/** Asks for the slot's ad (NativeAdCallback) and shows it once its state holds one; an empty slot (no fill) draws nothing. */
@Composable
private fun NativeAdSlot(adUnitId: String, size: String, kind: Int, onAfterLanded: () -> Unit) {
    val context = LocalContext.current
    val state = remember(adUnitId) { NativeAdState(context, adUnitId, size) }
    NativeAdStateSlot(state, kind, onAfterLanded)
}

/** The native ad of a state a screen holds (ComposeScreens.rememberNativeAdState), in the medium layout. */
@Composable
fun NativeAdStateView(state: NativeAdState) = NativeAdStateSlot(state, 0) {}

/** The same in the small layout. */
@Composable
fun PreviewNativeAdStateView(state: NativeAdState) = NativeAdStateSlot(state, 1) {}

@Composable
private fun NativeAdStateSlot(state: NativeAdState, kind: Int, onAfterLanded: () -> Unit) {
    DisposableEffect(state) { NativeAdCallback(state, 1).invoke(this) as DisposableEffectResult }
    val ad = state.adState.value ?: return
    AndroidView(factory = NativeAdViewFactory(ad, kind))
    LaunchedEffect(ad) { onAfterLanded() }
}
