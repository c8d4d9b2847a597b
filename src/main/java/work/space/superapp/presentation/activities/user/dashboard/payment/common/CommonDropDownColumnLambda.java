/*
 * Packages eleven dropdown settings into a Function2 that, when invoked with a Composer and an
 * Integer, calls CommonDropDownKt.commonDropDownColumn with all of them in constructor order
 * followed by those two arguments. Every field is final and set once, so showing a different
 * selection or limit needs a new instance.
 */
package work.space.superapp.presentation.activities.user.dashboard.payment.common;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class CommonDropDownColumnLambda implements Function2 {

    public final List items;

    public final Function2 content;

    public final String label;

    public final String hint;

    public final TextStyle textStyle;

    public final long textColor;

    public final long backgroundColor;

    public final long borderColor;

    public final boolean enabled;

    /**
     * A plain int copied at construction; later selection changes made elsewhere do not reach this
     * instance.
     */
    public final int selectedIndex;

    public final int maxItems;

    public CommonDropDownColumnLambda(List items, Function2 content, String label, String hint, TextStyle textStyle, long textColor, long backgroundColor, long borderColor, boolean enabled, int selectedIndex, int maxItems) {
        this.items = items;
        this.content = content;
        this.label = label;
        this.hint = hint;
        this.textStyle = textStyle;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.enabled = enabled;
        this.selectedIndex = selectedIndex;
        this.maxItems = maxItems;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Returns the callee's result unchanged; a first argument that is not a Composer or a
        // second that is not an Integer throws ClassCastException before the call.
        return CommonDropDownKt.commonDropDownColumn(this.items, this.content, this.label, this.hint, this.textStyle, this.textColor, this.backgroundColor, this.borderColor, this.enabled, this.selectedIndex, this.maxItems, (Composer) object, (Integer) object2);
    }
}
