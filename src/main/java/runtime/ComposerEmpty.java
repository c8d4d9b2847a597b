package runtime;

/** Composer.Empty, the marker of a slot with nothing remembered yet. */
public final class ComposerEmpty {
  private ComposerEmpty() {}
  public static final Object EMPTY = androidx.compose.runtime.Composer.Companion.getEmpty();
}
