/*
 * Renders part of the edit-profile UI from a FilterViewModel and LocalizedLabels. The constructor
 * that takes the labels first sets kind 0, and invoke then calls editFields. The constructor that
 * takes the view model first sets kind 1, and invoke then calls bottomSheet. The first invoke
 * argument is cast to the Composer, and the second argument is ignored.
 */
package app.functions;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.timing2.FilterViewModel;
import app.language.LocalizedLabels;

public final class ScopedInvoker implements Function2 {
    public final int kind;
    public final FilterViewModel owner;
    public final LocalizedLabels scope;
    /**
     * Used only as changed bits that pass through updateChangedFlags, not as a position.
     */
    public final int index;

    public ScopedInvoker(LocalizedLabels localizedLabels, FilterViewModel filterViewModel, int index) {
        this.kind = 0;
        this.scope = localizedLabels;
        this.owner = filterViewModel;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Composer composer = (Composer) first;
        // The lowest bit is forced on first, so index 4 becomes 5. Both kinds receive this same
        // computed value.
        int u = ComposerUtils.updateChangedFlags(this.index | 1);
        switch (kind) {
            case 0:
                EditProfileScreenKt.editFields(this.scope, this.owner, composer, u);
                return Unit.INSTANCE;
            default:
                EditProfileScreenKt.bottomSheet(this.owner, this.scope, composer, u);
                return Unit.INSTANCE;
        }
    }

    public ScopedInvoker(FilterViewModel owner, LocalizedLabels scope, int index) {
        this.kind = 1;
        this.owner = owner;
        this.scope = scope;
        this.index = index;
    }
}
