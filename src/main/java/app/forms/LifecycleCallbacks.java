/*
 * Routes Android lifecycle events to six callbacks held in MutableState objects, one each for
 * ON_CREATE through ON_DESTROY. onStateChanged picks the state that matches the event, so the
 * owner registers this observer once and afterwards only updates the states.
 */
package app.forms;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/**
 * Lifecycle listener that invokes the callback held for each lifecycle event.
 *
 * <p>Callbacks are read from their state when the event arrives, so they can be replaced while
 * the listener stays registered. A null callback is skipped.
 */
public final class LifecycleCallbacks implements LifecycleEventObserver {
  /**
   * Each state must hold a Function0 or null. Any other value throws ClassCastException when its
   * event arrives.
   */
  public final MutableState onCreate;
  public final MutableState onStart;
  public final MutableState onResume;
  public final MutableState onPause;
  public final MutableState onStop;
  public final MutableState onDestroy;

  public LifecycleCallbacks(
      MutableState onCreate,
      MutableState onStart,
      MutableState onResume,
      MutableState onPause,
      MutableState onStop,
      MutableState onDestroy) {
    this.onCreate = onCreate;
    this.onStart = onStart;
    this.onResume = onResume;
    this.onPause = onPause;
    this.onStop = onStop;
    this.onDestroy = onDestroy;
  }

  @Override
  public final void onStateChanged(LifecycleOwner source, Lifecycle.Event e) {
    // ON_ANY, and any other event without a case, reaches the empty default and runs nothing.
    switch (e) {
      case ON_CREATE -> {
        // A callback that throws lets the exception propagate out of onStateChanged, and no other
        // callback runs for that event.
        Function0 callback = (Function0) onCreate.getValue();
        if (callback != null) callback.invoke();
      }
      case ON_START -> {
        Function0 callback = (Function0) onStart.getValue();
        if (callback != null) callback.invoke();
      }
      case ON_RESUME -> {
        Function0 callback = (Function0) onResume.getValue();
        if (callback != null) callback.invoke();
      }
      case ON_PAUSE -> {
        Function0 callback = (Function0) onPause.getValue();
        if (callback != null) callback.invoke();
      }
      case ON_STOP -> {
        Function0 callback = (Function0) onStop.getValue();
        if (callback != null) callback.invoke();
      }
      case ON_DESTROY -> {
        Function0 callback = (Function0) onDestroy.getValue();
        if (callback != null) callback.invoke();
      }
      default -> {}
    }
  }
}
