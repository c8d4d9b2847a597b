/*
 * Static wrappers for an overscroll RenderNode, system bar contrast, text run cursor movement and
 * the notification delegate. A new node from createOverscrollRenderNode has no size until
 * setRenderNodePosition gives it one.
 */
package app.platform;

import android.app.NotificationManager;
import android.graphics.RenderNode;
import android.text.TextPaint;
import android.view.Window;

public abstract class WindowAndRenderHelpers {

    public static RenderNode createOverscrollRenderNode() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static void setRenderNodePosition(
            final RenderNode node,
            int width,
            int height) {
        // The node is placed at the origin, so width and height are its whole size.
        node.setPosition(
                /* left = */ 0,
                /* top = */ 0,
                /* right = */ width,
                /* bottom = */ height
        );
    }

    public static void disableStatusBarContrast(Window window) {
        // Stops the system from adding a contrast scrim behind the status bar.
        window.setStatusBarContrastEnforced(false);
    }

    public static void disableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }

    /**
     * The context runs from 0 to end, left to right. cursorOpt 2 here and 0 in the next method
     * select the previous and next cursor positions around cursor.
     */
    public static int getPreviousTextRunCursor(TextPaint paint, CharSequence text, int end, int cursor) {
        return paint.getTextRunCursor(
                text,
                /* contextStart = */ 0,
                end,
                /* isRtl = */ false,
                cursor,
                /* cursorOpt = */ 2
        );
    }

    public static int getNextTextRunCursor(TextPaint paint, CharSequence text, int end, int cursor) {
        return paint.getTextRunCursor(
                text,
                /* contextStart = */ 0,
                end,
                /* isRtl = */ false,
                cursor,
                /* cursorOpt = */ 0
        );
    }

    public static void setGmsNotificationDelegate(NotificationManager manager) {
        // Lets a fixed package post notifications on this app's behalf.
        manager.setNotificationDelegate("com.google.android.gms");
    }

    public static void clearNotificationDelegate(NotificationManager manager) {
        // Null removes the delegate.
        manager.setNotificationDelegate(null);
    }
}
