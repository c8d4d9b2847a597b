/*
 * Adds creation of a PointerModifierNode to IndicatorFactory and redeclares hashCode as an
 * abstract method.
 */
package app.ui.node;

import app.flow.EventChannelHolder;
import app.node.PointerModifierNode;

public interface IndicatorNodeFactory extends IndicatorFactory {
    PointerModifierNode createNode(EventChannelHolder eventChannelHolder);

    @Override
    int hashCode();
}
