package runtime;

import androidx.compose.runtime.MutableState;

/** Compose runtime's mutableStateOf and updateChangedFlags under the names Java callers use. */
public final class RuntimeUtils {
  private RuntimeUtils() {}
  public static <T> MutableState<T> mutableStateOf(T value) { return ComposerUtils.mutableStateOf(value); }
  public static int updateChangedFlags(int flags) { return ComposerUtils.updateChangedFlags(flags); }
}
