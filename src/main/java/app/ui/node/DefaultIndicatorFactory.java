/*
 * Indicator factory that creates a new PressIndicatorNode on each createNode call and returns the
 * shared DrawTargets.DEFAULT from createIndicator.
 */
package app.ui.node;

import app.flow.EventChannelHolder;
import app.node.PointerModifierNode;
import app.runtime.Composer;

public final class DefaultIndicatorFactory implements IndicatorNodeFactory {
    public static final DefaultIndicatorFactory INSTANCE = new DefaultIndicatorFactory();

    @Override
    public final PointerModifierNode createNode(EventChannelHolder eventChannelHolder) {
        return new PressIndicatorNode(eventChannelHolder);
    }

    @Override
    public final DrawTarget createIndicator(EventChannelHolder eventChannelHolder, Composer composer) {
        // Opens a composer group and closes it at once, so each call leaves the composer's groups
        // balanced.
        composer.startGroup(1257603829);
        composer.end(false);
        return DrawTargets.DEFAULT;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only the single shared instance is equal to itself.
        return obj == this;
    }

    @Override
    public final int hashCode() {
        // A constant hash stays consistent with the identity-based equals above.
        return -1;
    }
}
