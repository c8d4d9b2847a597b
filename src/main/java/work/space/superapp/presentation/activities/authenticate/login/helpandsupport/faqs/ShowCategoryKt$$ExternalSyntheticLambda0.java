/*
 * Captures a RoundedCornerShape, two longs, a one-argument callback, a String and a boolean, and
 * exposes them as a two-argument function over a Composer and an Integer. Every call forwards the
 * six captured values in constructor order, then both arguments, to
 * ShowCategoryLambdas.ShowMyBadge$lambda$5 and returns its result. It has the same shape as the
 * digital-service variant except that it carries no BadgeOptions.
 */
package work.space.superapp.presentation.activities.authenticate.login.helpandsupport.faqs;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import shared.ShowCategoryLambdas;

public final /* synthetic */ class ShowCategoryKt$$ExternalSyntheticLambda0 implements Function2 {
    public final /* synthetic */ RoundedCornerShape f$0;
    public final /* synthetic */ long f$1;
    public final /* synthetic */ long f$2;
    public final /* synthetic */ Function1 f$3;
    public final /* synthetic */ String f$4;
    public final /* synthetic */ boolean f$5;

    /**
     * Fields are assigned once and are final, so every call to invoke on the same instance sees
     * identical captured values.
     */
    public /* synthetic */ ShowCategoryKt$$ExternalSyntheticLambda0(RoundedCornerShape roundedCornerShape, long j, long j2, Function1 function1, String str, boolean z) {
        this.f$0 = roundedCornerShape;
        this.f$1 = j;
        this.f$2 = j2;
        this.f$3 = function1;
        this.f$4 = str;
        this.f$5 = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ShowCategoryLambdas.ShowMyBadge$lambda$5(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, (Composer) obj, (Integer) obj2);
    }
}
