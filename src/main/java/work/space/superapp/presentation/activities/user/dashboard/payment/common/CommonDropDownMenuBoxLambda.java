/*
 * Captures the ten settings of a dropdown menu box and, when invoked with an
 * ExposedDropdownMenuBoxScope, a Composer and an Integer, calls
 * CommonDropDownKt.commonDropDownMenuBox with all of them and returns its result. Its field list
 * is identical to the box and scope adapters; only the target method differs. The expanded holder,
 * items list and onSelect callback travel as references, while the enabled flag and the three long
 * colours are values fixed when the instance is built.
 */
package work.space.superapp.presentation.activities.user.dashboard.payment.common;

import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextStyle;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CommonDropDownMenuBoxLambda implements Function3 {

    public final boolean enabled;

    public final long primaryColor;

    public final String label;

    public final String hint;

    public final long secondaryColor;

    public final long tertiaryColor;

    public final MutableState expanded;

    public final List items;

    /**
     * A Function2, so the callee decides what two arguments it receives; this class only passes
     * the reference through.
     */
    public final Function2 onSelect;

    public final TextStyle textStyle;

    public CommonDropDownMenuBoxLambda(boolean enabled, long primaryColor, String label, String hint, long secondaryColor, long tertiaryColor, MutableState expanded, List items, Function2 onSelect, TextStyle textStyle) {
        this.enabled = enabled;
        this.primaryColor = primaryColor;
        this.label = label;
        this.hint = hint;
        this.secondaryColor = secondaryColor;
        this.tertiaryColor = tertiaryColor;
        this.expanded = expanded;
        this.items = items;
        this.onSelect = onSelect;
        this.textStyle = textStyle;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        // Any first argument that is not an ExposedDropdownMenuBoxScope, or a wrongly typed second
        // or third, throws ClassCastException here.
        return CommonDropDownKt.commonDropDownMenuBox(this.enabled, this.primaryColor, this.label, this.hint, this.secondaryColor, this.tertiaryColor, this.expanded, this.items, this.onSelect, this.textStyle, (ExposedDropdownMenuBoxScope) object, (Composer) object2, (Integer) object3);
    }
}
