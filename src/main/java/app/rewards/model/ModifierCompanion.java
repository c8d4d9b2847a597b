package app.rewards.model;

import androidx.compose.ui.Modifier;

/** Modifier.Companion, the empty Modifier that chains start from, under the names the callers use. */
public final class ModifierCompanion {
  private ModifierCompanion() {}
  public static final Modifier INSTANCE = Modifier.Companion;
  public static final Modifier Instance = INSTANCE;
  public static final Modifier instance = INSTANCE;
  public static final Modifier DEFAULT = INSTANCE;
  public static final Modifier EMPTY = INSTANCE;
  public static final Modifier empty = INSTANCE;
  public static final Modifier b = INSTANCE;
  public static final Modifier base = INSTANCE;
  public static final Modifier root = INSTANCE;
}
