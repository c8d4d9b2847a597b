package app.spinwheel2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.wheelstate.SpinWheelState
import kotlinx.coroutines.delay

@Composable
fun SpinDelayCoroutine(spinState: SpinWheelState) {
    // Keyed on autoSpinDelay, so a new delay restarts the wait; a null delay stops ticking.
    LaunchedEffect(
        spinState,
        spinState.autoSpinDelay,
    ) {
        // Wait one tick, then move the wheel on
        val tickDelay = spinState.autoSpinDelay ?: return@LaunchedEffect
        delay(tickDelay)
        spinState.spin()
    }
}
