package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Compose runtime's helpers as the compiled-form callers (Java and Kotlin) name them: updateChangedFlags
 * (also changedFlags, u), Updater.set on the node being emitted (set, update, updateNode, setNodeValue,
 * setNodeProperty, q), mutableStateOf (also m, stateOf, createState), derivedStateOf, collectAsState (also
 * collect) and CompositionLocalProvider (provideLocal, provideLocals).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ComposerUtils {
  private ComposerUtils() {}

  public static int updateChangedFlags(int flags) { return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags); }
  public static int changedFlags(int flags) { return updateChangedFlags(flags); }
  public static int u(int flags) { return updateChangedFlags(flags); }

  /** Updater.set: applies value to the node when it is new or changed. */
  public static <T, V> void set(Composer composer, V value, Function2<? super T, ? super V, Unit> setter) {
    if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
      composer.updateRememberedValue(value);
      composer.apply(value, (Function2) setter);
    }
  }
  public static <T, V> void update(Composer composer, V value, Function2<? super T, ? super V, Unit> setter) { set(composer, value, setter); }
  public static <T, V> void updateNode(Composer composer, V value, Function2<? super T, ? super V, Unit> setter) { set(composer, value, setter); }
  public static <T, V> void setNodeValue(Composer composer, V value, Function2<? super T, ? super V, Unit> setter) { set(composer, value, setter); }
  public static <T, V> void setNodeProperty(Composer composer, V value, Function2<? super T, ? super V, Unit> setter) { set(composer, value, setter); }
  public static <T, V> void q(Composer composer, V value, Function2<? super T, ? super V, Unit> setter) { set(composer, value, setter); }

  public static <T> MutableState<T> mutableStateOf(T value) { return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()); }
  public static <T> MutableState<T> m(T value) { return mutableStateOf(value); }
  public static <T> MutableState<T> stateOf(T value) { return mutableStateOf(value); }
  public static <T> MutableState<T> createState(T value) { return mutableStateOf(value); }
  public static <T> State<T> derivedStateOf(Function0<? extends T> calculation) { return SnapshotStateKt.derivedStateOf(calculation); }

  /** StateFlow.collectAsState(), run from the caller's Composer. */
  public static <T> State<T> collectAsState(StateFlow<? extends T> flow, Composer composer) { return c1.c_2.e((StateFlow<T>) flow, composer); }
  public static <T> State<T> collect(StateFlow<? extends T> flow, Composer composer) { return collectAsState(flow, composer); }

  /** CompositionLocalProvider(value) { content }. */
  public static void provideLocal(ProvidedValue<?> value, Function2<? super Composer, ? super Integer, ?> content, Composer composer, int changed) {
    c1.c_2.a(value, (Function2) content, composer, changed);
  }
  public static void provideLocals(ProvidedValue<?> value, Function2<? super Composer, ? super Integer, ?> content, Composer composer, int changed) {
    provideLocal(value, content, composer, changed);
  }
  public static <T, V> void applyToNode(Composer composer, V value, Function2<? super T, ? super V, Unit> setter) { set(composer, value, setter); }
  public static <T> State<T> collectState(StateFlow<? extends T> flow, Composer composer) { return collectAsState(flow, composer); }
  public static void compositionLocalProvider(ProvidedValue<?> value, Function2<? super Composer, ? super Integer, ?> content, Composer composer, int changed) {
    provideLocal(value, content, composer, changed);
  }
}
