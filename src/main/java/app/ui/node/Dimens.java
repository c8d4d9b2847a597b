/*
 * Holds one static float constant, DefaultThickness, set to 30 when the class loads.
 */
package app.ui.node;

public abstract class Dimens {
    public static final float DefaultThickness;

    static {
        DefaultThickness = 30;
    }
}
