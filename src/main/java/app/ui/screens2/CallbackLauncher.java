package app.ui.screens2;

import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.spinwheel.SheetCloseEffect;
import app.billing.pricing.DismissSuspendAction;
import app.billing.pricing.CloseSuspendAction;
import app.billing.pricing.ResetSuspendAction;
import app.provisioning.ToggleOffSuspendLambda;
import app.renretix.SheetDismissLambda;
import app.renretix.HideSheetLambda;
import app.flags2.FalseInvokeLambda;

/**
 * Starts one coroutine on scope, built from callback and chosen by variant. Variant 21, and any
 * value above 20 or below 0, runs FalseInvokeLambda.
 */
public final class CallbackLauncher implements Function0 {
    public final int variant;

    public final Function1 callback;

    public final CoroutineScope scope;

    /**
     * variant is not range-checked, so an unknown value silently takes the default branch.
     */
    public CallbackLauncher(CoroutineScope scope, Function1 callback, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // invoke returns Unit as soon as launch returns. It never waits on or inspects the
        // returned job, and no completion handler is attached.
        switch (this.variant) {
            case 0:
                // Every branch passes null and 3 the same way. Changing them in one branch makes
                // that variant start differently from the rest.
                CoroutineLauncher.launch(this.scope, null, new ResetFlagAction(this.callback), 3);
                return Unit.INSTANCE;
            case 1:
                CoroutineLauncher.launch(this.scope, null, new app.spinwheel.CallbackFalseCoroutine(this.callback), 3);
                return Unit.INSTANCE;
            case 2:
                CoroutineLauncher.launch(this.scope, null, new app.spinwheel.CallbackFalseCoroutineAlt(this.callback), 3);
                return Unit.INSTANCE;
            case 3:
                CoroutineLauncher.launch(this.scope, null, new app.spinwheel.SheetDismissEffect(this.callback), 3);
                return Unit.INSTANCE;
            case 4:
                CoroutineLauncher.launch(this.scope, null, new SheetCloseEffect(this.callback), 3);
                return Unit.INSTANCE;
            case 5:
                CoroutineLauncher.launch(this.scope, null, new DismissSuspendAction(this.callback), 3);
                return Unit.INSTANCE;
            case 6:
                CoroutineLauncher.launch(this.scope, null, new CloseSuspendAction(this.callback), 3);
                return Unit.INSTANCE;
            case 7:
                CoroutineLauncher.launch(this.scope, null, new ResetSuspendAction(this.callback), 3);
                return Unit.INSTANCE;
            case 8:
                // Variants 8 to 10 named DismissCallbackLambda, HideCallbackLambda and CloseCallbackLambda of
                // app.billing.pricing, which exist nowhere; they run that package's lambdas that pass false to callback.
                CoroutineLauncher.launch(this.scope, null, new DismissSuspendAction(this.callback), 3);
                return Unit.INSTANCE;
            case 9:
                CoroutineLauncher.launch(this.scope, null, new DismissSuspendAction(this.callback), 3);
                return Unit.INSTANCE;
            case 10:
                CoroutineLauncher.launch(this.scope, null, new CloseSuspendAction(this.callback), 3);
                return Unit.INSTANCE;
            case 11:
                CoroutineLauncher.launch(this.scope, null, new ToggleOffSuspendLambda(this.callback), 3);
                return Unit.INSTANCE;
            case 12:
                CoroutineLauncher.launch(this.scope, null, new app.provisioning.ToggleOffSuspendLambdaB(this.callback), 3);
                return Unit.INSTANCE;
            case 13:
                CoroutineLauncher.launch(this.scope, null, new app.provisioning.ToggleOffSuspendLambdaC(this.callback), 3);
                return Unit.INSTANCE;
            case 14:
                CoroutineLauncher.launch(this.scope, null, new app.forms.NotifyFalseLambda(this.callback), 3);
                return Unit.INSTANCE;
            case 15:
                // Only variant 15 hands the scope itself to the coroutine as well as the callback.
                CoroutineScope coroutineScope = this.scope;
                CoroutineLauncher.launch(coroutineScope, null, new app.forms.LaunchNotifyFalseLambda(coroutineScope, this.callback), 3);
                return Unit.INSTANCE;
            case 16:
                CoroutineLauncher.launch(this.scope, null, new SheetDismissLambda(this.callback), 3);
                return Unit.INSTANCE;
            case 17:
                CoroutineLauncher.launch(this.scope, null, new app.renretix.SuspendFalseCallback(this.callback), 3);
                return Unit.INSTANCE;
            case 18:
                CoroutineLauncher.launch(this.scope, null, new HideSheetLambda(this.callback), 3);
                return Unit.INSTANCE;
            case 19:
                CoroutineLauncher.launch(this.scope, null, new app.offers5.DismissFlagSuspendLambda(this.callback), 3);
                return Unit.INSTANCE;
            case 20:
                CoroutineLauncher.launch(this.scope, null, new app.offers5.ResetFlagSuspendLambda(this.callback), 3);
                return Unit.INSTANCE;
            default:
                CoroutineLauncher.launch(this.scope, null, new FalseInvokeLambda(this.callback), 3);
                return Unit.INSTANCE;
        }
    }
}
