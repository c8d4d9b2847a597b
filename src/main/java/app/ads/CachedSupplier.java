/*
 * Wraps another signal source and caches the future it returns, with an expiry time held in each
 * cache entry. Which policy applies is read from a configuration flag on every call. With the flag
 * off, an expired or missing entry is fetched again when asked for. With it on, the first call can
 * also start a periodic refresh task. The first entry is then created under a lock, and an expired
 * entry is replaced while the old future may still be handed back.
 */
package app.ads;

import android.os.SystemClock;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import cg.AsyncResult;
import ads.Configuration;

public final class CachedSupplier implements SignalSource {
    public final SignalSource delegate;
    public final hd.TimeSource policy;
    public final long ttlMillis;
    public final AtomicReference cache = new AtomicReference();
    public final Executor executor;
    public final EventReporter reporter;
    /**
     * Starts false. The first fetch that sees the scheduled-refresh flag swaps it to true and
     * schedules the periodic task, and nothing in this class sets it back.
     */
    public final AtomicReference refreshing;

    public CachedSupplier(SignalSource delegate, long ttlMillis, hd.TimeSource policy, DelegatingExecutorService executor, EventReporter reporter) {
        this.policy = policy;
        this.delegate = delegate;
        this.ttlMillis = ttlMillis;
        this.executor = executor;
        this.reporter = reporter;
        Boolean initial = false;
        this.refreshing = new AtomicReference(initial);
    }

    @Override
    public final int getKind() {
        return this.delegate.getKind();
    }

    @Override
    public final AsyncResult fetch() {
        FlagKey refreshModeFlag = Flags.backgroundRefreshMode;
        Configuration configuration = Configuration.instance;
        CacheEntry entry;
        // With background refresh off, the cache is a plain lazy TTL: an unexpired entry is
        // returned, otherwise a new delegate fetch replaces it.
        if (!(Boolean)configuration.flags.get(refreshModeFlag)) {
            AtomicReference cache = this.cache;
            entry = (CacheEntry) cache.get();
            if (entry != null) {
                hd.TimeSource clock = entry.clock;
                long expiresAt = entry.expiresAt;
                clock.getClass();
                // An entry still counts at its exact expiry instant. With expiresAt 5000, a call
                // at elapsed time 5000 reuses it and one at 5001 fetches again.
                if (expiresAt >= SystemClock.elapsedRealtime()) {
                    return entry.future;
                }
            }

            SignalSource delegate = this.delegate;
            long ttlMillis = this.ttlMillis;
            hd.TimeSource policy = this.policy;
            entry = new CacheEntry(delegate.fetch(), ttlMillis, policy);
            cache.set(entry);
        } else {
            FlagKey scheduledFlag = Flags.scheduledRefresh;
            // getAndSet lets only the first caller schedule the task. With ttlMillis 30000, the
            // task first runs after 30 s and then 30 s after each run ends.
            if ((Boolean)configuration.flags.get(scheduledFlag) && !(Boolean)this.refreshing.getAndSet(Boolean.TRUE)) {
                ScheduledThreadPoolExecutor scheduler = SharedExecutors.scheduler;
                CacheRefreshTask refreshTask = new CacheRefreshTask(this, 1);
                long ttlMillis = this.ttlMillis;
                scheduler.scheduleWithFixedDelay(refreshTask, ttlMillis, ttlMillis, TimeUnit.MILLISECONDS);
            }

            // The lock makes concurrent first calls on this path build a single entry, so an empty
            // cache leads to only one delegate fetch here.
            synchronized(this) {
                AtomicReference cache = this.cache;
                entry = (CacheEntry) cache.get();
                if (entry == null) {
                    AsyncResult result;
                    cache.set(new CacheEntry(result = this.delegate.fetch(), this.ttlMillis, this.policy));
                    return result;
                }
            }

            // Once a scheduled refresh has been started, the cached entry is returned as it is,
            // with no expiry check.
            if (!(Boolean)this.refreshing.get()) {
                hd.TimeSource clock = entry.clock;
                long expiresAt = entry.expiresAt;
                clock.getClass();
                if (expiresAt < SystemClock.elapsedRealtime()) {
                    AsyncResult stale = entry.future;
                    SignalSource delegate = this.delegate;
                    long ttlMillis = this.ttlMillis;
                    hd.TimeSource policy = this.policy;
                    // The fresh entry is stored before the return value is chosen, so later
                    // callers get the new future even when this call hands back the old one.
                    entry = new CacheEntry(delegate.fetch(), ttlMillis, policy);
                    this.cache.set(entry);
                    FlagKey returnStaleFlag = Flags.returnStaleOnRefresh;
                    if ((Boolean)configuration.flags.get(returnStaleFlag)) {
                        FlagKey reportFlag = Flags.reportStaleRefresh;
                        // An event is sent only when stale results are being served, and it
                        // carries the delegate's kind.
                        if ((Boolean)configuration.flags.get(reportFlag)) {
                            ReportEvent event = this.reporter.newEvent();
                            event.put("action", "");
                            event.put("", String.valueOf(delegate.getKind()));
                            event.send();
                        }

                        // the expired result is served while the new one loads
                        return stale;
                    }
                }
            }
        }

        return entry.future;
    }
}
