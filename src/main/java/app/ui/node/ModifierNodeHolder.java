/*
 * NodeDelegator subclass that holds one mutable PointerModifierNode reference, layoutNode.
 */
package app.ui.node;

import app.node.NodeDelegator;
import app.node.PointerModifierNode;

public final class ModifierNodeHolder extends NodeDelegator {
    public PointerModifierNode layoutNode;
}
