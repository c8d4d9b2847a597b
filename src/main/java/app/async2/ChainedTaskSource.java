/*
 * Exposes a task whose success runs attached bodies: attach wraps each body in a ServiceHolder and
 * registers it as a success listener on TaskDefaults.mainExecutor.
 */
package app.async2;

import app.support2.ServiceHolder;

public final class ChainedTaskSource extends TaskSource {

    public final TaskImpl task = new TaskImpl();

    @Override
    public final ChainedTaskSource attach(TaskBody body) {
        ServiceHolder listener = new ServiceHolder(body, 1);
        task.addOnSuccessListener(TaskDefaults.mainExecutor, listener);
        return this;
    }

}
