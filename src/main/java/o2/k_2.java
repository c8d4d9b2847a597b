package o2;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * ComposeUiNode.Companion under its R8 name: the node factory and the setters that a layout's emission applies
 * (b Constructor, d SetModifier, e SetResolvedCompositionLocals, f SetMeasurePolicy, g SetCompositeKeyHash; the
 * newer callers reach the same through a(), e(), b(), c(), d()). Typed over Object, as ComposeUiNode is internal to Compose.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class k_2 {
  private k_2() {}
  public static final Function0<Object> b = (Function0) ComposeUiNode.Companion.getConstructor();
  public static final Function2<Object, Modifier, Unit> d = (Function2) ComposeUiNode.Companion.getSetModifier();
  public static final Function2<Object, CompositionLocalMap, Unit> e = (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();
  public static final Function2<Object, MeasurePolicy, Unit> f = (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
  public static final Function2<Object, Integer, Unit> g = (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash();
  public static Function0<Object> a() { return b; }
  public static Function2<Object, Integer, Unit> b() { return g; }
  public static Function2<Object, CompositionLocalMap, Unit> e() { return e; }
  public static Function2<Object, MeasurePolicy, Unit> c() { return f; }
  public static Function2<Object, Modifier, Unit> d() { return d; }
}
