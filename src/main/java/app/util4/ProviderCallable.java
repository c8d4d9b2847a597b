/*
 * Callable that wraps one of a ProviderHolder's two values in a new ServiceResponse. Kind 0 picks
 * primary, and any other kind picks secondary.
 */
package app.util4;

import java.util.concurrent.Callable;

public final class ProviderCallable implements Callable {
    public final int kind;
    public final ProviderHolder source;

    public ProviderCallable(ProviderHolder providerHolder, int i) {
        this.kind = i;
        this.source = providerHolder;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                // The holder's field is read when call runs, not at construction, so later changes
                // to the holder show up.
                return new ServiceResponse(this.source.primary);
            default:
                return new ServiceResponse(this.source.secondary);
        }
    }
}
