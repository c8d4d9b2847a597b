/*
 * Holds eight values given at construction and, when called as a two-argument function, passes
 * them to RechargeReceiptDelegate.invokeReceipt. The two call arguments follow the stored values,
 * cast to a Compose Composer and an Integer, and the delegate's result is returned unchanged.
 */
package work.space.superapp.presentation.activities.user.payments.common;

import android.app.Activity;
import android.graphics.Picture;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function2;

import o.DragDetector;
import o.RechargeReceiptDelegate;
import o.TextToolbarState;

public final class RechargeReceiptKt$$ExternalSyntheticLambda3 implements Function2 {
    public final DragDetector f$0;
    public final Activity f$1;
    public final TextToolbarState f$2;
    public final Picture f$3;
    public final Lazy f$4;
    public final List f$5;
    public final String f$6;
    public final MutableState f$7;

    /**
     * Stores each argument in the field of the same position. Changing the order breaks the
     * positional forwarding in invoke.
     */
    public RechargeReceiptKt$$ExternalSyntheticLambda3(DragDetector moves, Activity activity, TextToolbarState toolbarState, Picture picture, Lazy lazyValue, List items, String text, MutableState visibleState) {
        this.f$0 = moves;
        this.f$1 = activity;
        this.f$2 = toolbarState;
        this.f$3 = picture;
        this.f$4 = lazyValue;
        this.f$5 = items;
        this.f$6 = text;
        this.f$7 = visibleState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A non-null argument of the wrong type makes the cast throw ClassCastException before the
        // delegate runs.
        return RechargeReceiptDelegate.invokeReceipt(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, (Composer) p1, (Integer) p2);
    }
}
