/*
 * Callback contract for drawing a Path with a Paint inside given bounds, using start and end
 * coordinates.
 */
package app.shape;

import android.graphics.Paint;
import android.graphics.Path;

import geometry.Bounds;

public interface PathDrawer {
    void draw(Bounds bounds, Paint paint, Path path, float startX, float startY, float endX, float endY);
}
