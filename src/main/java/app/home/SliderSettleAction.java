/*
 * Recomputes two scroll-related values on a HomeViewModel2 from the measured layout of a lazy
 * list, then reports the selected TopBarItem through the owner's callback. Both values are the
 * centre of a visible item, shifted by the stored index and reduced by owner.ratio, and negated
 * when reverse is set. The first value uses the item at position and the second always uses the
 * item in visible slot 1. Each value is written with a compareAndSet retry loop on its
 * MutableStateFlow.
 */
package app.home;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.topbar.TopBarItem;
import kotlinx.coroutines.flow.MutableStateFlow;
import lazy.FieldState;
import lazy.MeasuredItem;

public final class SliderSettleAction implements Function0 {
    public final HomeViewModel2 owner;
    public final FieldState layout;
    public final TopBarItem state;
    public final int index;
    public final int position;
    public final boolean reverse;

    public SliderSettleAction(final HomeViewModel2 owner, final TopBarItem state, final int index, final FieldState layout, final int position, final boolean reverse) {
        this.owner = owner;
        this.state = state;
        this.index = index;
        this.layout = layout;
        this.position = position;
        this.reverse = reverse;
    }

    @Override
    public final Object invoke() {
        final HomeViewModel2 owner = this.owner;
        final MutableStateFlow scrollProgressState = owner.scrollProgressState;
        Object o;
        float n2;
        // The new value does not depend on the old one, so the loop only repeats when another
        // writer replaced the value between getValue and compareAndSet.
        do {
            final Object value;
            o = value = scrollProgressState.getValue();
            ((Number)value).floatValue();
            final int index = this.index;
            final FieldState layout = this.layout;
            // centre of the item relative to the reference offset
            float n = ((MeasuredItem)layout.layoutInfo().visibleItems.get(position)).offset + (float) index + ((MeasuredItem)layout.layoutInfo().visibleItems.get(position)).size / 2f;
            // Example: offset 100, index 8 and size 40 give 100 + 8 + 20 = 128; with ratio 60 the
            // result is 68, or -68 when reverse is true.
            n2 = n - owner.ratio;
            if (reverse) {
                n2 *= -1;
            }
        } while (!scrollProgressState.compareAndSet(o, n2));
        final MutableStateFlow alphaState = owner.alphaState;
        Object o2;
        float n3;
        do {
            final Object value;
            o2 = value = alphaState.getValue();
            ((Number)value).floatValue();
            // Reads visible slot 1 regardless of position, so the layout must hold at least two
            // visible items or get throws IndexOutOfBoundsException.
            float n = ((MeasuredItem)layout.layoutInfo().visibleItems.get(1)).offset + (float) index + ((MeasuredItem)layout.layoutInfo().visibleItems.get(1)).size / 2f;
            n3 = n - owner.ratio;
            if (reverse) {
                n3 *= -1;
            }
        } while (!alphaState.compareAndSet(o2, n3));
        final TopBarItem state = this.state;
        Objects.toString(state);
        // Runs after both flows hold their new values, so the callback sees the updated progress
        // and alpha; the second argument is always null.
        owner.onItemSelectedCallback.invoke(state, null);
        return Unit.INSTANCE;
    }
}
