/*
 * Takes a Boolean as a callback and launches one of five coroutine jobs on the held scope, chosen
 * by the action code. Cases 2 and 3 pass the Boolean's value into FlagWriter or FlagWriterTwo. The
 * other cases ignore the value and only check that it is non-null. Cases 1 and default attach a
 * completion listener to the launched job, while cases 0, 2 and 3 launch and return without one.
 */
package app.availability;

import app.coroutine.core.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.devicedetail.ClearShownFlag;
import app.paymentsuccess.SemanticsAndSerializerLambda;
import androidx.compose.runtime.MutableState;
import app.schedule.FlagWriter;
import app.schedule.FlagWriterTwo;
import app.shop2.HideLoadingCoroutine;
import app.ui.callbacks.CompletionListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlagToggleHandler implements Function1 {

    public final int action;
    public final CoroutineScope scope;
    public final MutableState state;

    public FlagToggleHandler(CoroutineScope viewModelScope, MutableState navigator, int from) {
        this.action = from;
        this.scope = viewModelScope;
        this.state = navigator;
    }

    @Override
    public final Object invoke(Object obj) {
        int action = this.action;
        Boolean hasLatest = (Boolean) obj;
        switch(action) {
            case 0:
                {
                    // getClass is called only so that a null argument fails here with a
                    // NullPointerException before anything is launched. The value itself is not
                    // used.
                    hasLatest.getClass();
                    ToggleFlagAction coroutine = new ToggleFlagAction(this.state, null);
                    CoroutineLauncher.launch(this.scope, null, coroutine, 3);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    hasLatest.getClass();
                    ClearShownFlag clearShownFlag = new ClearShownFlag(this.state, null);
                    CoroutineLauncher.launch(this.scope, null, clearShownFlag, 3).invokeOnCompletion(new CompletionListener(27));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Unboxing also throws on null, so every branch rejects a null argument.
                    boolean hasLatest2 = hasLatest.booleanValue();
                    FlagWriter coroutine2 = new FlagWriter(hasLatest2, this.state, null);
                    CoroutineLauncher.launch(this.scope, null, coroutine2, 3);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    boolean hasLatest3 = hasLatest.booleanValue();
                    FlagWriterTwo coroutine3 = new FlagWriterTwo(hasLatest3, this.state, null);
                    CoroutineLauncher.launch(this.scope, null, coroutine3, 3);
                    return Unit.INSTANCE;
                }
            // Any code other than 0 to 3 lands here and launches HideLoadingCoroutine with a
            // listener attached.
            default:
                {
                    hasLatest.getClass();
                    HideLoadingCoroutine hideLoadingCoroutine = new HideLoadingCoroutine(this.state, null);
                    CoroutineLauncher.launch(this.scope, null, hideLoadingCoroutine, 3).invokeOnCompletion(new SemanticsAndSerializerLambda(9));
                    return Unit.INSTANCE;
                }
        }
    }
}
