package h7;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Small library calls that R8 outlined into one class, under its R8 name. j = LazyListScope.item(key) { },
 * x = LazyListScope.stickyHeader { }, v = Modifier.align in a Column (horizontal) or a Row (vertical),
 * n = append a value and a suffix to a StringBuilder and return its text. Java, since the scope instances are
 * internal to foundation-layout.
 */
public final class a_2 {
    private a_2() {}

    /** item(key, content); the defaults mask is the compiled call's and leaves contentType unset. */
    public static void j(LazyListScope scope, Object key, Function3 content, int defaults) {
        scope.item(key, null, content);
    }

    /** The header content has the compiled shape (LazyItemScope, Composer, changed); the header's index is dropped. */
    @SuppressWarnings("unchecked")
    public static void x(LazyListScope scope, Function3 content) {
        scope.stickyHeader(null, null, (LazyItemScope item, Integer index, Composer composer, Integer changed) -> {
                    content.invoke(item, composer, changed);
                    return Unit.INSTANCE;
                });
    }

    public static Modifier v(Alignment.Horizontal alignment, Modifier modifier) {
        return ColumnScopeInstance.INSTANCE.align(modifier, alignment);
    }

    public static Modifier v(Alignment.Vertical alignment, Modifier modifier) {
        return RowScopeInstance.INSTANCE.align(modifier, alignment);
    }

    public static String n(Object value, String suffix, StringBuilder sb) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
