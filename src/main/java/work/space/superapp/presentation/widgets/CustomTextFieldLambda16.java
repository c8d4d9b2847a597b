/*
 * Captures 32 values for CustomTextFieldLambdas.customTextFieldContent, among them a Modifier,
 * three strings, two shapes, three Function2 slots, a Regex, two text styles and TextFieldColors.
 * Each time it runs, it replays them in fixed order, followed by the Composer and Integer it is
 * invoked with.
 */
package work.space.superapp.presentation.widgets;

import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;

import shared.CustomTextFieldLambdas;

public final class CustomTextFieldLambda16 implements Function2 {
    public final long longA;
    public final float floatA;
    public final Shape shapeA;
    public final boolean flagA;
    public final float floatB;
    public final Modifier modifier;
    public final String textA;
    public final String textB;
    public final Function1 onValueChange;
    public final boolean flagB;
    public final Shape shapeB;
    public final String textC;
    public final Function2 contentA;
    public final int intA;
    public final int intB;
    public final long longB;
    public final Regex regex;
    public final int intC;
    /**
     * integerA is a boxed Integer and may be null, unlike the primitive ints; it is forwarded as
     * an object without being unboxed here.
     */
    public final Integer integerA;
    public final Function2 contentB;
    public final long longC;
    public final boolean flagC;
    public final Function0 onDone;
    public final Function2 contentC;
    public final TextStyle styleA;
    public final TextFieldColors colors;
    public final TextStyle styleB;
    public final boolean flagD;
    /**
     * intD to intG are the last four captured values and sit just before the Composer and Integer
     * in the call. They are plain ints with no range check here.
     */
    public final int intD;
    public final int intE;
    public final int intF;
    public final int intG;

    /**
     * Parameters are positional and many share a type (seven ints, three longs, four booleans and
     * three Function2), so a misordered argument still compiles. The assignment order below
     * defines which field each parameter fills.
     */
    public CustomTextFieldLambda16(long l, float f, Shape shape, boolean z, float f1, Modifier modifier, String s, String s1, Function1 function, boolean z1, Shape shape1, String s2, Function2 function1, int i, int i1, long l1, Regex regex, int i2, Integer integer, Function2 function2, long l2, boolean z2, Function0 function3, Function2 function4, TextStyle style, TextFieldColors colors, TextStyle style1, boolean z3, int i3, int i4, int i5, int i6) {
        this.longA = l;
        this.floatA = f;
        this.shapeA = shape;
        this.flagA = z;
        this.floatB = f1;
        this.modifier = modifier;
        this.textA = s;
        this.textB = s1;
        this.onValueChange = function;
        this.flagB = z1;
        this.shapeB = shape1;
        this.textC = s2;
        this.contentA = function1;
        this.intA = i;
        this.intB = i1;
        this.longB = l1;
        this.regex = regex;
        this.intC = i2;
        this.integerA = integer;
        this.contentB = function2;
        this.longC = l2;
        this.flagC = z2;
        this.onDone = function3;
        this.contentC = function4;
        this.styleA = style;
        this.colors = colors;
        this.styleB = style1;
        this.flagD = z3;
        this.intD = i3;
        this.intE = i4;
        this.intF = i5;
        this.intG = i6;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // No field is transformed or validated. invoke only casts its two arguments and passes
        // everything through, so a null captured reference reaches the callee as is.
        return CustomTextFieldLambdas.customTextFieldContent(this.longA, this.floatA, this.shapeA, this.flagA, this.floatB, this.modifier, this.textA, this.textB, this.onValueChange, this.flagB, this.shapeB, this.textC, this.contentA, this.intA, this.intB, this.longB, this.regex, this.intC, this.integerA, this.contentB, this.longC, this.flagC, this.onDone, this.contentC, this.styleA, this.colors, this.styleB, this.flagD, this.intD, this.intE, this.intF, this.intG, (Composer) o1, (Integer) o2);
    }
}
