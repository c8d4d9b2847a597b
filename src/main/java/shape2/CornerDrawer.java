/*
 * Contract for drawing one named corner of the given bounds into a Path.
 */
package shape2;

import android.graphics.Path;

public interface CornerDrawer {
    void drawCorner(float left, float top, float right, float bottom, Corner corner, Path path);
}
