/*
 * Guards a one-time release: the first call to release queues the release work on the base task,
 * and any later call only logs and returns.
 */
package app.ads;

import logging.Logger;
import tasks.BaseTask;

public final class ReleaseGuard extends BaseTask {
    public final Object lock = new Object();

    public final ReleaseHolder holder;

    public boolean released;

    public ReleaseGuard(ReleaseHolder holder) {
        super(5);
        this.holder = holder;
    }

    /* Releases once; later calls only log. */
    public final void release() {
        Logger.debug("release: Trying to acquire lock");
        synchronized (lock) {
            Logger.debug("release: Lock acquired");
            if (released) {
                Logger.debug("release: Lock already released");
                return;
            }
            released = true;
            // The steps are queued inside the lock after released is set, so a concurrent second
            // caller cannot queue them twice.
            enqueue(new DelayStep(3), new DelayStep(19));
            enqueue(new ReleaseStep(this), new CleanupStep(this));
        }
        Logger.debug("release: Lock released");
    }
}
