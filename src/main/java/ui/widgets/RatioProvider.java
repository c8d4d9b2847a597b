/*
 * Supplies a float for a slider, chosen by kind. Kind 0 derives it from progress toward the
 * maximum, and any other kind returns half the current size state value.
 */
package ui.widgets;

import kotlin.jvm.functions.Function0;

public final class RatioProvider implements Function0 {
    public final int kind;
    public final SliderState state;

    public RatioProvider(SliderState state, int i) {
        kind = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Example: current 5 of maximum 10 gives 0.5, which is below 1, so the result is
                // 0.3. At or above the maximum the result is 1.0. Maximum 0 gives Infinity for
                // positive current (1.0) or NaN for 0/0, and NaN fails the >= test, giving 0.3.
                return !(this.state.current() / this.state.maximum() >= 1.0f) ? Float.valueOf(0.3f) : Float.valueOf(1.0f);
            default:
                return Float.valueOf(((Number) this.state.sizeState.getValue()).floatValue() * 0.5f);
        }
    }
}
