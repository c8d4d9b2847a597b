package unnamed

import com.airbnb.lottie.value.Keyframe
import ui.ValueRange

/**
 * The role R8 had merged into Slider from Lottie: BaseKeyframeAnimation's SingleKeyframeWrapper (ValueRange stands for
 * its package-private KeyframesWrapper, which no public API offers). Nothing in the app builds a Slider from keyframes,
 * so this file stays out of the build (build/left-out.txt); Slider keeps the dot row built from a DotGraphic.
 */
class SliderLibraryMembers private constructor(
    private val source: Any
) : ValueRange {

    // Only the first keyframe of the list is used.
    constructor(keyframes: List<Keyframe<*>>) : this(source = keyframes[0]) {
        this.value = -1f
    }

    var value: Float = 0f
        private set
    override val isEmpty: Boolean = false

    override val keyframe: Keyframe<*>
        get() = source as Keyframe<*>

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
        get() = (source as Keyframe<*>).startProgress
    override val min: Float
        get() = (source as Keyframe<*>).endProgress

    /**
     * progress is ignored.
     */
    override fun isAnimated(progress: Float): Boolean {
        return !keyframe.isStatic
    }
}
