/*
 * Sets a boolean MutableState, then launches a coroutine in the held scope that carries the
 * Dismissable and KeyboardHandle. Kind 0 sets the state to false and launches DelayedRelease. Any
 * other kind sets it to true and launches ApplyTrueTask.
 */
package app.coroutines;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;
import coroutine.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.compose2.ApplyTrueTask;

import keyboard.KeyboardHandle;

import app.focus.Dismissable;

public final class StateLaunchAction implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final MutableState state;
    public final Dismissable config;
    public final KeyboardHandle value;

    public StateLaunchAction(CoroutineScope scope, MutableState state, Dismissable config, KeyboardHandle value, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.state = state;
        this.config = config;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The state is written before the task is built and launched, in both branches.
                this.state.setValue(false);
                Dismissable dismissable = this.config;
                KeyboardHandle value = this.value;
                DelayedRelease delayedRelease = new DelayedRelease(dismissable, value, null);
                CoroutineLauncher.launch(this.scope, null, delayedRelease, 3);
                return Unit.INSTANCE;
            default:
                // Every kind other than 0 takes this path, so kind 1 or kind 5 both set true and
                // launch ApplyTrueTask.
                this.state.setValue(true);
                Dismissable dismissable2 = this.config;
                KeyboardHandle value2 = this.value;
                ApplyTrueTask applyTrueTask = new ApplyTrueTask(dismissable2, value2, null);
                CoroutineLauncher.launch(this.scope, null, applyTrueTask, 3);
                return Unit.INSTANCE;
        }
    }
}
