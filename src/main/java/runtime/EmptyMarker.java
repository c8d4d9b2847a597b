package runtime;

/** Composer.Empty under the name Java callers use. */
public final class EmptyMarker {
  private EmptyMarker() {}
  public static final Object EMPTY = ComposerEmpty.EMPTY;
}
