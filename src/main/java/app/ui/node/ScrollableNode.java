/*
 * Layout and semantics node for a scroll container along the axis chosen by vertical. Measuring
 * lets the child grow without bound on that axis and caps the node's own size at the incoming
 * maximums. It then writes the excess, the clamped scroll value and the viewport size into the
 * shared ScrollState. Intrinsic queries drop the limit on the scrolling axis in the same way, and
 * semantics publish a scroll range for the matching axis.
 */
package app.ui.node;

import app.gestures.Orientation;
import app.helpers.ScrollChecks;
import app.layout.Measurable;
import app.layout.MeasureResult;
import app.layout.MeasureScope;
import app.layout.Placeable;
import app.maps.EmptyMaps;
import app.rewards.model.DelegatingNode;
import app.node.IntrinsicScope;
import app.node.MeasureNode;
import app.node.SemanticsNode;
import runtime.IntRequestState;
import app.semantics.ScrollAxisRange;
import app.semantics.SemanticsAccessors;
import app.semantics.SemanticsKey;
import app.semantics.SemanticsKeys;
import app.semantics.SemanticsReceiver;
import app.snapshot.Snapshot;
import app.snapshot.Snapshots;
import app.unit.Constraints;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class ScrollableNode extends DelegatingNode implements MeasureNode, SemanticsNode {
    public boolean vertical;
    public ScrollState scrollState;

    @Override
    public final boolean clearsDescendants() {
        return false;
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long constraints) {
        ScrollChecks.checkConstraints(constraints, vertical ? Orientation.Vertical : Orientation.Horizontal);
        int childMaxHeight = vertical ? Integer.MAX_VALUE : Constraints.maxHeight(constraints);
        // The child gets 0 as both lower bounds, Integer.MAX_VALUE on the scrolling axis and the
        // incoming maximum on the other axis, so it can measure larger than the viewport.
        Placeable placeable = measurable.measure(Constraints.copy(constraints, 0, vertical ? Constraints.maxWidth(constraints) : Integer.MAX_VALUE, 0, childMaxHeight, 5));
        int width = placeable.width;
        int maxWidth = Constraints.maxWidth(constraints);
        if (width > maxWidth) {
            width = maxWidth;
        }
        int height = placeable.height;
        int maxHeight = Constraints.maxHeight(constraints);
        if (height > maxHeight) {
            height = maxHeight;
        }
        // Overflow is how far the child exceeds the node on the scrolling axis. For example,
        // vertical with max height 800 and a child of 2000 gives height 800 and overflow 1200; a
        // child that fits gives 0.
        int verticalOverflow = placeable.height - height;
        int horizontalOverflow = placeable.width - width;
        int overflow = vertical ? verticalOverflow : horizontalOverflow;
        ScrollState state = this.scrollState;
        IntRequestState maxValue = state.maxValue;
        IntRequestState value = state.value;
        maxValue.setValue(overflow);
        Snapshot snapshot = Snapshots.current();
        Function1 readObserver = snapshot != null ? snapshot.readObserver() : null;
        // The clamp runs inside the current snapshot, which is entered here and exited in finally,
        // so the previous snapshot and read observer are restored even if a write throws.
        Snapshot previous = Snapshots.enter(snapshot);
        try {
            // Clamp the current value to the new maximum.
            if (value.getValue() > overflow) {
                // With overflow 1200, a value of 1500 becomes 1200; smaller values stay as they
                // are.
                value.setValue(overflow);
            }
            Unit unit = Unit.INSTANCE;
        } finally {
            Snapshots.exit(snapshot, previous, readObserver);
        }
        ScrollState state2 = this.scrollState;
        int viewportSize = vertical ? height : width;
        // The viewport size is the node's own extent on the scrolling axis, which is 800 in the
        // example above.
        state2.viewportSize.setValue(viewportSize);
        ScrollPlacement placement = new ScrollPlacement(this, overflow, placeable, 0);
        return measureScope.layout(width, height, EmptyMaps.INSTANCE, placement);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope intrinsicScope, Measurable measurable, int height) {
        // For a vertical scroller, the child's width is queried with unbounded height; otherwise
        // the given height passes through. The other three intrinsics mirror this on their own
        // axis.
        return measurable.minIntrinsicWidth(vertical ? Integer.MAX_VALUE : height);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope intrinsicScope, Measurable measurable, int width) {
        return measurable.minIntrinsicHeight(!vertical ? Integer.MAX_VALUE : width);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope intrinsicScope, Measurable measurable, int height) {
        return measurable.maxIntrinsicWidth(vertical ? Integer.MAX_VALUE : height);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope intrinsicScope, Measurable measurable, int width) {
        return measurable.maxIntrinsicHeight(!vertical ? Integer.MAX_VALUE : width);
    }

    @Override
    public final boolean mergesDescendants() {
        return false;
    }

    @Override
    public final void applySemantics(SemanticsReceiver receiver) {
        SemanticsAccessors.markContainer(receiver);
        ScrollAxisRange range = new ScrollAxisRange(new ScrollValueProvider(this, 0), new ScrollValueProvider(this, 1));
        // Only one axis range is set: the vertical range uses the accessor, and the horizontal
        // range writes its key directly.
        if (vertical) {
            SemanticsAccessors.setVerticalScrollRange(receiver, range);
            return;
        }
        SemanticsKey key = SemanticsKeys.HORIZONTAL_SCROLL_RANGE;
        KProperty property = SemanticsAccessors.PROPERTIES[10];
        key.set(receiver, range);
    }
}
