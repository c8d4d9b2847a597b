package app.otp

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.state.StateHolder

/**
 * OTP cell callbacks: mode 0 fills the cell background with the color held in the state,
 * mode 1 rotates the cell around the Y axis by the angle held in the state.
 */
class OtpCellStyleLambda private constructor(
    private val mode: Int,
    private val state: State<*>
) : (Any?) -> kotlin.Unit {

    /**
     * A StateHolder argument picks this overload over the State<*> one, so its value must be a
     * Color.
     */
    constructor(state: StateHolder) : this(0, state)

    constructor(state: State<*>) : this(1, state)
    
    override fun invoke(scope: Any?) {
        when (mode) {
            0 -> {
                // The cast throws if this callback is handed a scope of the other mode.
                val drawScope = scope as DrawScope
                drawScope.drawRect(color = state.value as Color)
            }
            else -> {
                val layerScope = scope as GraphicsLayerScope
                layerScope.rotationY = (state.value as Number).toFloat()
                // Scales with screen density, so at density 3 the distance is 36.
                layerScope.cameraDistance = layerScope.density * 12F
            }
        }
    }
}
