/*
 * Composable label function with three modes. Kind 0 draws a slider label, kind 1 an offer label
 * with a click callback, and any other kind an optional clickable icon loaded from an integer
 * resource. The first constructor takes the kind from its caller and the second sets kind 2.
 * invoke casts label and action according to the kind and returns Unit.
 */
package ui.widgets;

import app.offers.ui.OfferScreens;
import androidx.compose.ui.Modifier;
import app.rewards.model.ModifierCompanion;
import app.ui5.ActionHandler;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import resources.CoroutineLauncher;

import material.IconComposables;

public final class LabelLambda implements Function2 {
    public final int kind;
    public final long color;
    public final Object action;
    public final Object label;

    /**
     * kind comes from i2, and i is unused. Kind 0 needs a SliderState label and a Modifier
     * action; kind 1 needs a String label and a Function0.
     */
    public LabelLambda(Object obj, long j, Object obj2, int i, int i2) {
        this.kind = i2;
        this.label = obj;
        this.color = j;
        this.action = obj2;
    }

    /**
     * Kind 2: a null num means no icon is drawn. The function becomes the icon's click handler.
     */
    public LabelLambda(Integer num, Function0 function0, long j) {
        this.kind = 2;
        this.label = num;
        this.action = function0;
        this.color = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kinds 0 and 1 ignore the incoming flags and pass flags derived from 385.
                int flags = ComposerUtils.updateChangedFlags(385);
                CollectorCallback.Label((SliderState) this.label, this.color, (Modifier) this.action, composer, flags);
                return Unit.INSTANCE;
            case 1:
                String str = (String) this.label;
                Function0 function0 = (Function0) this.action;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags2 = ComposerUtils.updateChangedFlags(385);
                OfferScreens.OfferLabel(str, this.color, function0, composer2, flags2);
                return Unit.INSTANCE;
            default:
                // Every kind other than 0 or 1 arrives here, so label must be an Integer or null,
                // or the cast fails.
                Number number = (Integer) this.label;
                Function0 function02 = (Function0) this.action;
                Composer composer3 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer3.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Painter painter;
                    // The null and non-null paths use distinct group keys, so the composer keeps
                    // their slots apart when the resource appears or disappears. The null path
                    // records an empty group.
                    if (number == null) {
                        composer3.startReplaceGroup(1003578100);
                        composer3.endReplaceGroup();
                        painter = null;
                    } else {
                        composer3.startReplaceGroup(1003578101);
                        painter = CoroutineLauncher.painter(number.intValue(), composer3, 0);
                        composer3.endReplaceGroup();
                    }
                    // A null painter opens an empty group that the shared endReplaceGroup below
                    // closes, so each path pairs one start with one end.
                    if (painter == null) {
                        composer3.startReplaceGroup(1003619547);
                    } else {
                        composer3.startReplaceGroup(1003619548);
                        // The click handler is rebuilt only when the action changed or no value is
                        // stored yet. Otherwise the remembered one is reused.
                        boolean changed = composer3.changed(function02);
                        Object remembered = composer3.rememberedValue();
                        if (changed || remembered == ComposerEmpty.Empty) {
                            remembered = new ActionHandler(function02, 9);
                            composer3.updateRememberedValue(remembered);
                        }
                        // The icon has an empty content description, is tinted with color, and is
                        // made clickable through the remembered handler.
                        IconComposables.Icon(painter, "", androidx.compose.foundation.d_2.b(ModifierCompanion.EMPTY, null, (Function0) remembered, 7), this.color, composer3, 48, 0);
                    }
                    composer3.endReplaceGroup();
                } else {
                    // When the body is not executed, the composer jumps past the whole group.
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
