/*
 * One final class serves as many different callbacks. Each constructor fixes an int `kind` and an
 * untyped `target`, and each interface method casts `target` to the type that its branch expects,
 * so a holder only works with methods that match its kind and target. For a SignalManager target,
 * startLoading must first publish the registry's pending signals future. fetchToken and
 * fetchSignals read that future under the registry lock and block on it with a timeout. onReset
 * and setListener both change a SinkHost's sink while holding the host's monitor.
 */
package app.ads;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.View;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;

import ads.AdRequestParams;
import ads.AdsConfig;
import callback.ListenerCallback;
import content.ContextHolder;
import core.ApplicationContainer;
import debug.DebugLog;
import future.AsyncResult;
import logging.AppLogger;
import ui.Listenable;
import wrapper.AttributionData;

public final class DispatchHolder implements DigestSource, SourceProvider, Listenable, FutureListener, ElementAction, EventCallback, ConnectionStarter, AttachHook, ListenerSlot {
   public static DispatchHolder sInstance;
   /**
    * Picks the branch in onFailure, handleResult, deliver, onReset and addListener, and is fixed
    * once by each constructor.
    */
   public final int kind;
   /**
    * Not final and may be null: the (int kind) constructor leaves it unset for kind 27.
    */
   public Object target;
   public static final Object LOCK = new Object();

   public DispatchHolder(int type, Object info, Object target) {
      super();
      this.kind = type;
      this.target = target;
   }

   // Starts signal collection once; later calls keep the pending result.
   public void startLoading() {
      // The check and the assignment both happen under the registry's monitor, so concurrent
      // callers build the merged future only once. Later callers find it non-null and do nothing.
      SignalRegistry registry = ((SignalManager) this.target).registry;
      synchronized (registry) {
         if (registry.pendingSignals == null) {
            Set<SignalCollector> collectors = (Set<SignalCollector>) registry.collectors.get();
            // The list is presized to the collector count, and the collectors run while the lock
            // is held.
            ArrayList results = new ArrayList<>(collectors.size());
            for (SignalCollector collector : collectors) {
               results.add(collector.collect());
            }
            SignalTracker tracker = (SignalTracker) registry.trackerProvider.get();
            CollectedResults combined = new CollectedResults(ImmutableCopy.copyOf(results), true);
            ExecutorService executor = registry.executor;
            // The individual collector futures are merged on the registry's executor into one
            // future that the fetch methods wait on.
            SignalsFuture pending = FutureUtils.transform(combined, Combiners.merge, executor);
            tracker.track(2, pending);
            // The future is published before the warmup collectors run, and the values those
            // collectors return are discarded.
            registry.pendingSignals = pending;
            for (SignalCollector collector : (Set<SignalCollector>) registry.warmupCollectors.get()) {
               collector.collect();
            }
            // Throws if transform produced null, so a normal return from this method means
            // pendingSignals is set.
            if (registry.pendingSignals == null) {
               throw new NullPointerException();
            }
         }
      }
   }

   @Override
   public void onAttach(boolean attached, Context context, ConnectionHandle handle) {
   }

   @Override
   public void onEvent(String name, int code, String data, boolean flag) {
      ((EventHandler) this.target).handle();
   }

   public String fetchToken(Context context) {
      SignalManager manager = (SignalManager) this.target;
      // The value is read once so that the window check and the timeout fallback use the same
      // timestamp. For example, with a window of 60000 ms, a cache written 10 s ago gives useCache
      // true when caching is enabled.
      long lastCacheTime = manager.lastCacheTime;
      // A recent cached value allows the shorter timeout and a fallback on timeout.
      boolean useCache = manager.cacheEnabled && System.currentTimeMillis() - lastCacheTime <= manager.cacheWindowMs;
      SignalTrace trace = manager.traceFactory.create(3);

      try {
         // Paired with trace.end in the finally block, which runs on every exit path, including a
         // rethrow.
         trace.begin();
         SignalRegistry registry = manager.registry;
         SignalsFuture pending;
         // If startLoading has not run yet, this throws a NullPointerException. The Throwable
         // branch records it on the trace and rethrows it.
         synchronized (registry) {
            pending = registry.pendingSignals;
            if (pending == null) {
               throw new NullPointerException();
            }
         }

         // The inline executor runs TokenFunction on the thread that completes the pending future.
         // The wait uses cachedTimeoutMs when useCache is true and timeoutMs otherwise.
         return (String) FutureUtils.transformAsync(pending, new TokenFunction(manager, context), InlineExecutor.INSTANCE)
            .get(useCache ? manager.cachedTimeoutMs : manager.timeoutMs, TimeUnit.MILLISECONDS);
      } catch (TimeoutException e) {
         trace.fail(e);
         // On timeout, a recent cache returns the fallback value for lastCacheTime; otherwise the
         // result is the string "17".
         return useCache ? ((CachedToken) manager.fallbackProvider.get()).forTimestamp(lastCacheTime) : Integer.toString(17);
      } catch (ExecutionException e) {
         // The wrapped cause is traced when present, and the method returns the string "3".
         Throwable cause = e.getCause();
         trace.fail(cause != null ? cause : e);
         return Integer.toString(3);
      } catch (InterruptedException e) {
         // Restores the interrupt flag that get cleared before returning an empty string.
         Thread.currentThread().interrupt();
         trace.fail(e);
         return "";
      } catch (Throwable e) {
         trace.fail(e);
         throw e;
      } finally {
         trace.end();
      }
   }

   @Override
   public void setListener(EventSink sink) {
      // The sink must be an ActiveSink. Assigning it and activating it under the host's monitor
      // keeps onReset from clearing the sink between the two steps.
      SinkHost host = (SinkHost) this.target;
      ActiveSink activeSink = (ActiveSink) sink;
      synchronized (host) {
         host.sink = activeSink;
         activeSink.activate();
      }
   }

   @Override
   public void onFailure(final Throwable cause) {
      // Kinds 11 and 14 mirror handleResult: kind 11 removes the request either way, and kind 14
      // records completion as false here. Kind 21 ignores failures.
      switch (this.kind) {
         case 11:
            PendingRequests.active.remove((AsyncResult) this.target);
            return;
         case 14:
            ((SessionTracker) this.target).state.setComplete(false);
            return;
         case 21:
            break;
         case 23:
            if ((Boolean) AdsConfig.instance.flags.get(Flags.offlinePingCount)) {
               final String message = cause.getMessage();
               // A null message is matched as an empty string, and the count is stored only when
               // the message is non-null and matches the whole pattern.
               Matcher m = OfflinePingCache.countPattern.matcher(message != null ? message : "");
               if (message != null && m.matches()) {
                  String storedCount = m.group(1);
                  final OfflinePingCache offlineAdPingCache = (OfflinePingCache) this.target;
                  int offlineBufferedPingsStored = Integer.parseInt(storedCount);
                  offlineAdPingCache.store.setCount(offlineBufferedPingsStored);
               }
            }
            break;
         default:
            // String.valueOf turns a null message into the text "null".
            AppLogger.error("Failed to get offline buffered ping database: ".concat(String.valueOf(cause.getMessage())));
      }
   }

   public void forwardTouch(MotionEvent event) {
      TouchHandler handler = ((SignalManager) this.target).touchHandler;
      TouchCollector collector = (TouchCollector) handler.collectorRef.get();
      // When no collector is available, error 54 is reported and the event is dropped.
      if (collector == null) {
         handler.errors.report(54);
      } else {
         collector.onTouch(event);
      }
   }

   /**
    * The target must be a WebViewProxy, because the event goes through dispatchEvent.
    */
   public void reportNotCreated(long creationTimestampMs) {
      AfmaEvent creationEvent = new AfmaEvent("creation");
      creationEvent.timestamp = creationTimestampMs;
      creationEvent.reason = "nativeObjectNotCreated";
      this.dispatchEvent(creationEvent);
   }

   public void dispatchEvent(AfmaEvent event) {
      String json = event.serialize();
      AppLogger.info("Dispatching AFMA event on publisher webview: ".concat(json));
      RemoteProxy proxy = (WebViewProxy) this.target;
      // The JSON is written into a Parcel from the proxy and sent with transaction code 1.
      Parcel data = proxy.obtainData();
      data.writeString(json);
      proxy.transact(1, data);
   }

   @Override
   public void addListener(ListenerCallback callback) {
      // Kind 9 delivers to a RemoteResultCallback and every other kind to a
      // RemoteCompletionCallback. A RemoteException is logged with an empty message and not
      // rethrown.
      if (this.kind != 9) {
         try {
            ((RemoteCompletionCallback) this.target).onResult(callback.getPayload());
         } catch (RemoteException e) {
            AppLogger.warn("", e);
         }
      } else {
         try {
            ((RemoteResultCallback) this.target).onResult(callback.getPayload());
         } catch (RemoteException e) {
            AppLogger.warn("", e);
         }
      }
   }

   /**
    * Works like fetchToken but has no cache path: it always waits timeoutMs, and a timeout yields
    * "17". SignalsFunction also receives the input string and the view.
    */
   public String fetchSignals(Context context, String input, View view) {
      SignalManager manager = (SignalManager) this.target;
      SignalTrace trace = manager.traceFactory.create(5);

      try {
         trace.begin();
         SignalRegistry registry = manager.registry;
         SignalsFuture pending;
         synchronized (registry) {
            pending = registry.pendingSignals;
            if (pending == null) {
               throw new NullPointerException();
            }
         }

         return (String) FutureUtils.transformAsync(pending, new SignalsFunction(manager, context, input, view), InlineExecutor.INSTANCE)
            .get(manager.timeoutMs, TimeUnit.MILLISECONDS);
      } catch (TimeoutException e) {
         trace.fail(e);
         return Integer.toString(17);
      } catch (ExecutionException e) {
         Throwable cause = e.getCause();
         trace.fail(cause != null ? cause : e);
         return Integer.toString(3);
      } catch (InterruptedException e) {
         Thread.currentThread().interrupt();
         trace.fail(e);
         return "";
      } catch (Throwable e) {
         trace.fail(e);
         throw e;
      } finally {
         trace.end();
      }
   }

   @Override
   public void deliver(Object value) {
      // Here `value` is the receiver and `target` is the payload handed to it. Any kind other than
      // 8 and 15–17 falls to the FrameSink branch.
      switch (this.kind) {
         case 8:
            JsEngine engine = (JsEngine) value;
            DebugLog.log("Getting a new session for JS Engine.");
            // Fails on a null engine before a session is built, so the guard's pending result is
            // never resolved with a session over null.
            Objects.requireNonNull(engine);
            JsSession session = new JsSession(engine);
            ((PendingResult) ((ReleaseGuard) this.target).result).resolve(session);
            return;
         case 15:
            ((ListenerReceiver) value).attach((EventSink) this.target);
            return;
         case 16:
            ((RequestReceiver) value).accept((RequestInfo) this.target);
            return;
         case 17:
            ((ConfigReceiver) value).apply((AdConfig) this.target);
            return;
         default:
            ((FrameSink) value).receive((DataFrame) this.target);
      }
   }

   @Override
   public void onReset() {
      // Kind 25 only sends the flag-gated ping and returns. Every other kind treats target as a
      // SinkHost and clears its sink under the same monitor that setListener uses.
      switch (this.kind) {
         case 25:
            if ((Boolean) AdsConfig.instance.flags.get(Flags.preconnectResetPing)) {
               final PingSender adShieldGmaSdkPingSender = ((PingSenderFactory) ((PreconnectTask) this.target).pingSenderFactory).create();
               adShieldGmaSdkPingSender.put("action", "ptard");
               adShieldGmaSdkPingSender.put("ptard", "r");
               adShieldGmaSdkPingSender.send();
            }

            return;
      }

      final SinkHost executorService = (SinkHost) this.target;
      synchronized (executorService) {
         executorService.sink = null;
      }
   }

   public void onRemoteError(RemoteException e) {
      ((PreconnectTask) this.target).onRemoteFailure();
      if ((Boolean) AdsConfig.instance.flags.get(Flags.preconnectErrorReporting)) {
         ApplicationContainer.instance.errorReporter.report("Preconnect Remote", e);
      }
   }

   @Override
   public void handleResult(Object result) {
      switch (this.kind) {
         case 11:
            PendingRequests.active.remove((AsyncResult) this.target);
            return;
         case 14:
            ((SessionTracker) this.target).state.setComplete(true);
            return;
         case 21:
            ((AdWebView) result).sendMessage("sendMessageToNativeJs", (Map) this.target);
            return;
         case 23:
            ResponseHolder holder = (ResponseHolder) result;
            if ((Boolean) AdsConfig.instance.flags.get(Flags.offlinePingCount)) {
               OfflinePingCache cache = (OfflinePingCache) this.target;
               PingStats stats = (PingStats) holder.response.content;
               // The count is set without store.lock, and only the timestamp update below takes
               // the lock.
               cache.store.setCount(stats.count);
               PingStore store = cache.store;
               long timestamp = stats.timestamp;
               synchronized (store.lock) {
                  store.lastUpdated = timestamp;
               }
            }
            return;
         default:
            // The result must be a SQLiteDatabase. Errors from the task are logged and not
            // rethrown, so the caller's future is unaffected.
            SQLiteDatabase database = (SQLiteDatabase) result;
            try {
               ((DatabaseTask) this.target).run(database);
            } catch (Exception e) {
               AppLogger.error("Error executing function on offline buffered ping database: ".concat(String.valueOf(e.getMessage())));
            }
      }
   }

   @Override
   public AsyncResult connect(RequestInfo request) {
      ConnectionTask task = (ConnectionTask) this.target;
      FailedResult failed;
      synchronized (task.lock) {
         int state = task.state;
         // Only states 1 and 2 can connect. If a connection is already in progress, the existing
         // result is returned, so repeated calls share one future.
         if (state == 1 || state == 2) {
            if (task.connecting) {
               return task.result;
            }
            task.state = 2;
            task.connecting = true;
            task.request = request;
            task.client.checkAvailabilityAndConnect();
            PendingResult result = task.result;
            StateRunnable runnable = new StateRunnable(task, 1);
            DelegatingExecutorService executor = AppExecutors.background;
            // When the result completes, StateRunnable(task, 1) runs on the background executor.
            result.future.addListener(runnable, executor);
            return result;
         }
         // Any other state gets an already-failed result. It is created inside the lock and
         // returned after the lock is released.
         failed = FutureUtils.immediateFailure(new ConnectionException(2));
      }
      return failed;
   }

   @Override
   public void updateDigests(MessageDigest[] digests, long offset, int length) {
      ByteBuffer buffer = (ByteBuffer) this.target;
      ByteBuffer slice;
      synchronized (buffer) {
         // The limit is set before the position, because setting a position past the old limit
         // would throw. For offset 100 and length 50, the limit becomes 150, the position 100, and
         // the slice holds 50 bytes. The shared buffer keeps the changed bounds afterwards.
         int start = (int) offset;
         ((Buffer) buffer).limit(start + length);
         ((Buffer) buffer).position(start);
         slice = buffer.slice();
      }

      for (int i = 0; i < digests.length; i++) {
         ((Buffer) slice).position(0);
         digests[i].update(slice);
      }
   }

   @Override
   public SourceData getSource() {
      return (SourceData) this.target;
   }

   @Override
   public long size() {
      // Capacity of the stored slice, which equals the bytes that remained in the constructor's
      // buffer.
      return ((ByteBuffer) this.target).capacity();
   }

   private final void handleError(Throwable throwable) {
   }

   public DispatchHolder(int kind) {
      super();
      this.kind = kind;
      // Kind 12 gets a false AtomicBoolean, kind 27 keeps target null, and every other kind gets
      // Collections.EMPTY_LIST.
      if (kind != 12) {
         if (kind != 27) {
            this.target = Collections.EMPTY_LIST;
         }
      } else {
         this.target = new AtomicBoolean(false);
      }
   }

   public DispatchHolder(AppComponent component, Context context, String name, AdRequestParams params) {
      super();
      this.kind = 13;
      InstanceFactory contextFactory = InstanceFactory.of(context);
      InstanceFactory paramsFactory = InstanceFactory.of(params);
      InstanceFactory nameFactory = InstanceFactory.of(name);
      CachingProvider baseProvider = component.baseProvider;
      // The same indexedProvider and settingsProvider objects are passed to both LoaderProvider
      // and AdLoaderProvider, so the two share them.
      CachingProvider indexedProvider = CachingProvider.of(new IndexedProvider(baseProvider, 2));
      CachingProvider settingsProvider = CachingProvider.of(new IndexedProvider(component.settingsProvider, 16));
      // The target is the outer provider itself, not a loader obtained from it.
      this.target = CachingProvider.of(
         new AdLoaderProvider(
            contextFactory,
            paramsFactory,
            nameFactory,
            CachingProvider.of(new LoaderProvider(contextFactory, component.executorProvider, component.applicationInstance, indexedProvider, settingsProvider)),
            indexedProvider,
            settingsProvider,
            component.scheduler,
            component.clientProvider,
            baseProvider
         )
      );
   }

   public DispatchHolder(Context context, DelegatingExecutorService executor, SignalConfig config) {
      super();
      this.kind = 1;
      // The getClass calls throw a NullPointerException for a null context or executor before the
      // module is built.
      context.getClass();
      executor.getClass();
      SignalModule module = new SignalModule(executor, context, config);
      // This SignalManager is the target that startLoading, fetchToken, fetchSignals and
      // forwardTouch cast to.
      this.target = (SignalManager) ((CachingProvider) module.managerProvider).get();
   }

   public DispatchHolder(SessionManager manager, ReleaseGuard guard) {
      super();
      this.kind = 8;
      this.target = guard;
      // The manager is only null-checked and not stored, and deliver's kind 8 branch resolves the
      // guard.
      Objects.requireNonNull(manager);
   }

   public DispatchHolder(SessionEvent event) {
      super();
      this.kind = 6;
      this.target = event;

      Context context;
      try {
         // If unwrapping fails with NullPointerException or RemoteException, the failure is logged
         // and no context holder is set.
         context = (Context) AttributionData.unwrap(event.getContextWrapper());
      } catch (NullPointerException | RemoteException e) {
         AppLogger.warn("", e);
         context = null;
      }

      if (context != null) {
         ContextHolder holder = new ContextHolder(context);

         // The context is wrapped first in a ContextHolder and then in AttributionData before it
         // is attached to the event.
         try {
            ((SessionEvent) this.target).setContextHolder(new AttributionData(holder));
         } catch (RemoteException e) {
            AppLogger.warn("", e);
         }
      }
   }

   public DispatchHolder(GmsgHandler handler, Map<String, ?> message) {
      super();
      this.kind = 21;
      this.target = message;
      // The handler is only null-checked, and the message becomes the payload for handleResult's
      // kind 21 branch.
      Objects.requireNonNull(handler);
   }

   public DispatchHolder(ByteBuffer buffer) {
      super();
      this.kind = 3;
      // The slice starts at the caller's current position with its own position and limit, so the
      // offsets in updateDigests are relative to it. Moving the caller's buffer later does not
      // change it.
      this.target = buffer.slice();
   }

   public DispatchHolder(Object target, int kind) {
      super();
      this.kind = kind;
      this.target = target;
   }
}
