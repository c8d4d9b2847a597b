/*
 * Turns three ints and three Strings, captured at construction, into a two-argument function
 * taking a Composer and an Integer. Each call forwards the six values in constructor order,
 * followed by both arguments, to LoginTypesLambdas.LoginTypes$lambda$6 and returns its result.
 */
package work.space.superapp.presentation.activities.authenticate.login.common;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import shared.LoginTypesLambdas;

public final /* synthetic */ class LoginTypesKt$$ExternalSyntheticLambda0 implements Function2 {
    public final /* synthetic */ int f$0;
    public final /* synthetic */ int f$1;
    public final /* synthetic */ int f$2;
    public final /* synthetic */ String f$3;
    public final /* synthetic */ String f$4;
    public final /* synthetic */ String f$5;

    /**
     * The three ints and three Strings are stored in the same positions the target expects, so
     * swapping two same-typed parameters would still compile but mix up values.
     */
    public /* synthetic */ LoginTypesKt$$ExternalSyntheticLambda0(int i, int i2, int i3, String str, String str2, String str3) {
        this.f$0 = i;
        this.f$1 = i2;
        this.f$2 = i3;
        this.f$3 = str;
        this.f$4 = str2;
        this.f$5 = str3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return LoginTypesLambdas.LoginTypes$lambda$6(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, (Composer) obj, (Integer) obj2);
    }
}
