/*
 * Draws a full-width horizontal row of clickable slots, where each click reports a float built
 * from a caller-supplied offset, the slot's index and the slider's step value.
 */
package unnamed

import com.tbuonomo.viewpagerdotsindicator.compose.model.DotGraphic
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

// dotsindicator's ShiftIndicatorType (served; out of the build, see README). The Lottie keyframe wrapper R8 had merged
// into this class is in SliderLibraryMembers.kt.
class Slider private constructor(
    // The DotGraphic the slider was built from
    private val source: Any
) {

    /**
     * The only public way to build one, and it always sets the step value to 5 whatever graphic is
     * passed in.
     */
    constructor(dotGraphic: DotGraphic) : this(source = dotGraphic) {
        this.value = 5f
    }

    /**
     * The per-slot step, which is multiplied by the clicked index; callers can read it but only
     * this class can change it.
     */
    var value: Float = 0f
        private set

    @Composable
    fun Content(
        globalOffsetProvider: () -> Float,
        modifier: Modifier,
        dotGraphicsNumber: Int,
        renderPadding: Dp,
        toggleValue: (Float) -> Unit
    ) {
        Box(modifier) {
            // The same renderPadding serves as both the row's edge inset and the gap between
            // slots.
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(start = renderPadding, end = renderPadding),
                horizontalArrangement = Arrangement.spacedBy(renderPadding, Alignment.Start),
            ) {
                // With a count of zero the row is empty.
                items(dotGraphicsNumber) { index ->
                    Box(
                        modifier = Modifier.clickable {
                            // The offset is read when the click happens, not at composition, so it
                            // reflects its latest value; offset 2 at index 3 with value 5 sends 2
                            // + 3 × 5 = 17.
                            toggleValue(globalOffsetProvider() + index * value)
                        }
                    )
                }
            }
        }
    }
}
