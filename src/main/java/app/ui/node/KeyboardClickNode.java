/*
 * Click node built on SearchScreenState. Pointer input runs a tap-and-press gesture block, and
 * every key-up invokes onClick directly. Key-down is never consumed, so key-up is the only
 * keyboard path that triggers a click.
 */
package app.ui.node;

import android.view.KeyEvent;

import app.coroutines.CoroutineScopes;
import app.flow.EventChannelHolder;
import app.gestures.GestureSettings;
import app.gestures.ScopeWrapper;
import app.gestures.TapGestures;
import app.gestures.TapPressBlock;
import app.interaction.DispatchHelper;
import app.pointer.PointerScope;
import app.semantics.SemanticsRole;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;

public class KeyboardClickNode extends SearchScreenState {
    public KeyboardClickNode(EventChannelHolder eventChannelHolder, IndicatorNodeFactory indicatorNodeFactory, boolean enabled, String label, SemanticsRole role, Function0 onClick) {
        super(eventChannelHolder, indicatorNodeFactory, enabled, label, role, onClick);
    }

    @Override
    public final Object handlePointerInput(PointerScope pointerScope, Continuation continuation) {
        ClickHandler clickHandler = new ClickHandler(this, null, 0);
        DispatchHelper dispatchHelper = new DispatchHelper(this, 4);
        GestureSettings settings = TapGestures.SETTINGS;
        ScopeWrapper scopeWrapper = new ScopeWrapper(pointerScope);
        // The gesture block gets the pointer scope, a click handler and a dispatch helper bound to
        // this node, and a wrapper around the scope. runScoped may suspend.
        Object result = CoroutineScopes.runScoped(new TapPressBlock(pointerScope, clickHandler, dispatchHelper, scopeWrapper, null), continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any result other than the suspension marker becomes Unit, so the caller sees either the
        // marker, and resumes later, or Unit.
        if (result != coroutineSingletons) {
            result = Unit.INSTANCE;
        }
        if (result == coroutineSingletons) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final boolean onKeyDown(KeyEvent keyEvent) {
        return false;
    }

    @Override
    public final void onKeyUp(KeyEvent keyEvent) {
        onClick.invoke();
    }
}
