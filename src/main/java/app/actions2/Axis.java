/*
 * Two-value axis choice that Binder2 passes to the placement editor.
 */
package app.actions2;

public enum Axis {

    AxisX,

    AxisY;

    Axis() {
    }
}
