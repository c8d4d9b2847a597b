/*
 * Applies one fixed action to a single MutableState on each call, with the action picked by the
 * index given at construction. Most indices store Boolean.FALSE, some store Boolean.TRUE and two
 * flip the current Boolean. Indices 5 to 7 instead treat the state as holding a WebView and drive
 * its lifecycle. The same field serves both kinds, so the caller must pair each index with a state
 * of the matching value type.
 */
package app.ui.screens;

import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateUpdater implements Function0 {
    public final int dispatchIndex;
    /**
     * Read or written by every branch. Its expected value type depends on dispatchIndex: Boolean
     * for most cases, WebView or null for 5 to 7.
     */
    public final MutableState state;

    public StateUpdater(MutableState mutableState, int i) {
        this.dispatchIndex = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState mutableState = this.state;
        // No range check: 28, 29 and negative indices all end up storing FALSE.
        switch (this.dispatchIndex) {
            case 0:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                // Index 5 resumes the view first and then its timers. Each read is null checked,
                // so an empty state makes the branch do nothing. WebView.resumeTimers acts on all
                // WebViews in the process, not only this one.
                WebView webView = (WebView) mutableState.getValue();
                if (webView != null) {
                    webView.onResume();
                }
                WebView webView2 = (WebView) mutableState.getValue();
                if (webView2 != null) {
                    webView2.resumeTimers();
                }
                return Unit.INSTANCE;
            case 6:
                // Index 6 mirrors index 5 in the same order, pausing the view first and the timers
                // second. pauseTimers likewise affects timers for every WebView in the process.
                WebView webView3 = (WebView) mutableState.getValue();
                if (webView3 != null) {
                    webView3.onPause();
                }
                WebView webView4 = (WebView) mutableState.getValue();
                if (webView4 != null) {
                    webView4.pauseTimers();
                }
                return Unit.INSTANCE;
            case 7:
                // Index 7 destroys the view but does not change the state's value, so the same
                // reference is still held afterwards.
                WebView webView5 = (WebView) mutableState.getValue();
                if (webView5 != null) {
                    webView5.destroy();
                }
                return Unit.INSTANCE;
            case 8:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                // Flips the stored Boolean, so TRUE becomes FALSE and FALSE becomes TRUE. A null
                // value throws NullPointerException on unboxing, and a non-Boolean value throws
                // ClassCastException.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 12:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 13:
                // Same flip as index 11.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 14:
                // Indices 14, 16, 17 and 25 to 27 store TRUE. All indices other than 5, 6, 7, 11
                // and 13 that are not in that list store FALSE.
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 15:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 16:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 17:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 18:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 19:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 20:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 21:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 22:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 23:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 24:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 25:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 26:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 27:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 28:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
