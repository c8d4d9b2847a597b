/*
 * Renders either an item list through StringFormatter.ItemList (mode 0) or a pie chart through
 * AppUtils.PieChart (mode 1); the constructor chosen sets the mode. Both modes share the same
 * fields, typed as Object where their contents differ, so each branch of invoke casts them back to
 * the types its constructor stored. invoke must get a Composer as its first argument and ignores
 * the changed value it receives.
 */
package app.ui.composable;

import app.config2.AppUtils;
import app.language.LocalizedLabels;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import androidx.compose.runtime.internal.ComposableLambda;

import formatting.StringFormatter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GroupLambda implements Function2 {
    public final int mode;
    public final Object items;
    public final int position;
    public final Object handler;
    public final Object extra;
    public final float startX;
    public final float startY;
    public final Function0 onDismiss;

    /**
     * Mode 1: items holds the Modifier and handler holds the list. The casts in mode_one rely on
     * this placement. flags is not stored.
     */
    public GroupLambda(Modifier modifier, float startX, int position, List<?> items, float startY, Function0 onDismiss, ComposableLambda extra, int flags) {
        this.mode = 1;
        this.items = modifier;
        this.startX = startX;
        this.position = position;
        this.handler = items;
        this.startY = startY;
        this.onDismiss = onDismiss;
        this.extra = extra;
    }

    /**
     * Mode 0 keeps the list in items, the Function1 in handler and the LocalizedLabels in extra,
     * and this constructor does not store flags either.
     */
    public GroupLambda(ArrayList<?> items, int position, Function1<?, Unit> handler, LocalizedLabels extra, float startX, float startY, Function0 onDismiss, int flags) {
        this.mode = 0;
        this.items = items;
        this.position = position;
        this.handler = handler;
        this.extra = extra;
        this.startX = startX;
        this.startY = startY;
        this.onDismiss = onDismiss;
    }


    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        // Only the constructors set mode, to 0 or 1, so the call after the switch is reached only
        // for some other value, which would render as mode 1.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer)composerValue;
                int changed = ComposerUtils.updateChangedFlags(1);
                StringFormatter.ItemList((ArrayList) this.items, this.position, (Function1) this.handler, (LocalizedLabels) this.extra, this.startX, this.startY, this.onDismiss, composer, changed);
                return Unit.INSTANCE;
            case 1:
                return this.mode_one(composerValue, changedValue);
        }
        return this.mode_one(composerValue, changedValue);
    }


    private Object mode_one(Object composerValue, Object changedValue) {
        Composer composer = (Composer)composerValue;
        // Mode 1 seeds the changed flags from a different value than mode 0 and passes its
        // arguments to PieChart in the same order the mode 1 constructor took them.
        int changed = ComposerUtils.updateChangedFlags(1572865);
        AppUtils.PieChart((Modifier) this.items, this.startX, this.position, (List) this.handler, this.startY, this.onDismiss, (ComposableLambda) this.extra, composer, changed);
        return Unit.INSTANCE;
    }
}
