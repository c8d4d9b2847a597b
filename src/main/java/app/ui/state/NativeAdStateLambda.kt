/*
 * Acts as a one-argument callback that writes into two MutableStates shared with its creator;
 * kind, fixed at construction, selects the branch on every call, and each branch casts arg with
 * as, so an argument of the wrong type throws.
 */
package app.ui.state

import androidx.compose.runtime.MutableState
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdStateLambda(
    private val valueState: MutableState<Any?>,
    private val flagState: MutableState<Any?>,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        // kinds 0-2 store a string and raise the flag; the others keep or release a loaded ad
        when (kind) {
            0 -> {
                val url = arg as String
                valueState.value = url
                flagState.value = true
            }
            1 -> {
                val size = arg as String
                valueState.value = size
                flagState.value = true
            }
            2 -> {
                val type = arg as String
                valueState.value = type
                flagState.value = true
            }
            3 -> {
                val ad = arg as NativeAd
                // The roles swap in this branch: valueState must already hold a non-null Boolean
                // or the cast throws, and true destroys the ad while leaving flagState untouched.
                if (valueState.value as Boolean) {
                    ad.destroy()
                } else {
                    flagState.value = ad
                }
            }
            else -> {
                // Kind 4 or any other value, including negatives, takes exactly the steps of kind
                // 3.
                val ad = arg as NativeAd
                if (valueState.value as Boolean) {
                    ad.destroy()
                } else {
                    flagState.value = ad
                }
            }
        }
    }
}
