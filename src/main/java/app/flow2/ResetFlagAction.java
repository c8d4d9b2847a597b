/*
 * Calls the view model's sort or filter callback with false and then sets the shared flag to
 * false; id 0 uses onSortChanged, and any other id uses onFilterChanged.
 */
package app.flow2;

import app.offers2.OffersViewModel;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResetFlagAction implements Function0 {
    
    public final OffersViewModel owner;
    public final MutableState flag;
    public final int id;

    public ResetFlagAction(OffersViewModel owner, MutableState flag, int id) {
        this.id = id;
        this.owner = owner;
        this.flag = flag;
    }

      
    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
            // The callback is read from the owner on each call and skipped when null; the flag is
            // cleared either way, and only after the callback has returned.
            Function1 function = owner.onSortChanged;
            if (function != null) {
                function.invoke(Boolean.FALSE);
            }
            Boolean valueOf = Boolean.FALSE;
            this.flag.setValue(valueOf);
            return Unit.INSTANCE;
            
            default:
            function = owner.onFilterChanged;
            if (function != null) {
                function.invoke(Boolean.FALSE);
            }
            valueOf = Boolean.FALSE;
            this.flag.setValue(valueOf);
            return Unit.INSTANCE;
        }
    }
}
