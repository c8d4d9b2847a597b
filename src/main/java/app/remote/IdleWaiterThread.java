package app.remote;

import android.os.Process;

public final class IdleWaiterThread extends Thread {
    public IdleWaiterThread(ThreadGroup group, String name) {
        super(group, name);
    }

    // Parks the thread at the lowest priority until it is interrupted.
    @Override
    public final void run() {
        // 19 is the lowest Android priority; the loop survives spurious wakeups, so only an
        // interrupt ends the thread.
        Process.setThreadPriority(19);
        synchronized (this) {
            try {
                for (; ; ) {
                    wait();
                }
            } catch (InterruptedException e) {
            }
        }
    }
}
