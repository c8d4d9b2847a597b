/*
 * Builds a two-argument function for a Composer and an Integer from seven values captured at
 * construction: a RoundedCornerShape, two longs, a one-argument callback, a String, a boolean and
 * a BadgeOptions. Every call hands all seven, in constructor order, plus both arguments to
 * ShowCategoryForDigitalServiceLambdas.ShowMyBadge$lambda$6 and returns its result.
 */
package work.space.superapp.presentation.activities.authenticate.login.helpandsupport.faqs;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import shared.BadgeOptions;
import shared.ShowCategoryForDigitalServiceLambdas;

public final /* synthetic */ class ShowCategoryForDigitalServiceKt$$ExternalSyntheticLambda1 implements Function2 {
    public final /* synthetic */ RoundedCornerShape f$0;
    public final /* synthetic */ long f$1;
    public final /* synthetic */ long f$2;
    public final /* synthetic */ Function1 f$3;
    public final /* synthetic */ String f$4;
    public final /* synthetic */ boolean f$5;
    public final /* synthetic */ BadgeOptions f$6;

    /**
     * The two long parameters have the same type, so the compiler cannot catch it if they are
     * passed in reverse order; invoke forwards the first one before the second.
     */
    public /* synthetic */ ShowCategoryForDigitalServiceKt$$ExternalSyntheticLambda1(RoundedCornerShape roundedCornerShape, long j, long j2, Function1 function1, String str, boolean z, BadgeOptions badgeOptions) {
        this.f$0 = roundedCornerShape;
        this.f$1 = j;
        this.f$2 = j2;
        this.f$3 = function1;
        this.f$4 = str;
        this.f$5 = z;
        this.f$6 = badgeOptions;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are cast before the call, so a caller passing anything other than a
        // Composer and an Integer gets a ClassCastException here instead of inside the target.
        return ShowCategoryForDigitalServiceLambdas.ShowMyBadge$lambda$6(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, (Composer) obj, (Integer) obj2);
    }
}
