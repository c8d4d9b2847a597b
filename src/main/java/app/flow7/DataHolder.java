/*
 * Bundles a coroutine scope, a FavoritesViewModel store and two helper objects built for each
 * instance. onComplete is not kept as a field; it is handed, with this holder, to an ActionHandler
 * that is registered on the scope's job only when the context lookup finds one.
 */
package app.flow7;

import app.functional.ActionLambda;
import app.rewards.model.ActionHandler;

public final class DataHolder {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final FavoritesViewModel store;
    public final go.c_2 buffer;
    public final v6.k_2 semaphore;

    public DataHolder(kotlinx.coroutines.CoroutineScope scope, ActionLambda onComplete, FavoritesViewModel store) {
        this.scope = scope;
        this.store = store;
        this.buffer = g2.c_2.f(Integer.MAX_VALUE, 6, null);
        this.semaphore = new v6.k_2(1);
        // hook the completion of the scope's job, if it has one
        eo.o1_2 job = (eo.o1_2)scope.d().k(eo.n1_2.z);
        if (job != null) {
            job.K(new ActionHandler(24, onComplete, this));
        }
    }
}
