/*
 * Captures a Modifier, a button text, a loading flag, a click callback, four long values, a
 * selection flag and two ints, and on each two-argument call forwards all eleven, then the
 * Composer and change value, to
 * MyVoucherMainScreenUILambdas.$r8$lambda$SycgweswU2_UXMdwBwx5sN_dqvM.
 */
package work.space.superapp.presentation.activities.user.rewards;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import common.MyVoucherMainScreenUILambdas;

public final class MyVoucherMainScreenUIKt$$ExternalSyntheticLambda8 implements Function2 {
    public final Modifier f$0;
    public final String f$1;
    public final boolean f$2;
    public final Function0 f$3;
    public final long f$4;
    public final long f$5;
    public final long f$6;
    public final long f$7;
    public final boolean f$8;
    public final int f$9;
    public final int f$10;

    /**
     * The four long parameters sit side by side, so passing them out of order still compiles but
     * hands the target the wrong values; fields f$4 to f$7 keep the order given here.
     */
    public MyVoucherMainScreenUIKt$$ExternalSyntheticLambda8(Modifier modifier, String exchangeButtonText, boolean isLoading, Function0 onClick, long color, long backgroundColor, long colors, long secondaryColor, boolean selected, int changed, int changed1) {
        this.f$0 = modifier;
        this.f$1 = exchangeButtonText;
        this.f$2 = isLoading;
        this.f$3 = onClick;
        this.f$4 = color;
        this.f$5 = backgroundColor;
        this.f$6 = colors;
        this.f$7 = secondaryColor;
        this.f$8 = selected;
        this.f$9 = changed;
        this.f$10 = changed1;
    }

    /**
     * The two captured ints come before the Composer and the Integer passed here, so the target
     * receives thirteen arguments in all.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        return MyVoucherMainScreenUILambdas.$r8$lambda$SycgweswU2_UXMdwBwx5sN_dqvM(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, (Composer) composer, (Integer) changed);
    }
}
