/*
 * Holds the inputs for one native ad load, the observable slot for its result, and a flag marking
 * the state as released.
 */
package app.ads3

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdState(
    val context: Context,
    val adUnitId: String,
    val adSize: String
) {
    var released = false
    val adState: MutableState<NativeAd?> =
        mutableStateOf<NativeAd?>(null)
}
