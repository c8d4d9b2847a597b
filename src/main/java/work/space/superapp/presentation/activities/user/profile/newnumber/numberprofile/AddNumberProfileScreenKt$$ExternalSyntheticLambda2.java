/*
 * Holds six values given at construction and, when called as a three-argument function, passes
 * them to AddNumberProfileDelegate.invokeAddNumberProfileContent. The call arguments follow, cast
 * to PaddingValues, Composer and Integer in that order.
 */
package work.space.superapp.presentation.activities.user.profile.newnumber.numberprofile;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function3;

import o.AddNumberProfileDelegate;
import o.EditableSource;
import o.TextUndoOperation;

public final class AddNumberProfileScreenKt$$ExternalSyntheticLambda2 implements Function3 {
    public final TextUndoOperation f$0;
    public final EditableSource f$1;
    public final MutableState f$2;
    public final String f$3;
    public final List f$4;
    public final Lazy f$5;

    /**
     * Each argument goes into the field of the same position. invoke passes the fields by
     * position, so the order must match the delegate's parameters.
     */
    public AddNumberProfileScreenKt$$ExternalSyntheticLambda2(TextUndoOperation operation, EditableSource editable, MutableState visibleState, String text, List items, Lazy lazyValue) {
        this.f$0 = operation;
        this.f$1 = editable;
        this.f$2 = visibleState;
        this.f$3 = text;
        this.f$4 = items;
        this.f$5 = lazyValue;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The three casts run in argument order. The first non-null argument of the wrong type
        // throws ClassCastException.
        return AddNumberProfileDelegate.invokeAddNumberProfileContent(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, (PaddingValues) p1, (Composer) p2, (Integer) p3);
    }
}
