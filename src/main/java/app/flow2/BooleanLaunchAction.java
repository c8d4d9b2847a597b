/*
 * Turns a Boolean callback into a coroutine launch: invoke unboxes the Boolean it receives, builds
 * one of seventeen coroutine block objects chosen by id, and launches it in the stored scope
 * through CoroutineLauncher. Each block gets that Boolean, the stored SheetState and the stored
 * MutableState flag. The scope, sheet state and flag are fixed at construction and shared by every
 * call on the same instance. The caller gets Unit back at once, and the launched job is not kept,
 * so nothing here waits for it or cancels it.
 */
package app.flow2;

import app.flow3.BooleanStateUpdater;
import app.flow3.BooleanStateUpdaterAlt;
import app.flow3.SheetShowEffect;
import app.flow4.ReplaceStateLambda;
import app.flow4.SetStateLambda;
import app.flow4.UpdateStateLambda;
import app.paymentmethod.sheet.LoadingStateSetter;
import app.ui.actions.ToggleStateCoroutine;
import app.ui.state2.UpdateFlagLambda;
import app.vas.FlagUpdateLambda;

import androidx.compose.runtime.MutableState;

import dismiss.SetFlagLambda;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import toggle.FlagToggleLambda;

import androidx.compose.material3.SheetState;

/**
 * One instance serves one id, so a caller selects a different block type by creating the action
 * with a different id while the dispatch stays the same.
 */
public final class BooleanLaunchAction implements Function1 {
    public final CoroutineScope scope;
    public final SheetState argument;
    public final MutableState flag;
    public final int id;

    /**
     * The id is not checked here; ids 0 to 15 select their own case, and every other value,
     * negative ones included, falls to the default branch.
     */
    public BooleanLaunchAction(CoroutineScope scope, SheetState argument, MutableState flag, int id) {
        this.id = id;
        this.scope = scope;
        this.argument = argument;
        this.flag = flag;
    }

    @Override
    public Object invoke(Object value) {
        // Each branch unboxes value with a cast to Boolean, so a null argument throws
        // NullPointerException and a non-Boolean throws ClassCastException before anything is
        // launched; every branch passes the same null and 3 to launch, and only the block class
        // differs.
        switch (id) {
            case 0:
                CoroutineLauncher.launch(this.scope, null, new FlagEnableWorker(((Boolean)value).booleanValue(), (SheetState)this.argument, (MutableState)this.flag, null), 3);
                return Unit.INSTANCE;
            case 1:
                CoroutineLauncher.launch(this.scope, null, new FlagEnableRunner(((Boolean)value).booleanValue(), (SheetState)this.argument, (MutableState)this.flag, null), 3);
                return Unit.INSTANCE;
            case 2:
                CoroutineLauncher.launch(this.scope, null, new ToggleStateLambda(((Boolean)value).booleanValue(), (SheetState)this.argument, (MutableState)this.flag, null), 3);
                return Unit.INSTANCE;

            case 3:

                // This ToggleStateCoroutine is the imported one from app.ui.actions; case 10 uses
                // the app.login class of the same simple name, written fully qualified to keep the
                // two apart.
                CoroutineLauncher.launch(this.scope, null, new ToggleStateCoroutine(((Boolean)value).booleanValue(), (SheetState)this.argument, (MutableState)this.flag, null), 3);
                return Unit.INSTANCE;
            case 4:
                CoroutineLauncher.launch(this.scope, null, new SheetShowEffect(((Boolean)value).booleanValue(), (SheetState)this.argument, (MutableState)this.flag, null), 3);
                return Unit.INSTANCE;
            case 5:
                CoroutineLauncher.launch(this.scope, null, new BooleanStateUpdater(((Boolean)value).booleanValue(), (SheetState)this.argument, (MutableState)this.flag, null), 3);
                return Unit.INSTANCE;

            case 6:
                CoroutineLauncher.launch(this.scope, null, new BooleanStateUpdaterAlt(((Boolean)value).booleanValue(), (SheetState)this.argument, (MutableState)this.flag, null), 3);
                return Unit.INSTANCE;
            case 7:
                CoroutineLauncher.launch(this.scope, null, new SetStateLambda(((Boolean)value).booleanValue(), (SheetState)this.argument, (MutableState)this.flag, null), 3);
                return Unit.INSTANCE;
             case 8:
                CoroutineLauncher.launch(this.scope, null, new ReplaceStateLambda(((Boolean)value).booleanValue(), (SheetState)this.argument, (MutableState)this.flag, null), 3);
                return Unit.INSTANCE;

            case 9:
                CoroutineLauncher.launch(this.scope, null, new UpdateStateLambda(((Boolean)value).booleanValue(), (SheetState)this.argument, (MutableState)this.flag, null), 3);
                return Unit.INSTANCE;
             case 10:
                CoroutineLauncher.launch(this.scope, null, new app.login.ToggleStateCoroutine(((Boolean)value).booleanValue(), (SheetState)this.argument, (MutableState)this.flag, null), 3);
                return Unit.INSTANCE;

            case 11:
                CoroutineLauncher.launch(this.scope, null, new FlagUpdateLambda(((Boolean)value).booleanValue(), (SheetState)this.argument, (MutableState)this.flag, null), 3);
                return Unit.INSTANCE;

            case 12:
                // SetFlagLambda here is the imported one from the dismiss package; the default
                // branch uses the app.checkout.async class of that name by its full name.
                CoroutineLauncher.launch(this.scope, null, new SetFlagLambda(((Boolean)value).booleanValue(), (SheetState)this.argument, (MutableState)this.flag, null), 3);
                return Unit.INSTANCE;

            case 13:
                CoroutineLauncher.launch(this.scope, null, new UpdateFlagLambda(((Boolean)value).booleanValue(), (SheetState)this.argument, (MutableState)this.flag, null), 3);
                return Unit.INSTANCE;

            case 14:
                CoroutineLauncher.launch(this.scope, null, new LoadingStateSetter(((Boolean)value).booleanValue(), (SheetState)this.argument, (MutableState)this.flag, null), 3);
                return Unit.INSTANCE;
            case 15:
                CoroutineLauncher.launch(this.scope, null, new FlagToggleLambda(((Boolean)value).booleanValue(), (SheetState)this.argument, (MutableState)this.flag, null), 3);
                return Unit.INSTANCE;
            default:
                // Reached for id 16 and for any id outside 0 to 15, for example 42 or -1, so an
                // unexpected id still launches this block rather than failing.
                CoroutineLauncher.launch(this.scope, null, new app.checkout.async.SetFlagLambda(((Boolean)value).booleanValue(), (SheetState)this.argument, (MutableState)this.flag, null), 3);
                return Unit.INSTANCE;

        }
    }
}
