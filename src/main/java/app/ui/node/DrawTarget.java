/*
 * Single-method interface whose implementations draw into the supplied DrawScope.
 */
package app.ui.node;

import app.node.DrawScope;

public interface DrawTarget {
    void draw(DrawScope drawScope);
}
