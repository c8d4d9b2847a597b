package runtime;

/** Composer.Empty, the marker of a slot with nothing remembered yet, under the names the callers use. */
public final class ComposerEmpty {
  private ComposerEmpty() {}
  public static final Object EMPTY = androidx.compose.runtime.Composer.Companion.getEmpty();
  public static final Object Empty = EMPTY;
  public static final Object MARKER = EMPTY;
  public static final Object Value = EMPTY;
  public static final Object empty = EMPTY;
  public static final Object instance = EMPTY;
  public static final Object marker = EMPTY;
}
