/*
 * Acts as a three-argument function taking a LazyItemScope, a Composer and a change value, and
 * forwards them after eleven captured values (two lists, three flags, a RewardScreenData, two
 * Function0 callbacks, a float, a Lazy and a MutableLongState) to
 * RewardMainUILambdas.$r8$lambda$X_0GkTksL_Sw1EOPJ1QQEX3ZA3s.
 */
package work.space.superapp.presentation.activities.user.rewards;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableLongState;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import common.RewardMainUILambdas;
import common.RewardScreenData;

public final class RewardMainUIKt$$ExternalSyntheticLambda2 implements Function3 {
    public final List f$0;
    public final List f$1;
    public final boolean f$2;
    public final boolean f$3;
    public final boolean f$4;
    public final RewardScreenData f$5;
    public final Function0 f$6;
    public final Function0 f$7;
    public final float f$8;
    public final Lazy f$9;
    public final MutableLongState f$10;

    /**
     * The lists are stored as given, not copied, so later changes to the same list objects are
     * seen by later calls.
     */
    public RewardMainUIKt$$ExternalSyntheticLambda2(List first, List second, boolean selected, boolean visible, boolean active, RewardScreenData screenData, Function0 onFirst, Function0 onSecond, float size, Lazy lazy, MutableLongState pointsState) {
        this.f$0 = first;
        this.f$1 = second;
        this.f$2 = selected;
        this.f$3 = visible;
        this.f$4 = active;
        this.f$5 = screenData;
        this.f$6 = onFirst;
        this.f$7 = onSecond;
        this.f$8 = size;
        this.f$9 = lazy;
        this.f$10 = pointsState;
    }

    /**
     * Casts follow call order: item scope, composer, change value; the target receives fourteen
     * arguments, the captured ones first in field order f$0 to f$10.
     */
    @Override
    public final Object invoke(Object itemScope, Object composer, Object changed) {
        return RewardMainUILambdas.$r8$lambda$X_0GkTksL_Sw1EOPJ1QQEX3ZA3s(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, (LazyItemScope) itemScope, (Composer) composer, (Integer) changed);
    }
}
