/*
 * Three anchor positions, each tied to the matching ButtonColors alignment constant.
 */
package app.layout;

import app.alignment.ButtonColors;

public enum Anchor {
    Center(ButtonColors.Center),
    Top(ButtonColors.Top),
    Bottom(ButtonColors.Bottom);

    public final ButtonColors alignment;

    Anchor(ButtonColors alignment) {
        this.alignment = alignment;
    }
}
