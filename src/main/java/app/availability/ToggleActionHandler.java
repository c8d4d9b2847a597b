/*
 * Launches one of three coroutine jobs on the held scope when called with a Boolean, and reports
 * completion to the view model through ViewModelCallback with a different code per action. Actions
 * 0 and 1 only reject a null argument and run ResetFlagAction or ClearDismissFlag on the held
 * state. Any other action passes the Boolean's value, together with the view model and state, into
 * SetEnabledStateLambda.
 */
package app.availability;

import app.coroutine.core.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.devicedetail.ClearDismissFlag;
import androidx.compose.runtime.MutableState;
import app.sync.CheckoutViewModel;
import app.zentalix.SetEnabledStateLambda;
import app.ui.screens2.ViewModelCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleActionHandler implements Function1 {

    public final int action;
    public final CoroutineScope scope;
    public final MutableState state;
    public final CheckoutViewModel navigator;

    public ToggleActionHandler(final CoroutineScope judge, final MutableState hidden, final CheckoutViewModel config, int from) {
        this.action = from;
        this.scope = judge;
        this.state = hidden;
        this.navigator = config;
    }

    /**
     * The three-argument form always selects action 2, the default branch, which is the one that
     * passes the Boolean through. Here the view model comes before the state.
     */
    public ToggleActionHandler(CoroutineScope judge, CheckoutViewModel hidden, MutableState config) {
        this.action = 2;
        this.scope = judge;
        this.navigator = hidden;
        this.state = config;
    }

    @Override
    public final Object invoke(Object hidden) {
        int action = this.action;
        Boolean isBooting = (Boolean) hidden;
        switch(action) {
            case 0:
                {
                    // Called only to throw on a null argument; the value is otherwise ignored.
                    isBooting.getClass();
                    ResetFlagAction resetAction = new ResetFlagAction(this.state, null);
                    CoroutineLauncher.launch(this.scope, null, resetAction, 3).invokeOnCompletion(new ViewModelCallback(this.navigator, 2));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    isBooting.getClass();
                    ClearDismissFlag clearDismiss = new ClearDismissFlag(this.state, null);
                    CoroutineLauncher.launch(this.scope, null, clearDismiss, 3).invokeOnCompletion(new ViewModelCallback(this.navigator, 8));
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Unboxing throws on null as well, so all three actions reject null.
                    boolean isBooting2 = isBooting.booleanValue();
                    SetEnabledStateLambda setEnabled = new SetEnabledStateLambda(isBooting2, this.navigator, this.state, null);
                    CoroutineLauncher.launch(this.scope, null, setEnabled, 3).invokeOnCompletion(new ViewModelCallback(this.navigator, 25));
                    return Unit.INSTANCE;
                }
        }
    }
}
