/*
 * Holds a Modifier, a float width and ten other dropdown settings, and when invoked as a Function2
 * with a Composer and an Integer passes them all, in constructor order, to
 * CommonDropDownKt.commonDropDownField. Unlike the column, items and menu-items adapters it
 * carries no hint or enabled flag but does carry the expanded holder, which is stored by reference
 * so the callee receives the same holder that other code updates.
 */
package work.space.superapp.presentation.activities.user.dashboard.payment.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class CommonDropDownFieldLambda implements Function2 {

    public final Modifier modifier;

    public final List items;

    public final Function2 content;

    public final String label;

    public final TextStyle textStyle;

    public final long textColor;

    public final long backgroundColor;

    public final long borderColor;

    public final MutableState expanded;

    /**
     * The only float here, sitting between expanded and selectedIndex; the call below depends on
     * that position.
     */
    public final float width;

    public final int selectedIndex;

    public final int maxItems;

    public CommonDropDownFieldLambda(Modifier modifier, List items, Function2 content, String label, TextStyle textStyle, long textColor, long backgroundColor, long borderColor, MutableState expanded, float width, int selectedIndex, int maxItems) {
        this.modifier = modifier;
        this.items = items;
        this.content = content;
        this.label = label;
        this.textStyle = textStyle;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.expanded = expanded;
        this.width = width;
        this.selectedIndex = selectedIndex;
        this.maxItems = maxItems;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Twelve captured values then the two cast arguments; a wrongly typed argument fails the
        // cast with ClassCastException and the callee is not reached.
        return CommonDropDownKt.commonDropDownField(this.modifier, this.items, this.content, this.label, this.textStyle, this.textColor, this.backgroundColor, this.borderColor, this.expanded, this.width, this.selectedIndex, this.maxItems, (Composer) object, (Integer) object2);
    }
}
