/*
 * Captures four long values, a flag, a Function1 callback, a label, a Modifier and two ints, and
 * on each two-argument call forwards all ten, then the Composer and change value, to
 * DatePickerForRewardsLambdas.$r8$lambda$PaiOGwpzpBpLpnq3dA9pH_EKQG0.
 */
package work.space.superapp.presentation.activities.user.rewards;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import common.DatePickerForRewardsLambdas;

public final class DatePickerForRewardsKt$$ExternalSyntheticLambda5 implements Function2 {
    public final long f$0;
    public final long f$1;
    public final long f$2;
    public final long f$3;
    public final boolean f$4;
    public final Function1 f$5;
    public final String f$6;
    public final Modifier f$7;
    public final int f$8;
    public final int f$9;

    /**
     * The arguments are kept in fields f$0 to f$9 in exactly this order, and invoke relies on that
     * order when forwarding.
     */
    public DatePickerForRewardsKt$$ExternalSyntheticLambda5(long value, long value1, long value2, long value3, boolean enabled, Function1 onSelect, String label, Modifier modifier, int changed, int changed1) {
        this.f$0 = value;
        this.f$1 = value1;
        this.f$2 = value2;
        this.f$3 = value3;
        this.f$4 = enabled;
        this.f$5 = onSelect;
        this.f$6 = label;
        this.f$7 = modifier;
        this.f$8 = changed;
        this.f$9 = changed1;
    }

    /**
     * The two ints captured at construction and the Integer passed here are separate values; for
     * example invoke(composer, 7) forwards f$8 and f$9 unchanged and then 7 as the last argument.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        return DatePickerForRewardsLambdas.$r8$lambda$PaiOGwpzpBpLpnq3dA9pH_EKQG0(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, (Composer) composer, (Integer) changed);
    }
}
