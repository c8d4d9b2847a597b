/*
 * Holds five values given at construction and, when called with two arguments, casts both to
 * Integer and passes them after those values to ManageNumberDelegate.invokeManageNumber, returning
 * its result. Unlike a Composer-based callback, neither argument here is a Composer.
 */
package work.space.superapp.presentation.activities.user.profile.managenumber;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import o.ManageNumberDelegate;
import o.TextDeleteType;

public final class ManageNumberScreenKt$$ExternalSyntheticLambda11 implements Function2 {
    public final TextDeleteType f$0;
    public final MutableState f$1;
    public final CoroutineScope f$2;
    public final LazyListState f$3;
    public final MutableState f$4;

    /**
     * Each argument is stored in the field of the same position. invoke forwards the fields in
     * this order.
     */
    public ManageNumberScreenKt$$ExternalSyntheticLambda11(TextDeleteType deleteType, MutableState pendingState, CoroutineScope scope, LazyListState listState, MutableState selectedState) {
        this.f$0 = deleteType;
        this.f$1 = pendingState;
        this.f$2 = scope;
        this.f$3 = listState;
        this.f$4 = selectedState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Both arguments are cast to Integer. Any non-null value of another type throws
        // ClassCastException.
        return ManageNumberDelegate.invokeManageNumber(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, (Integer) p1, (Integer) p2);
    }
}
