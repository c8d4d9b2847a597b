/*
 * Runs one action on a PageViewModel per invocation and returns Unit. Result callbacks (onResult,
 * onCancel) receive Boolean.FALSE and are skipped when null. Reload actions call loadSwipes; kinds
 * 7 and 8 first set an error to an empty string. Kinds 4, 5 and 10 and any unlisted value call
 * onBackPressed directly, and only kind 0 wraps that call in a try/catch.
 */
package rewards;

import app.model.PageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Click handlers on a page model; kind picks which action runs.
public final class ScreenCallback implements Function0 {
    public final int kind;
    public final PageViewModel state;

    public ScreenCallback(PageViewModel pageViewModel, int i) {
        this.kind = i;
        this.state = pageViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PageViewModel pageViewModel = this.state;
                try {
                    // Any Exception from onBackPressed is caught and only its message read, so it
                    // does not propagate out of the click handler.
                    pageViewModel.onBackPressed();
                } catch (Exception e) {
                    e.getMessage();
                }
                return Unit.INSTANCE;
            case 1:
                PageViewModel pageViewModel2 = this.state;
                Function1 function1 = pageViewModel2.onResult;
                if (function1 != null) {
                    // onResult is notified with false before loadSwipes starts the reload.
                    function1.invoke(Boolean.FALSE);
                }
                pageViewModel2.loadSwipes();
                return Unit.INSTANCE;
            case 2:
                Function1 function12 = this.state.onResult;
                if (function12 != null) {
                    function12.invoke(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 3:
                Function1 function13 = this.state.onCancel;
                if (function13 != null) {
                    function13.invoke(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 4:
                this.state.onBackPressed();
                return Unit.INSTANCE;
            case 5:
                this.state.onBackPressed();
                return Unit.INSTANCE;
            case 6:
                this.state.checkConsent();
                return Unit.INSTANCE;
            case 7:
                PageViewModel pageViewModel3 = this.state;
                // The error is set before loadSwipes, so it is replaced before the reload begins;
                // kind 8 does the same with the secondary error.
                pageViewModel3.setPrimaryError("");
                pageViewModel3.loadSwipes();
                return Unit.INSTANCE;
            case 8:
                PageViewModel pageViewModel4 = this.state;
                pageViewModel4.setSecondaryError("");
                pageViewModel4.loadSwipes();
                return Unit.INSTANCE;
            case 9:
                this.state.loadSwipes();
                return Unit.INSTANCE;
            case 10:
                this.state.onBackPressed();
                return Unit.INSTANCE;
            default:
                this.state.onBackPressed();
                return Unit.INSTANCE;
        }
    }
}
