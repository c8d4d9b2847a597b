/*
 * Has two modes fixed by the constructor: mode 0 renders a radio option from the stored string,
 * and mode 1 renders an amount range slider around a stored content lambda. Both modes pass the
 * stored width and height, compute changed flags from 1, and ignore the changed value they
 * receive.
 */
package app.ui.composable;

import app.shop.connection.ShopConnectionComposables;
import app.ui.shared.ComposeUiHelpers;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
    public final int mode;
    public final Object content;
    public final float width;
    public final float height;

    /**
     * content holds a String in mode 0 and a Function2 in mode 1, and neither constructor stores
     * flags.
     */
    public TextLambda(String text, float width, float height, int flags) {
        this.mode = 0;
        this.content = text;
        this.width = width;
        this.height = height;
    }

    public TextLambda(float width, float height, Function2 content, int flags) {
        this.mode = 1;
        this.width = width;
        this.height = height;
        this.content = content;
    }



        @Override
        public final Object invoke(Object composerValue, Object changedValue) {
            // The constructors only ever set 0 or 1, and any mode other than 0 ends in mode_one.
            switch (this.mode) {
                case 0:
                    Composer composer = (Composer)composerValue;
                    int changed = ComposerUtils.updateChangedFlags(1);
                    ComposeUiHelpers.renderRadioOption(((String)this.content), this.width, this.height, composer, changed);
                    return Unit.INSTANCE;
                case 1:
                    return this.mode_one(composerValue, changedValue);
            }
            return this.mode_one(composerValue, changedValue);
        }


    private Object mode_one(Object composerValue, Object changedValue) {
        Composer composer = (Composer)composerValue;
        int changed = ComposerUtils.updateChangedFlags(1);
        ShopConnectionComposables.AmountRangeSlider(this.width, this.height, (Function2) this.content, composer, changed);
        return Unit.INSTANCE;
    }
}
