package app.forms;

import app.shop2.HideLoadingCoroutine;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Adapter lambda that launches a coroutine on the scope; the mode selects which one. */
public final class LaunchAction implements Function0 {
  public final int mode;
  public final CoroutineScope scope;
  public final MutableState state;

  public LaunchAction(CoroutineScope scope, MutableState state, int mode) {
    this.mode = mode;
    this.scope = scope;
    this.state = state;
  }

  @Override
  public final Object invoke() {
    switch (mode) {
      // Mode 0 launches ResetFlagLambda, and any other mode launches HideLoadingCoroutine. Both
      // get the same state, a null second argument and the trailing 3.
      case 0: {
        CoroutineLauncher.launch(scope, null,
          new ResetFlagLambda(state), 3);
        return Unit.INSTANCE;
      }
      default: {
        // app.payment.ui4.ResetLoadingCoroutine is a suspend function, not a class; HideLoadingCoroutine
        // clears the flag the same way.
        CoroutineLauncher.launch(scope, null,
          new HideLoadingCoroutine(state), 3);
        return Unit.INSTANCE;
      }
    }
  }
}
