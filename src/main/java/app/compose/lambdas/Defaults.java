/*
 * Holds one shared cubic Bézier easing curve with control points (0.1, 0.1) and (0.0, 1.0).
 */
package app.compose.lambdas;

import animation.CubicBezierEasing;

public abstract class Defaults {
    public static final CubicBezierEasing defaultColor = new CubicBezierEasing(0.1f, 0.1f, 0.0f, 1.0f);
}
