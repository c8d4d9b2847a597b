/*
 * Serves as a one-argument callback taking a Long: each call forwards that Long, with a captured
 * Function2, two MutableLongState holders and two MutableState holders, to
 * LoyaltyPointScreenMainUILambdas.$r8$lambda$yHiebH29F0dFNICpgKn9JRhNs0s.
 */
package work.space.superapp.presentation.activities.user.rewards;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import common.LoyaltyPointScreenMainUILambdas;

public final class LoyaltyPointScreenMainUIKt$$ExternalSyntheticLambda4 implements Function1 {
    public final Function2 f$0;
    public final MutableLongState f$1;
    public final MutableState f$2;
    public final MutableLongState f$3;
    public final MutableState f$4;

    /**
     * The state holders are stored as references, not copied, so any write made through them is
     * visible to every other holder of the same objects.
     */
    public LoyaltyPointScreenMainUIKt$$ExternalSyntheticLambda4(Function2 mainCurrencyCoeff, MutableLongState pointsState, MutableState pointsTextState, MutableLongState amountState, MutableState amountTextState) {
        this.f$0 = mainCurrencyCoeff;
        this.f$1 = pointsState;
        this.f$2 = pointsTextState;
        this.f$3 = amountState;
        this.f$4 = amountTextState;
    }

    /**
     * The value is cast to Long; a non-Long argument throws ClassCastException before the target
     * is reached.
     */
    @Override
    public final Object invoke(Object value) {
        return LoyaltyPointScreenMainUILambdas.$r8$lambda$yHiebH29F0dFNICpgKn9JRhNs0s(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, (Long) value);
    }
}
