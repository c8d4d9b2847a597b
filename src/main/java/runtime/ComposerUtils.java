package runtime;

/** Compose runtime's updateChangedFlags (RecomposeScopeImpl.kt), for the compiled-form callers (Java and Kotlin). */
public final class ComposerUtils {
  private ComposerUtils() {}
  public static int updateChangedFlags(int flags) { return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags); }
}
