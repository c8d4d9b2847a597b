/*
 * Creates threads named "glide-" + name + "-thread-" + a counter. With name "source", the first
 * two threads are glide-source-thread-0 and glide-source-thread-1.
 */
package app.executor;

import threads.NamedThread;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public int threadCount;
    public final String name;
    public final boolean daemon;

    public NamedThreadFactory(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final synchronized Thread newThread(Runnable runnable) {
        NamedThread namedThread;
        namedThread = new NamedThread(this, runnable, "glide-" + this.name + "-thread-" + this.threadCount);
        this.threadCount++;
        return namedThread;
    }
}
