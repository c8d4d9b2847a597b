/*
 * A two-argument Compose callback whose behavior is fixed by the constructor used. Kind 0 draws an
 * avatar with an edit icon from the two offsets, a label string and a click action. Kind 1 lays
 * out composable content through ComposeScreens.CircleLayout with a modifier. The first invoke
 * argument is cast to the Composer, and the second argument is ignored.
 */
package app.functions;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import app.screens2.ComposeScreens;

/**
 * The two kinds share fields. For kind 0, label holds a String and action a Function0. For kind 1,
 * label holds a Modifier and action a ComposableLambda. The casts in invoke rely on the
 * constructor that set kind.
 */
public final class DrawLambda implements Function2 {
    public final int kind;
    public final float offsetX;
    public final float offsetY;
    public final Object label;
    public final Function action;
    /**
     * For kind 0 this holds changed bits for the composable. For kind 1 it is an ordinary int
     * argument passed third to CircleLayout.
     */
    public final int flags;

    public DrawLambda(float offsetX, float offsetY, String label, Function0 action, int flags) {
        this.kind = 0;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.label = label;
        this.action = action;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Composer composer = (Composer) first;
        switch (kind) {
            case 0:
                // OR-ing 1 sets the lowest bit before updateChangedFlags, so flags 6 becomes 7.
                EditProfileScreenKt.avatarWithEditIcon(this.offsetX, this.offsetY, (String) this.label, (Function0) this.action, composer, ComposerUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                // Here flags is passed as a layout argument, and the changed bits are the fixed
                // value 24577.
                ComposeScreens.CircleLayout((Modifier) this.label, this.offsetX, this.flags, this.offsetY, (ComposableLambda) this.action, composer, ComposerUtils.updateChangedFlags(24577));
                return Unit.INSTANCE;
        }
    }

    /**
     * The changed argument is not stored, because invoke always uses 24577 for this kind.
     */
    public DrawLambda(Modifier modifier, float offsetX, int flags, float offsetY, ComposableLambda content, int changed) {
        this.kind = 1;
        this.label = modifier;
        this.offsetX = offsetX;
        this.flags = flags;
        this.offsetY = offsetY;
        this.action = content;
    }
}
