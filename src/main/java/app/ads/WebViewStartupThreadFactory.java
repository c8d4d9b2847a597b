/*
 * Creates worker threads named "AdWorker(WebViewStartup) #n", with n starting at 1 and taken
 * atomically, so concurrent calls get distinct numbers.
 */
package app.ads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class WebViewStartupThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCounter = new AtomicInteger(1);
    public final int threadGroupIndex;

    public WebViewStartupThreadFactory(int threadGroupIndex) {
        this.threadGroupIndex = threadGroupIndex;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        int andIncrement = threadCounter.getAndIncrement();
        // The capacity is the 26-character prefix plus the digits of n; for n = 12 that is 28, the
        // full name's length.
        StringBuilder sb = new StringBuilder(String.valueOf(andIncrement).length() + 26);
        sb.append("AdWorker(WebViewStartup) #");
        sb.append(andIncrement);
        return new support.WorkerThread(this, runnable, sb.toString(), runnable);
    }
}
