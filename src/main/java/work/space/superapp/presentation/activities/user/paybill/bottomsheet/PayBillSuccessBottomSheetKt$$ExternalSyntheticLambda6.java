/*
 * Holds nine values given at construction and, when called as a two-argument function, passes them
 * to DragExitEvents.invokeBottomSheet together with the two call arguments, cast to a Compose
 * Composer and an Integer, and returns that method's result.
 */
package work.space.superapp.presentation.activities.user.paybill.bottomsheet;

import android.app.Activity;
import android.graphics.Picture;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function2;

import o.DragDetector;
import o.DragExitEvents;
import o.PayBillSuccessDetails;

public final class PayBillSuccessBottomSheetKt$$ExternalSyntheticLambda6 implements Function2 {
    public final DragDetector f$0;
    public final Activity f$1;
    public final PayBillSuccessDetails f$2;
    public final Picture f$3;
    public final String f$4;
    public final boolean f$5;
    public final Lazy f$6;
    public final List f$7;
    public final MutableState f$8;

    /**
     * Each argument goes unchanged into the field of the same position, f$0 through f$8. The
     * invoke call passes these fields by position, so their order must match the parameter order
     * of invokeBottomSheet.
     */
    public PayBillSuccessBottomSheetKt$$ExternalSyntheticLambda6(DragDetector moves, Activity activity, PayBillSuccessDetails successDetails, Picture picture, String text, boolean enabled, Lazy lazyValue, List items, MutableState visibleState) {
        this.f$0 = moves;
        this.f$1 = activity;
        this.f$2 = successDetails;
        this.f$3 = picture;
        this.f$4 = text;
        this.f$5 = enabled;
        this.f$6 = lazyValue;
        this.f$7 = items;
        this.f$8 = visibleState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // If either argument is a non-null object of the wrong type, the cast throws
        // ClassCastException. A null argument passes both casts and reaches the delegate as null.
        return DragExitEvents.invokeBottomSheet(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, (Composer) p1, (Integer) p2);
    }
}
