/*
 * Draw node that paints a translucent overlay on top of its content, chosen by three interaction
 * flags. On attach, it launches an InteractionCollector in its own coroutine scope and passes this
 * node to it.
 */
package app.ui.node;

import app.canvas.CanvasState;
import app.coroutines.Launcher;
import app.flow.EventChannelHolder;
import graphics.matrix.Alignment;
import app.util4.DrawUtilsKt;
import app.rewards.model.DelegatingNode;
import app.node.DrawNode;
import app.node.DrawScope;

public final class PressIndicatorNode extends DelegatingNode implements DrawNode {
    public boolean pressed;
    public boolean focused;
    public boolean hovered;
    public final EventChannelHolder interactionSource;

    public PressIndicatorNode(EventChannelHolder eventChannelHolder) {
        this.interactionSource = eventChannelHolder;
    }

    @Override
    public final void onLayoutChanged() {
    }

    @Override
    public final void draw(DrawScope drawScope) {
        // The content is drawn first so the overlay sits on top. Pressed takes priority over
        // focused or hovered, using alpha 0.3 instead of 0.1, and the rectangle spans the full
        // canvas size.
        drawScope.drawContent();
        CanvasState canvasState = drawScope.canvas;
        if (this.pressed) {
            DrawUtilsKt.drawRect(drawScope, Alignment.withAlpha(0.3f, Alignment.BASE), 0L, canvasState.context.size(), 0.0f, 122);
        } else if (this.focused || this.hovered) {
            DrawUtilsKt.drawRect(drawScope, Alignment.withAlpha(0.1f, Alignment.BASE), 0L, canvasState.context.size(), 0.0f, 122);
        }
    }

    @Override
    public final void onAttach() {
        Launcher.launch(coroutineScope(), null, new InteractionCollector(this, null), 3);
    }
}
