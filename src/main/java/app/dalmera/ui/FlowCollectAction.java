/*
 * Turns a Boolean callback into a coroutine launch. Each call reads the flag and wraps it, with
 * the stored block and SheetState, in a suspend lambda chosen by kind. It starts that lambda in
 * the stored scope and returns at once without waiting. Kind 0 and every kind outside 1 to 3 build
 * the same SuspendCallbackLambda, while kinds 1, 2 and 3 each use a different lambda class.
 */
package app.dalmera.ui;

import app.daldarix.FlagDispatchLambda;
import changelanguage.SheetToggleSuspend;
import app.sheets.DelayedToggleLambda;

import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.material3.SheetState;

public final class FlowCollectAction implements Function1 {
    public final Function1 block;
    public final int kind;
    public final CoroutineScope scope;
    public final SheetState state;

    public FlowCollectAction(CoroutineScope scope, Function1 block, SheetState state, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.block = block;
        this.state = state;
    }

    /**
     * The argument must be a Boolean; a null or another type fails in the cast or unboxing before
     * any coroutine starts.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                boolean bool = ((Boolean) obj).booleanValue();
                // The null second argument and the trailing 3 go to CoroutineLauncher.launch
                // unchanged in every branch; only the lambda differs.
                CoroutineLauncher.launch(this.scope, null, new SuspendCallbackLambda(this.block, bool, this.state), 3);
                return Unit.INSTANCE;
            case 1:
                boolean bool1 = ((Boolean) obj).booleanValue();
                CoroutineLauncher.launch(this.scope, null, new FlagDispatchLambda(this.block, bool1, this.state), 3);
                return Unit.INSTANCE;
            case 2:
                boolean bool2 = ((Boolean) obj).booleanValue();
                CoroutineLauncher.launch(this.scope, null, new DelayedToggleLambda(this.block, bool2, this.state), 3);
                return Unit.INSTANCE;
            case 3:
                boolean bool3 = ((Boolean) obj).booleanValue();
                CoroutineLauncher.launch(this.scope, null, new SheetToggleSuspend(this.block, bool3, this.state), 3);
                return Unit.INSTANCE;
            default:
                boolean bool4 = ((Boolean) obj).booleanValue();
                // Named app.favorites2.ShowSheetEffect, which is a suspend function there, not a class; it
                // shows or hides the sheet and then reports the flag, as SuspendCallbackLambda does.
                CoroutineLauncher.launch(this.scope, null, new SuspendCallbackLambda(this.block, bool4, this.state), 3);
                return Unit.INSTANCE;
        }
    }
}
