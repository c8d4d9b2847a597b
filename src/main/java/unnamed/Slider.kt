package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import animation.model.Keyframe
import ui.ValueRange

class Slider private constructor(
    // Can be either a Keyframe or a DotGraphic
    private val source: Any
) : ValueRange {

    // Only the first keyframe of the list is used.
    constructor(keyframes: List<Keyframe>) : this(source = keyframes[0]) {
        this.value = -1f
    }

    /**
     * Property initializers run before this body, so 5 replaces the initial 0.
     */
    constructor(dotGraphic: DotGraphic) : this(source = dotGraphic) {
        this.value = 5f
    }

    var value: Float = 0f
        private set
    override val isEmpty: Boolean = false

    /**
     * Only a Keyframe source works here and in max and min. A DotGraphic source throws
     * ClassCastException.
     */
    override val keyframe: Keyframe
        get() = source as Keyframe

    // Returns true when the value was already set, false when it changed.
    override fun setValue(value: Float): Boolean {
        // Exact float comparison, so a NaN value never matches and always reports a change.
        return if (this.value == value) {
            true
        } else {
            this.value = value
            false
        }
    }

    override val max: Float
        get() = (source as Keyframe).startProgress
    override val min: Float
        get() = (source as Keyframe).endProgress

    /**
     * progress is ignored.
     */
    override fun isAnimated(progress: Float): Boolean {
        return !keyframe.isStatic
    }

    @Composable
    fun Content(
        globalOffsetProvider: () -> Float,
        modifier: Modifier,
        dotGraphicsNumber: Int,
        renderPadding: Dp,
        toggleValue: (Float) -> Unit
    ) {
        Box(modifier) {
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(start = renderPadding, end = renderPadding),
                horizontalArrangement = Arrangement.spacedBy(renderPadding, Alignment.Start),
            ) {
                items(dotGraphicsNumber) { index ->
                    Box(
                        modifier = Modifier.clickable {
                            // The offset is read at click time, not at composition. With offset 2,
                            // index 3 and value 5, this passes 17.
                            toggleValue(globalOffsetProvider() + index * value)
                        }
                    )
                }
            }
        }
    }
}
