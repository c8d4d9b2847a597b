/*
 * Connects to the Android billing client library through reflection and runs work once the
 * connection is up. execute wraps the caller's runnable and its product type in a DispatchRunnable
 * and hands it to runWhenReady. runWhenReady runs it at once when the static ready flag is set;
 * otherwise it starts a connection whose state listener is a dynamic proxy carrying the runnable.
 * Every entry point does nothing when CrashTracker reports this object as tracked, and any
 * Throwable goes to CrashTracker.saveLog instead of reaching the caller.
 */
package app.ui4;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.dispatch2.DispatchRunnable;
import app.reporting.CrashTracker;

public final class BillingClientConnector implements TaskDispatcher {
    public static BillingClientConnector instance;
    public static final BillingCompanion companion = new BillingCompanion();
    /**
     * Static, so the connected state is shared by every instance rather than kept per client; this
     * class only reads it.
     */
    public static final AtomicBoolean ready = new AtomicBoolean(false);
    public static final ConcurrentHashMap detailsCache = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap purchaseCache = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap historyCache = new ConcurrentHashMap<>();
    /**
     * Receiver for the reflective startConnection call.
     */
    public final Object billingClient;
    public final Class clientClass;
    public final Method endMethod;
    public final Class listenerClass;
    public final PurchaseQuery reflectionHelper;
    public final Class requestClass;
    public final Class responseClass;
    public final Class resultClass;
    public final Method startMethod;
    public final Method callbackMethod;
    public final Method readyMethod;

    public BillingClientConnector(Object billingClient, Class clientClass, Class listenerClass, Class resultClass, Class requestClass, Class responseClass, Method startMethod, Method endMethod, Method readyMethod, Method callbackMethod, PurchaseQuery reflectionHelper) {
        this.billingClient = billingClient;
        this.clientClass = clientClass;
        this.listenerClass = listenerClass;
        this.resultClass = resultClass;
        this.requestClass = requestClass;
        this.responseClass = responseClass;
        this.startMethod = startMethod;
        this.endMethod = endMethod;
        this.readyMethod = readyMethod;
        this.callbackMethod = callbackMethod;
        this.reflectionHelper = reflectionHelper;
    }

    @Override
    public final void execute(ProductType productType, Runnable runnable) {
        if (!CrashTracker.isTracked(this)) {
            try {
                // The DispatchRunnable, built with this connector and the product type, is what
                // waits for the connection, not the caller's runnable alone.
                this.runWhenReady(new DispatchRunnable(this, productType, runnable, 4));
            } catch (Throwable e) {
                CrashTracker.saveLog(this, e);
            }
        }

    }

    public final void runWhenReady(Runnable runnable) {
        if (!CrashTracker.isTracked(this)) {
            try {
                if (ready.get()) {
                    runnable.run();
                } else {
                    // Until ready is set, each call that arrives here starts its own connection
                    // attempt.
                    this.startConnection(runnable);
                }
            } catch (Throwable e) {
                CrashTracker.saveLog(this, e);
            }
        }

    }

    public final void startConnection(Runnable runnable) {
        Class clientType = this.clientClass;
        if (!CrashTracker.isTracked(this)) {
            try {
                // When either the listener class or the startConnection method lookup returns
                // null, the method returns quietly and the runnable is not run.
                Class stateListenerClass = UiUtils.loadClassSafe("com.android.billingclient.api.BillingClientStateListener");
                if (stateListenerClass != null) {
                    Method connectMethod = UiUtils.getPublicMethodSafe(clientType, "startConnection", stateListenerClass);
                    if (connectMethod != null) {
                        // The runnable is handed only to this handler, so after this point it
                        // runs, if at all, through the listener's callbacks.
                        InvocationHandler handler = new CollectorCallback(runnable, 0);
                        Object listener = Proxy.newProxyInstance(stateListenerClass.getClassLoader(), new Class[]{stateListenerClass}, handler);
                        Object client = null;
                        if (!CrashTracker.isTracked(this)) {
                            try {
                                client = this.billingClient;
                            } catch (Throwable e) {
                                CrashTracker.saveLog(this, e);
                            }
                        }

                        UiUtils.invokeMethodSafe(clientType, connectMethod, client, listener);
                    }
                }
            } catch (Throwable e) {
                CrashTracker.saveLog(this, e);
            }
        }

    }

    /**
     * Returns the fixed tag "pa.l", or null when CrashTracker reports the class as tracked.
     */
    public static final String getTag() {
        String tag;
        if (CrashTracker.isTracked(BillingClientConnector.class)) {
            tag = null;
        } else {
            tag = "pa.l";
        }

        return tag;
    }
}
