/*
 * Zero-argument action that, depending on the tag, builds one of seven task objects from the
 * PaymentViewModel and the SheetState. It hands that object with the stored scope to i0_2.p and
 * returns Unit without keeping the result.
 */
package app.toggle;

import app.checkout.async.ResetCallbackAltLambda;
import app.checkout.async.ResetCallbackLambda;
import app.home.PaymentViewModel;
import app.paymentmethod.sheet.CancelCallbackLambda;
import app.paymentmethod.sheet.CloseCallbackLambda;
import app.ui.state2.RefreshLambda;

import kotlinx.coroutines.CoroutineScope;
import eo.i0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.material3.SheetState;

public final class LaunchAction implements Function0 {
    /**
     * The three-argument constructor fixes this at 2, so only the four-argument one reaches the
     * other branches.
     */
    public final int tag;
    public final CoroutineScope scope;
    public final PaymentViewModel state;
    /**
     * Despite the name, this holds a SheetState, which is given to every task.
     */
    public final SheetState callback;

    public LaunchAction(CoroutineScope scope, PaymentViewModel state, SheetState callback) {
        this.tag = 2;
        this.scope = scope;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Tags 0 and 1 pass the sheet state before the view model, while tags 2 onward pass the
        // view model first, and RefreshLambda also takes a leading null. Any value above 5 or
        // below 0 uses ResetCallbackAltLambda.
        switch (tag) {
            case 0:
                i0_2.p(this.scope, null, new DelayedDismiss(this.callback, this.state), 3);
                return Unit.INSTANCE;
            case 1:
                i0_2.p(this.scope, null, new DelayedDismissFallback(this.callback, this.state), 3);
                return Unit.INSTANCE;
            case 2:
                i0_2.p(this.scope, null, new RefreshLambda(null, this.state, this.callback), 3);
                return Unit.INSTANCE;
            case 3:
                i0_2.p(this.scope, null, new CloseCallbackLambda(this.state, this.callback), 3);
                return Unit.INSTANCE;
            case 4:
                i0_2.p(this.scope, null, new CancelCallbackLambda(this.state, this.callback), 3);
                return Unit.INSTANCE;
            case 5:
                i0_2.p(this.scope, null, new ResetCallbackLambda(this.state, this.callback), 3);
                return Unit.INSTANCE;
            default:
                i0_2.p(this.scope, null, new ResetCallbackAltLambda(this.state, this.callback), 3);
                return Unit.INSTANCE;
        }
    }

    /**
     * The sheet state comes before the view model here, the reverse of the first constructor; the
     * types differ, so a swap is caught at compile time.
     */
    public LaunchAction(CoroutineScope scope, SheetState callback, PaymentViewModel state, int tag) {
        this.tag = tag;
        this.scope = scope;
        this.callback = callback;
        this.state = state;
    }
}
