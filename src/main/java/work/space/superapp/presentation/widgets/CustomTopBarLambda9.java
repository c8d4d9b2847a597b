/*
 * Captures 18 values for a custom top bar: a Modifier, two strings, a TextStyle, three boxed
 * Integers, two Function0 callbacks, two booleans, four longs and three ints. It forwards all of
 * them, with the Composer and Integer it receives, to CustomTopBarLambdas.customTopBarContent.
 */
package work.space.superapp.presentation.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import shared.CustomTopBarLambdas;

public final class CustomTopBarLambda9 implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final TextStyle style;
    /**
     * integer, integer1 and integer2 are boxed and may hold null; they are passed as objects, so
     * nothing here unboxes them.
     */
    public final Integer integer;
    public final Integer integer1;
    /**
     * Both Function0 values are only stored and forwarded; whether either one is called is up to
     * the callee.
     */
    public final Function0 onBack;
    public final Function0 onAction;
    public final boolean flag;
    public final long longA;
    public final long longB;
    public final long longC;
    public final long longD;
    public final Integer integer2;
    public final boolean flag1;
    public final int intA;
    public final int intB;
    public final int intC;

    /**
     * In both the constructor and the call, integer2 comes after the four longs, not beside the
     * other two Integers.
     */
    public CustomTopBarLambda9(Modifier modifier, String s, String s1, TextStyle style, Integer integer, Integer integer1, Function0 function, Function0 function1, boolean z, long l, long l1, long l2, long l3, Integer integer2, boolean z1, int i, int i1, int i2) {
        this.modifier = modifier;
        this.title = s;
        this.subtitle = s1;
        this.style = style;
        this.integer = integer;
        this.integer1 = integer1;
        this.onBack = function;
        this.onAction = function1;
        this.flag = z;
        this.longA = l;
        this.longB = l1;
        this.longC = l2;
        this.longD = l3;
        this.integer2 = integer2;
        this.flag1 = z1;
        this.intA = i;
        this.intB = i1;
        this.intC = i2;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        return CustomTopBarLambdas.customTopBarContent(this.modifier, this.title, this.subtitle, this.style, this.integer, this.integer1, this.onBack, this.onAction, this.flag, this.longA, this.longB, this.longC, this.longD, this.integer2, this.flag1, this.intA, this.intB, this.intC, (Composer) o1, (Integer) o2);
    }
}
