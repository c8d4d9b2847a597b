/*
 * Coroutine context element that links to an optional parent element, forming a chain keyed by
 * DataStoreContextKey.INSTANCE. checkReentrancy walks that chain and throws IllegalStateException
 * if any link's owner is the same ScreenPresenter reference as the candidate. fold applies the
 * operation once, to this element alone.
 */
package app.flow7;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class UpdateDataContext implements CoroutineContext.Element {
    public final UpdateDataContext parent;
    public final ScreenPresenter owner;

    public UpdateDataContext(UpdateDataContext parent, ScreenPresenter owner) {
        this.parent = parent;
        this.owner = owner;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    // walks up the chain of enclosing contexts and rejects nested updates on the same owner
    public final void checkReentrancy(ScreenPresenter candidate) {
        // Identity comparison rather than equals, so a distinct but equal presenter passes.
        if (this.owner == candidate) {
            throw new IllegalStateException("Calling updateData inside updateData on the same DataStore instance is not supported\nsince updates made in the parent updateData call will not be visible to the nested\nupdateData call. See https://issuetracker.google.com/issues/241760537 for details.");
        }
        // Example: for a context with owner X whose parent has owner Y, checkReentrancy(Y) passes
        // the first check, recurses once and throws at the parent. Recursion depth equals the
        // chain length and ends at the null parent.
        UpdateDataContext parent = this.parent;
        if (parent != null) {
            parent.checkReentrancy(candidate);
        }
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return DataStoreContextKey.INSTANCE;
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }
}
