/*
 * Keeps the playback progress of an animation in Compose state. Each call to advance is fed a
 * frame time in nanoseconds and turns the time since the previous frame into a fraction of the
 * AnimationData duration, scaled by rateFn. It then either moves position within 0..1 or counts
 * the iterations crossed and wraps. updatePosition writes position and value together; value,
 * which getValue returns, equals position unless snapEnabled rounds it down to the grid's frame
 * rate.
 */
package app.animation;

import app.store.AnimationData;
import app.ui.node.TaskQueue;

import kotlin.ranges.RangesKt;

import runtime.ComposerUtils;
import androidx.compose.runtime.MutableState;
import state.NewTempValue;
import androidx.compose.runtime.State;

public final class ValueAnimState implements NewTempValue {
    public final MutableState paused;
    public final MutableState count;
    public final MutableState capacity;
    public final MutableState loopEnabled;
    public final MutableState cancelToken;
    public final MutableState speed;
    public final MutableState snapEnabled;
    public final State rateFn;
    public final MutableState grid;
    public final MutableState position;
    public final MutableState value;
    public final MutableState lastTime;
    public final State stepSize;
    public final TaskQueue queue;

    /**
     * Defaults are count 1, speed 1 and lastTime at Long.MIN_VALUE, which advance reads as the
     * marker for no previous frame. rateFn, stepSize and a third derived state that is not stored
     * all come from LoginResultMapper.
     */
    public ValueAnimState() {
        this.paused = ComposerUtils.mutableStateOf(false);
        this.count = ComposerUtils.mutableStateOf(1);
        this.capacity = ComposerUtils.mutableStateOf(1);
        this.loopEnabled = ComposerUtils.mutableStateOf(false);
        this.cancelToken = ComposerUtils.mutableStateOf(null);
        this.speed = ComposerUtils.mutableStateOf(1.0f);
        this.snapEnabled = ComposerUtils.mutableStateOf(false);
        this.rateFn = ComposerUtils.derivedStateOf(new LoginResultMapper(this, 1));
        this.grid = ComposerUtils.mutableStateOf(null);
        this.position = ComposerUtils.mutableStateOf(0.0f);
        this.value = ComposerUtils.mutableStateOf(0.0f);
        this.lastTime = ComposerUtils.mutableStateOf(Long.MIN_VALUE);
        this.stepSize = ComposerUtils.derivedStateOf(new LoginResultMapper(this, 0));
        ComposerUtils.derivedStateOf(new LoginResultMapper(this, 2));
        this.queue = new TaskQueue();
    }

    public static final boolean advance(ValueAnimState state, int maxValue, long currentTimeNanos) {
        AnimationData anim;
        float duration;
        MutableState gridState = state.grid;
        MutableState cancelState = state.cancelToken;
        MutableState positionState = state.position;
        State rateState = state.rateFn;
        MutableState lastTimeState = state.lastTime;
        anim = (AnimationData) gridState.getValue();
        if (anim == null) {
            return true;
        }
        // The first frame after the marker counts as zero elapsed time. Otherwise elapsed is the
        // gap from the stored time, which is then replaced so the next call measures from this
        // frame.
        long val = ((Number) lastTimeState.getValue()).longValue() == Long.MIN_VALUE ? 0L : currentTimeNanos - ((Number) lastTimeState.getValue()).longValue();
        lastTimeState.setValue(Long.valueOf(currentTimeNanos));

        if (cancelState.getValue() != null) {
            throw new ClassCastException();
        }

        if (cancelState.getValue() != null) {
            throw new ClassCastException();
        }

        // Integer division truncates nanoseconds to whole milliseconds before dividing by the
        // duration: 16,700,000 ns gives 16 ms, and with a duration of 1000 the frame covers 0.016
        // of one iteration before rate scaling.
        duration = ((float) (val / 1000000)) / anim.getDuration();

        float delta = ((Number) rateState.getValue()).floatValue() * duration;

        // newPos is how far the move overshoots the end it travels toward, 1 for a positive rate
        // and 0 for a negative one. A negative newPos means the move stays inside the range.
        float newPos;
        if (((Number) rateState.getValue()).floatValue() < 0.0f) {
            newPos = 0.0f - (((Number) positionState.getValue()).floatValue() + delta);
        } else {
            newPos = (((Number) positionState.getValue()).floatValue() + delta) - 1.0f;
        }

        if (newPos < 0.0f) {
            state.updatePosition(RangesKt.coerceIn(((Number) positionState.getValue()).floatValue(), 0.0f, 1.0f) + delta);
            return true;
        }

        // The cast truncates the overshoot to whole iterations, and one more is added for the
        // boundary just crossed. Position 0.9 plus delta 0.3 gives newPos 0.2, wholePart 0 and
        // steps 1, leaving fractional 0.2, so position becomes 0.2 going forward or 0.8 going
        // backward.
        int wholePart = (int) (newPos / 1.0f);
        int steps = wholePart + 1;
        // Past maxValue the count is pinned to maxValue, position is moved to stepSize and false
        // is returned; every other return in this method is true.
        if (state.getCount() + steps > maxValue) {
            state.updatePosition(state.getStepSize());
            state.setCount(maxValue);
            return false;
        } else {
            state.setCount(state.getCount() + steps);
            float fractional = newPos - (wholePart * 1.0f);
            state.updatePosition(((Number) rateState.getValue()).floatValue() < 0.0f ? 1.0f - fractional : 0.0f + fractional);
            return true;
        }
    }

    public static final void setPaused(ValueAnimState state, boolean paused) {
        state.paused.setValue(paused);
    }

    public final float getStepSize() {
        return ((Number) stepSize.getValue()).floatValue();
    }

    @Override
    public Object getValue() {
        return ((Number) value.getValue()).floatValue();
    }

    public final int getCount() {
        return ((Number) count.getValue()).intValue();
    }

    public final void setCount(int value) {
        count.setValue(value);
    }

    public final void updatePosition(float pos) {
        position.setValue(pos);
        if ((Boolean)snapEnabled.getValue()) {
            AnimationData gridInfo = (AnimationData) grid.getValue();
            if (gridInfo != null) {
                float subdivisions = gridInfo.frameRate;
                // Rounds down to a multiple of 1/frameRate: with frameRate 4 the step is 0.25, so
                // 0.6 becomes 0.5, while position keeps the unrounded value.
                pos = pos - (pos % (1 / subdivisions));
            }
        }
        value.setValue(pos);
    }
}
