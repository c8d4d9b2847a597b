/*
 * Turns a Boolean callback into a block object chosen by a fixed index and hands that block to
 * CoroutineLauncher.p. The constructor stores a scope, a sheet state, a mutable flag and the
 * index. Each call of invoke unboxes its argument and builds a fresh block from the argument, the
 * sheet state and the flag. It then passes the block together with the scope to that launcher.
 * Indices 25 to 27 instead go through a new ScheduleSheetDispatcher built from the same four
 * fields, and any unlisted index, negatives included, falls to the last block.
 */
package app.ui.screens;

import app.ixvivan.ToggleStateCoroutine;
import app.ixvivan.UpdateFlagSuspendAction;
import app.toggle.FlagUpdater;
import app.feature.help.PromoFlagUpdater;
import app.schedulepayment.ui.LoadingStateLambda;
import app.cylebex.SetStateValueSuspend;
import app.cylebex.EnableFlagLambda;
import app.cylebex.ToggleFlagLambda;
import app.daldarix.EnabledStateUpdater;
import app.daldarix.FlagSetterLambda;
import app.ui.screens4.SetFlagCoroutine;
import app.rewards.FlagSetCoroutineA;
import app.rewards.FlagSetCoroutineB;
import app.rewards.ClaimStateSuspendLambda;
import app.rewards.SwitchStateUpdater;
import app.rewards.RewardFlagTask;
import app.dashboard3.ToggleFlagJob;
import app.schedulepayment.ScheduleSheetDispatcher;
import app.flow2.FlagEnableJob;
import app.flow2.FlagEnableTask;
import app.functions.SetStateWhen;
import app.family.actions.EnableFlagOnlyLambda;
import app.otp3.RefreshToggleCoroutine;
import launch.StateSetterLambda;
import app.flagtask.FlagLaunchTask;
import kotlinx.coroutines.CoroutineScope;
import eo.CoroutineLauncher;
import androidx.compose.runtime.MutableState;
import androidx.compose.material3.SheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanLaunchDispatcher implements Function1 {
    /**
     * Fixed for the life of the object, so one instance always runs the same branch; a different
     * branch needs a different instance.
     */
    public final int dispatchIndex;
    public final CoroutineScope dispatchScope;
    /**
     * Passed unchanged as the second argument of every block. The constructor calls this parameter
     * repository, but it holds a SheetState.
     */
    public final SheetState dispatchState;
    /**
     * Passed as the third argument of every block; this class only stores it and never reads or
     * writes it itself.
     */
    public final MutableState dispatchFlag;

    public BooleanLaunchDispatcher(CoroutineScope scope, SheetState repository, MutableState flag, int index) {
        this.dispatchIndex = index;
        this.dispatchScope = scope;
        this.dispatchState = repository;
        this.dispatchFlag = flag;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast and unboxing require a non-null Boolean. Null throws NullPointerException and
        // any other type throws ClassCastException, both before any branch runs.
        boolean enabled = ((Boolean) obj).booleanValue();

        // Each numbered case maps to one block class. The index is not range checked, so 29 or -1
        // both take the default branch.
        switch (this.dispatchIndex) {
            case 0: {
                // ToggleStateLambda has no import, so it resolves from this same package,
                // app.ui.screens. Every block here takes the same order: Boolean, sheet state,
                // flag, then a trailing null.
                ToggleStateLambda lambda = new ToggleStateLambda(
                        enabled,
                        this.dispatchState,
                        this.dispatchFlag,
                        null);

                // The arguments are always the scope, then null, then the block, then the constant
                // 3. Every branch in this method uses this exact list, so a new branch should copy
                // it.
                CoroutineLauncher.p(this.dispatchScope, null, lambda, 3);
                // Every branch returns the same Unit.INSTANCE, so a caller cannot tell from the result
                // which block was chosen.
                return Unit.INSTANCE;
            }

            case 1: {
                // Index 1 uses ToggleStateCoroutine from app.ixvivan, given the same three values
                // as index 0.
                ToggleStateCoroutine coroutine = new ToggleStateCoroutine(
                        enabled,
                        this.dispatchState,
                        this.dispatchFlag,
                        null);

                CoroutineLauncher.p(this.dispatchScope, null, coroutine, 3);
                return Unit.INSTANCE;
            }

            case 2: {
                // Index 2 builds UpdateFlagSuspendAction, also from app.ixvivan.
                UpdateFlagSuspendAction action = new UpdateFlagSuspendAction(
                        enabled,
                        this.dispatchState,
                        this.dispatchFlag,
                        null);

                CoroutineLauncher.p(this.dispatchScope, null, action, 3);
                return Unit.INSTANCE;
            }

            case 3: {
                // StateSetterLambda comes from the launch package, outside the app tree.
                StateSetterLambda setter = new StateSetterLambda(
                        enabled,
                        this.dispatchState,
                        this.dispatchFlag,
                        null);

                CoroutineLauncher.p(this.dispatchScope, null, setter, 3);
                return Unit.INSTANCE;
            }

            case 4: {
                // Index 4 uses app.toggle.FlagUpdater; index 5 below uses a class from
                // app.feature.help with the same constructor arguments.
                FlagUpdater updater = new FlagUpdater(
                        enabled,
                        this.dispatchState,
                        this.dispatchFlag,
                        null);

                CoroutineLauncher.p(this.dispatchScope, null, updater, 3);
                return Unit.INSTANCE;
            }

            case 5: {
                PromoFlagUpdater promoUpdater = new PromoFlagUpdater(
                        enabled,
                        this.dispatchState,
                        this.dispatchFlag,
                        null);

                CoroutineLauncher.p(this.dispatchScope, null, promoUpdater, 3);
                return Unit.INSTANCE;
            }

            case 6: {
                // Index 6 uses FlagLaunchTask from app.flagtask.
                FlagLaunchTask task = new FlagLaunchTask(
                        enabled,
                        this.dispatchState,
                        this.dispatchFlag,
                        null);

                CoroutineLauncher.p(this.dispatchScope, null, task, 3);
                return Unit.INSTANCE;
            }

            case 7: {
                // Index 7 uses LoadingStateLambda from app.schedulepayment.ui.
                LoadingStateLambda loadingLambda = new LoadingStateLambda(
                        enabled,
                        this.dispatchState,
                        this.dispatchFlag,
                        null);

                CoroutineLauncher.p(this.dispatchScope, null, loadingLambda, 3);
                return Unit.INSTANCE;
            }

            case 8: {
                // Indices 8 to 10 all use classes imported from app.cylebex.
                SetStateValueSuspend setValue = new SetStateValueSuspend(
                        enabled,
                        this.dispatchState,
                        this.dispatchFlag,
                        null);

                CoroutineLauncher.p(this.dispatchScope, null, setValue, 3);
                return Unit.INSTANCE;
            }

            case 9: {
                EnableFlagLambda enableLambda = new EnableFlagLambda(
                        enabled,
                        this.dispatchState,
                        this.dispatchFlag,
                        null);

                CoroutineLauncher.p(this.dispatchScope, null, enableLambda, 3);
                return Unit.INSTANCE;
            }

            case 10: {
                // This is the ToggleFlagLambda imported from app.cylebex. Cases 11 and 14
                // use other classes with the same simple name, so they must stay fully qualified.
                ToggleFlagLambda toggleLambda = new ToggleFlagLambda(
                        enabled,
                        this.dispatchState,
                        this.dispatchFlag,
                        null);

                CoroutineLauncher.p(this.dispatchScope, null, toggleLambda, 3);
                return Unit.INSTANCE;
            }

            case 11: {
                app.flags.ToggleFlagLambda flagToggle = new app.flags.ToggleFlagLambda(
                        enabled,
                        this.dispatchState,
                        this.dispatchFlag,
                        null);

                CoroutineLauncher.p(this.dispatchScope, null, flagToggle, 3);
                return Unit.INSTANCE;
            }

            case 12: {
                // Indices 12 and 13 use classes from app.daldarix.
                EnabledStateUpdater enabledUpdater = new EnabledStateUpdater(
                        enabled,
                        this.dispatchState,
                        this.dispatchFlag,
                        null);

                CoroutineLauncher.p(this.dispatchScope, null, enabledUpdater, 3);
                return Unit.INSTANCE;
            }

            case 13: {
                FlagSetterLambda flagSetter = new FlagSetterLambda(
                        enabled,
                        this.dispatchState,
                        this.dispatchFlag,
                        null);

                CoroutineLauncher.p(this.dispatchScope, null, flagSetter, 3);
                return Unit.INSTANCE;
            }

            case 14: {
                app.profile.ui.ToggleFlagLambda profileToggle = new app.profile.ui.ToggleFlagLambda(
                        enabled,
                        this.dispatchState,
                        this.dispatchFlag,
                        null);

                CoroutineLauncher.p(this.dispatchScope, null, profileToggle, 3);
                return Unit.INSTANCE;
            }

            case 15: {
                // EnableFlagOnlyLambda is imported from app.family.actions.
                EnableFlagOnlyLambda enableOnly = new EnableFlagOnlyLambda(
                        enabled,
                        this.dispatchState,
                        this.dispatchFlag,
                        null);

                CoroutineLauncher.p(this.dispatchScope, null, enableOnly, 3);
                return Unit.INSTANCE;
            }

            case 16: {
                // Index 16 uses RefreshToggleCoroutine from app.otp3; index 17 uses SetStateWhen
                // from app.functions.
                RefreshToggleCoroutine refreshToggle = new RefreshToggleCoroutine(
                        enabled,
                        this.dispatchState,
                        this.dispatchFlag,
                        null);

                CoroutineLauncher.p(this.dispatchScope, null, refreshToggle, 3);
                return Unit.INSTANCE;
            }

            case 17: {
                SetStateWhen setWhen = new SetStateWhen(
                        enabled,
                        this.dispatchState,
                        this.dispatchFlag,
                        null);

                CoroutineLauncher.p(this.dispatchScope, null, setWhen, 3);
                return Unit.INSTANCE;
            }

            case 18: {
                // Index 18 uses app.ui.screens4.SetFlagCoroutine, a package separate from this one
                // despite the similar name.
                SetFlagCoroutine setFlagCoroutine = new SetFlagCoroutine(
                        enabled,
                        this.dispatchState,
                        this.dispatchFlag,
                        null);

                CoroutineLauncher.p(this.dispatchScope, null, setFlagCoroutine, 3);
                return Unit.INSTANCE;
            }

            case 19: {
                // Indices 19 to 23 all use distinct classes from app.rewards, each called with the
                // same four arguments.
                FlagSetCoroutineA flagSetA = new FlagSetCoroutineA(
                        enabled,
                        this.dispatchState,
                        this.dispatchFlag,
                        null);

                CoroutineLauncher.p(this.dispatchScope, null, flagSetA, 3);
                return Unit.INSTANCE;
            }

            case 20: {
                FlagSetCoroutineB flagSetB = new FlagSetCoroutineB(
                        enabled,
                        this.dispatchState,
                        this.dispatchFlag,
                        null);

                CoroutineLauncher.p(this.dispatchScope, null, flagSetB, 3);
                return Unit.INSTANCE;
            }

            case 21: {
                ClaimStateSuspendLambda claimState = new ClaimStateSuspendLambda(
                        enabled,
                        this.dispatchState,
                        this.dispatchFlag,
                        null);

                CoroutineLauncher.p(this.dispatchScope, null, claimState, 3);
                return Unit.INSTANCE;
            }

            case 22: {
                SwitchStateUpdater switchUpdater = new SwitchStateUpdater(
                        enabled,
                        this.dispatchState,
                        this.dispatchFlag,
                        null);

                CoroutineLauncher.p(this.dispatchScope, null, switchUpdater, 3);
                return Unit.INSTANCE;
            }

            case 23: {
                RewardFlagTask rewardTask = new RewardFlagTask(
                        enabled,
                        this.dispatchState,
                        this.dispatchFlag,
                        null);

                CoroutineLauncher.p(this.dispatchScope, null, rewardTask, 3);
                return Unit.INSTANCE;
            }

            case 24: {
                // ToggleFlagJob is imported from app.dashboard3.
                ToggleFlagJob toggleJob = new ToggleFlagJob(
                        enabled,
                        this.dispatchState,
                        this.dispatchFlag,
                        null);

                CoroutineLauncher.p(this.dispatchScope, null, toggleJob, 3);
                return Unit.INSTANCE;
            }

            // The schedule screens' sheets (moved whole into app/schedulepayment/ScheduleSheetDispatcher.kt).
            case 25:
            case 26:
            case 27: {
                // The index is forwarded unchanged, so ScheduleSheetDispatcher receives 25, 26 or
                // 27 and chooses among them. The Boolean is passed on, and this method returns
                // whatever that dispatcher returns. A new dispatcher object is built on every
                // call.
                return new ScheduleSheetDispatcher(this.dispatchScope, this.dispatchState, this.dispatchFlag, this.dispatchIndex).invoke(enabled);
            }

            case 28: {
                // Index 28 is the last explicit case. FlagEnableJob here and FlagEnableTask in the
                // default both come from app.flow2.
                FlagEnableJob enableJob = new FlagEnableJob(
                        enabled,
                        this.dispatchState,
                        this.dispatchFlag,
                        null);

                CoroutineLauncher.p(this.dispatchScope, null, enableJob, 3);
                return Unit.INSTANCE;
            }

            default: {
                // Reached for every index outside 0 to 28, so an out-of-range index quietly runs
                // this block instead of failing.
                FlagEnableTask enableTask = new FlagEnableTask(
                        enabled,
                        this.dispatchState,
                        this.dispatchFlag,
                        null);

                CoroutineLauncher.p(this.dispatchScope, null, enableTask, 3);
                return Unit.INSTANCE;
            }
        }
    }
}
