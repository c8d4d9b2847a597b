/*
 * Holds five values given at construction and forwards them, followed by the two call arguments
 * cast to a Compose Composer and an Integer, to
 * AddNumberProfileDelegate.invokeAddNumberProfileField, returning its result.
 */
package work.space.superapp.presentation.activities.user.profile.newnumber.numberprofile;

import androidx.compose.runtime.Composer;

import kotlin.Lazy;
import kotlin.jvm.functions.Function2;

import o.AddNumberProfileDelegate;
import o.EditableSource;
import o.TextUndoOperation;

public final class AddNumberProfileScreenKt$$ExternalSyntheticLambda1 implements Function2 {
    public final TextUndoOperation f$0;
    public final EditableSource f$1;
    public final String f$2;
    public final boolean f$3;
    public final Lazy f$4;

    /**
     * Stores the arguments in matching field positions. The boolean is fixed when the object is
     * built.
     */
    public AddNumberProfileScreenKt$$ExternalSyntheticLambda1(TextUndoOperation operation, EditableSource editable, String text, boolean enabled, Lazy lazyValue) {
        this.f$0 = operation;
        this.f$1 = editable;
        this.f$2 = text;
        this.f$3 = enabled;
        this.f$4 = lazyValue;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A non-null argument of the wrong type throws ClassCastException at the cast.
        return AddNumberProfileDelegate.invokeAddNumberProfileField(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, (Composer) p1, (Integer) p2);
    }
}
