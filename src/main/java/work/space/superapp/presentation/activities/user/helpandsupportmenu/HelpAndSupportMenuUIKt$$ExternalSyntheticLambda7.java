/*
 * Captures ten values for the help and support menu, including five strings, a flag, a list and a
 * Context, and on invocation with a column scope, Composer and Integer forwards them to
 * HelpAndSupportMenuUIKt.helpMenuLambda.
 */
package work.space.superapp.presentation.activities.user.helpandsupportmenu;

import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function3;

import o.HelpAndSupportMenuUIKt;
import o.InvokeWrapper;

public final class HelpAndSupportMenuUIKt$$ExternalSyntheticLambda7 implements Function3 {
    public final Lazy lazy;
    public final String str5;
    public final Context context;
    public final String str3;
    public final String str4;
    public final List list;
    public final boolean z;
    public final String str;
    public final String str2;
    public final InvokeWrapper invokeWrapper;

    /**
     * With five String parameters, only position distinguishes them; they are forwarded in the
     * order str, str2, str3, str4, str5, interleaved with the other captures exactly as taken
     * here.
     */
    public HelpAndSupportMenuUIKt$$ExternalSyntheticLambda7(String str, boolean z, String str2, Lazy lazy, List list, InvokeWrapper invokeWrapper, Context context, String str3, String str4, String str5) {
        this.str = str;
        this.z = z;
        this.str2 = str2;
        this.lazy = lazy;
        this.list = list;
        this.invokeWrapper = invokeWrapper;
        this.context = context;
        this.str3 = str3;
        this.str4 = str4;
        this.str5 = str5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The trailing arguments are cast to ColumnScope, Composer and Integer; a mismatched type
        // throws ClassCastException before helpMenuLambda is reached.
        return HelpAndSupportMenuUIKt.helpMenuLambda(this.str, this.z, this.str2, this.lazy, this.list, this.invokeWrapper, this.context, this.str3, this.str4, this.str5, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
    }
}
