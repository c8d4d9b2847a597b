/*
 * Invoked with a DisposableEffectScope, it passes that scope to
 * NativeBigLambdas.createNativeBigEffectAlt and returns the result. Along with the scope it passes
 * the captured Context, two strings, two MutableState holders and a Function0.
 */
package work.space.superapp.presentation.ad;

import android.content.Context;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import shared.NativeBigLambdas;

public final class NativeBigLambda14 implements Function1 {
    public final Context context;
    public final String title;
    public final String subtitle;
    /**
     * The two MutableState holders are shared references, so values the callee writes into them
     * are visible to the code that created them.
     */
    public final MutableState state;
    public final MutableState state1;
    public final Function0 onDispose;

    public NativeBigLambda14(Context context, String s, String s1, MutableState state, MutableState state1, Function0 function) {
        this.context = context;
        this.title = s;
        this.subtitle = s1;
        this.state = state;
        this.state1 = state1;
        this.onDispose = function;
    }

    @Override
    public final Object invoke(Object o1) {
        return NativeBigLambdas.createNativeBigEffectAlt(this.context, this.title, this.subtitle, this.state, this.state1, this.onDispose, (DisposableEffectScope) o1);
    }
}
