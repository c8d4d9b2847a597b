/*
 * Works as a function object that puts one incoming value into a shared MutableState, and kind
 * picks the fixed behaviour for each call. Most kinds cast the value to Boolean, String or List
 * and store it. Some only type-check the value, then toggle or reset the state. Kinds 2, 7 and 9
 * leave the state alone and use its LatLng to move the camera that was passed in. A value of the
 * wrong type makes the cast in invoke throw.
 */
package app.actions

import android.util.Log
import androidx.compose.runtime.MutableState
import app.access.AccessPolicy
import app.screens3.DeepLinkRouter
import app.screens.ScreenState
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState

/**
 * Writes an incoming value into [state]; [kind] selects how the value is applied.
 */
class StateUpdateCallback(
    private val state: MutableState<Any?>,
    private val kind: Int
) : (Any?) -> Unit {

    /**
     * This constructor always sets kind 22.
     */
    constructor(policy: AccessPolicy, state: MutableState<Any?>) : this(state, 22)

    override fun invoke(value: Any?) {
        when (kind) {
            // A non-nullable cast also throws when the value is null, so these kinds need a
            // non-null Boolean.
            0 -> state.value = value as Boolean
            1 -> state.value = value as Boolean
            // The state must already hold a LatLng; only the passed camera changes, here to zoom
            // 16, while kind 7 uses 8 and kind 9 uses 13.
            2 -> (value as CameraPositionState).position =
                CameraPosition.fromLatLngZoom(state.value as LatLng, 16.0f)
            3 -> state.value = value as Boolean
            // The value is only type-checked, and the state is set to false whether it was true or
            // false.
            4 -> {
                value as Boolean
                state.value = false
            }
            5 -> state.value = value as List<*>
            6 -> {
                // The current state must be a ScreenState, and it is replaced by its own
                // refreshed() result; the incoming ScreenState is not stored.
                value as ScreenState
                state.value = (state.value as ScreenState).refreshed()
            }
            7 -> (value as CameraPositionState).position =
                CameraPosition.fromLatLngZoom(state.value as LatLng, 8.0f)
            8 -> state.value = value as String
            9 -> (value as CameraPositionState).position =
                CameraPosition.fromLatLngZoom(state.value as LatLng, 13.0f)
            // Kinds 10, 11, 12 and 17 flip the stored Boolean, so both true and false as input
            // toggle it.
            10 -> {
                value as Boolean
                state.value = !(state.value as Boolean)
            }
            11 -> {
                value as Boolean
                state.value = !(state.value as Boolean)
            }
            12 -> {
                value as Boolean
                state.value = !(state.value as Boolean)
            }
            13 -> state.value = value as Boolean
            14 -> state.value = value as String
            15 -> state.value = value as Boolean
            16 -> state.value = value as String
            17 -> {
                value as Boolean
                state.value = !(state.value as Boolean)
            }
            18 -> {
                state.value = value as String
                val number = state.value as String
            }
            19 -> state.value = value as Boolean
            20 -> state.value = value as Boolean
            21 -> state.value = value as Boolean
            // The visibility is stored before navigating, so the state is updated even if the
            // route call fails.
            22 -> {
                val visible = value as Boolean
                state.value = visible
                // Closing the spin wheel triggers its follow-up route.
                if (!visible) {
                    // Any exception from navigate is logged and swallowed, so invoke still returns
                    // normally.
                    try {
                        DeepLinkRouter.navigate("spin_wheel")
                    } catch (e: Exception) {
                        Log.e("StateUpdateCallback", "Could not navigate to spin_wheel route", e)
                    }
                }
            }
            23 -> state.value = value as Boolean
            24 -> {
                // This cast accepts null, and null is stored as an empty string, so this kind
                // never leaves null in the state.
                val text = value as String?
                state.value = text ?: ""
            }
            25 -> state.value = value as Boolean
            26 -> {
                // Any Throwable, or null, is accepted, and the state always becomes true.
                value as Throwable?
                state.value = true
            }
            27 -> state.value = value as String
            // Like kind 28, any kind outside 0 to 28 stores the value as a Boolean.
            28 -> state.value = value as Boolean
            else -> state.value = value as Boolean
        }
    }
}
