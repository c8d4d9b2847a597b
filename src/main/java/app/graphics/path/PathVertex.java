/*
 * The three PointF references are fixed once set, but the coordinates inside each PointF can still
 * change.
 */
package app.graphics.path;

import android.graphics.PointF;

/**
 * Punkt mit zwei Bezier-Kontrollpunkten
 */
public final class PathVertex {
  public final PointF controlPoint1; // 1. Bezier-Kontrollpunkt
  public final PointF controlPoint2; // 2. Bezier-Kontrollpunkt
  public final PointF vertex; // Punkt

  
  public PathVertex() {
    // The no-argument form starts all three points at 0,0 as separate objects.
    this.controlPoint1 = new PointF();
    this.controlPoint2 = new PointF();
    this.vertex = new PointF();
  }
  public PathVertex(PointF controlPoint1, PointF controlPoint2, PointF vertex) {
    // The given PointF objects are stored as is, so later changes a caller makes to them show in
    // this vertex.
    this.controlPoint1 = controlPoint1;
    this.controlPoint2 = controlPoint2;
    this.vertex = vertex;
  }

  @Override
  public String toString() {
    // Prints the vertex first and then both control points, each coordinate to two decimals in the
    // default locale.
    return String.format("v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f", vertex.x, vertex.y, controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y);
  }
}
